/*
 * Application entry point that stores itself in sInstance, applies the app theme, and then sets up
 * the process-wide libraries in a fixed order during onCreate. That order covers the activity
 * stack manager, MMKV storage, the EasyHttp client with its headers and interceptor, a background
 * load of address data, ARouter, SmartShow toasts, LoadSir state pages, the logger, default
 * SmartRefreshLayout header and footer builders, and JPush. Because every step runs inside
 * onCreate, these libraries are ready before any activity starts.
 */
package vip.bless.ijob.base;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.multidex.MultiDexApplication;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.coder.zzq.smartshow.core.SmartShow;
import com.hjq.http.EasyConfig;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestInterceptor;
import com.hjq.http.model.HttpHeaders;
import com.hjq.http.model.HttpParams;
import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.LoadSir;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.tencent.mmkv.MMKV;

import okhttp3.OkHttpClient;

import vip.bless.ijob.R;
import vip.bless.ijob.base.loadsir.EmptyCallback;
import vip.bless.ijob.base.loadsir.ErrorCallback;
import vip.bless.ijob.base.loadsir.LoadingCallback;
import vip.bless.ijob.base.loadsir.ShimmerCallback;
import vip.bless.ijob.base.loadsir.TimeoutCallback;
import vip.bless.ijob.base.manager.UserManager;
import vip.bless.ijob.constant.Constants;
import vip.bless.ijob.http.model.RequestHandler;
import vip.bless.ijob.http.server.ReleaseServer;
import vip.bless.ijob.utils.ActivityStackManager;
import vip.bless.ijob.utils.PackUtils;
import vip.bless.ijob.utils.PickerUtils;
import vip.bless.ijob.utils.SystemUtils;
import vip.bless.ijob.utils.encry.RSAUtils;

public class BaseApplication extends MultiDexApplication {

    /**
     * Set at the start of onCreate and null before it; the address-loading thread reads it as its
     * context.
     */
    public static BaseApplication sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        // AndPermission (served 2.0.2) builds its AppCompat wait dialog on this context.
        setTheme(R.style.AppTheme);
        ActivityStackManager.getInstance().init(this);
        // MMKV is set up before initHttp, which reads the token for its headers.
        initMMKV();
        initHttp();
        initData();
        initRouter();
        initToast();
        initStateView();
        initLogger();
        initWidget();
        initAuthSDK();
    }

    /**
     * 初始化网络请求框架
     */
    private void initHttp() {
        ReleaseServer releaseServer = new ReleaseServer();
        String pkcs8Pem = "-----BEGIN PUBLIC KEY-----\n" +
                "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDTF3X6oxysAGHBLWPzl9/2G9XY\n" +
                "/8GwZTbIhmlKq8OJDX3nHu6kXYoGlHDu4nHradx92CtoHxUogK4rS65VrjPHMPQ6\n" +
                "h9tIICt3raDnWyY0JqyBAOscP+moLMKwIEcrjSfe9favVSyFOGkmzSXzMVgJzKyf\n" +
                "gOPl7zyot/Umxd+M6wIDAQAB\n" +
                "-----END PUBLIC KEY-----";
        RSAUtils.encryptToBase64("jrzg".getBytes(Constants.CHARSET), RSAUtils.generatePublicKey(pkcs8Pem));
        // Builds a device string such as brand/model/release-(version:name), which is logged and
        // sent as the device header.
        String deviceBrand = SystemUtils.getDeviceBrand();
        String systemModel = SystemUtils.getSystemModel();
        String systemVersion = SystemUtils.getSystemVersion();
        String versionName = PackUtils.getVersionName(this);
        String device = deviceBrand + "/" + systemModel + "/" + systemVersion + "-(version:" + versionName + ")";
        Log.i("手机信息", device);
        // Configures the shared EasyHttp client with the release server, the app request handler,
        // one retry after 1000 ms, and fixed headers.
        EasyConfig.with(new OkHttpClient.Builder().build()
                ).setLogEnabled(true)
                .setServer(releaseServer)
                .setHandler(new RequestHandler(this))
                .setInterceptor(new IRequestInterceptor() {
                    @Override
                    public void interceptArguments(@NonNull IRequestApi api, @NonNull HttpParams params, @NonNull HttpHeaders headers) {
                        Log.i("拦截器", "执行拦截");
                        // Each request gets a timestamp header in epoch milliseconds, taken when
                        // that request is built rather than at startup.
                        headers.put("timestamp", String.valueOf(System.currentTimeMillis()));
                    }
                })
                .setRetryCount(1)  //重试次数
                .setRetryTime(1000L)  //重试时间
                .addHeader("token", UserManager.getInstance().getToken())
                .addHeader("type", "rwjvb6viQZcLsU31cckbIxE+vOI6XJzrY8xvUpVmGbKRLuqtHHd+SSjr4gRHt79diORelwLcrJXTXIdl+8ii3eGsQybA75s7M22NofxoWZQPE685yla5IOp8CfRJd/uHEVxDdS4KbCuxh+o616f3eoz+azQOAQXMweZLJ+GnnpI=")
                .addHeader("equipment", "1")
                .addHeader("device",device)
                .into();
    }


    /**
     * 初始化基础数据
     */
    private void initData() {
        // Address data is parsed on a plain background thread so onCreate is not blocked; nothing
        // here waits for it to finish.
        new Thread(new Runnable() {
            @Override
            public void run() {
                PickerUtils pickerUtils = new PickerUtils(sInstance);
                pickerUtils.initAddressData();
            }
        }).start();
    }

    /**
     * 初始化全局缓存框架
     */
    private void initMMKV() {
        MMKV.initialize(this);
    }

    /**
     * 初始化路由框架
     */
    private void initRouter() {
        ARouter.init(this);
    }

    /**
     * 初始化提示框框架
     */
    private void initToast() {
        SmartShow.init(this);
    }

    /**
     * 初始化状态框框架
     */
    private void initStateView() {
        // Registers the state pages screens can switch to; with SuccessCallback as the default, a
        // wrapped view starts out showing its own content.
        LoadSir.beginBuilder()
                .addCallback(new EmptyCallback())//空
                .addCallback(new ErrorCallback())//错误
                .addCallback(new LoadingCallback())//加载
                .addCallback(new ShimmerCallback())//闪烁动画
                .addCallback(new TimeoutCallback())//超时
                .setDefaultCallback(SuccessCallback.class)//设置默认加载状态页
                .commit();//提交
    }

    /**
     * 初始化日志框架
     */
    private void initLogger() {
        Logger.addLogAdapter(new AndroidLogAdapter());
    }

    /**
     * 初始化组件
     */
    private void initWidget() {
        // 设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // The header springs back in 200 ms, and its last-refresh time text is hidden.
                layout.setReboundDuration(200);
                ClassicsHeader classicsHeader = new ClassicsHeader(context)
                        .setEnableLastTime(false)
                        .setDrawableArrowSize(22)
                        .setTextSizeTitle(14)
                        .setDrawableMarginRight(5)
                        .setArrowResource(R.drawable.icon_refresh_down_arrow);
                classicsHeader.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.icon_refresh_loading));
                return classicsHeader;
            }
        });
        // 设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                layout.setEnableFooterFollowWhenNoMoreData(true);
                // The footer follows the content when no more data is flagged, which is how the
                // end-of-list state set by finishLoadMoreWithNoMoreData is shown.
                return new ClassicsFooter(context)
                        .setDrawableSize(14)
                        .setTextSizeTitle(14);
            }
        });
    }

    /**
     * 初始化认证SDK信息
     */
    private void initAuthSDK() {
        //开启调试模式，正式环境请关闭
        JPushInterface.setDebugMode(true);
        // JPush is started last, after the other libraries are ready.
        JPushInterface.init(this);
    }

}
