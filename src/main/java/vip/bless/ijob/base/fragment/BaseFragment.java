/*
 * Fragment base whose subclasses build their UI in onCreateView(Bundle) by calling setContentView.
 * The final onCreateView keeps the inflater and container for that hook. Once content exists, it
 * optionally registers with EventBus and wraps the content in a LoadSir LoadService, whose layout
 * then becomes the fragment's root. showContent, showLoading, showEmpty and showFailure switch
 * LoadSir states and do nothing when LoadSir is not enabled. onDestroyView clears the view
 * references, unregisters from EventBus and unbinds ButterKnife, so the next view creation starts
 * fresh.
 */
package vip.bless.ijob.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;

import butterknife.Unbinder;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vip.bless.ijob.base.BaseStateView;
import vip.bless.ijob.base.EventMessage;
import vip.bless.ijob.base.loadsir.EmptyCallback;
import vip.bless.ijob.base.loadsir.ErrorCallback;
import vip.bless.ijob.base.loadsir.ShimmerCallback;
import vip.bless.ijob.utils.EventBusUtils;

public class BaseFragment extends Fragment implements BaseStateView {

    /**
     * Application context captured in onCreate; it outlives the host activity.
     */
    private Context context;

    protected LayoutInflater inflater;

    private ViewGroup container;

    public View contentView;

    public Unbinder unbinder;

    private LoadService mLoadService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity().getApplicationContext();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;

        // Subclass hook; it is expected to call setContentView while inflater and container are
        // set.
        onCreateView(savedInstanceState);

        if (contentView == null) {
            // Without content, the fragment falls back to the default Fragment view, and EventBus
            // and LoadSir setup are skipped.
            return super.onCreateView(inflater, container, savedInstanceState);
        }

        if(isRegisteredEventBus()){
            EventBusUtils.register(this);
        }

        if (isRegisterLoadSir()) {
            // LoadSir wraps contentView; tapping retry on a state page calls onRetryBtnClick.
            mLoadService = LoadSir.getDefault().register(contentView, new Callback.OnReloadListener() {
                @Override
                public void onReload(View view) {
                    //点击重试时触发的操作
                    onRetryBtnClick();
                }
            });
        }

        // With LoadSir on, the returned root is the load layout that wraps contentView, not
        // contentView itself.
        return isRegisterLoadSir() ? mLoadService.getLoadLayout() : contentView;
    }

    protected void onCreateView(Bundle savedInstanceState) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing contentView means the next onCreateView depends on the subclass calling
        // setContentView again.
        this.contentView = null;
        this.container = null;
        this.inflater = null;

        // Uses the same opt-in check as the registration in onCreateView.
        if (isRegisteredEventBus()) {
            EventBusUtils.unregister(this);
        }

        // This class never assigns unbinder; subclasses that bind ButterKnife set it, hence the
        // null check.
        if (unbinder != null) {
            unbinder.unbind();
        }

    }

    public Context getApplicationContext() {
        return context;
    }

    public void setContentView(@LayoutRes int layoutResID) {
        // Inflates against the container without attaching, so the layout's params resolve. The
        // root element must be a ViewGroup for the cast, and inflater is only set during
        // onCreateView.
        setContentView((ViewGroup) inflater.inflate(layoutResID, container, false));
    }

    public void setContentView(View view) {
        this.contentView = view;
    }

    public View getContentView() {
        return contentView;
    }

    protected boolean isRegisteredEventBus() {
        return false;
    }


    @Override
    public void showContent() {
        // mLoadService stays null unless isRegisterLoadSir returns true, so these state methods
        // are then no-ops.
        if (mLoadService != null) {
            mLoadService.showSuccess();
        }
    }

    @Override
    public void showLoading() {
        if (mLoadService != null) {
            // The loading state uses the shimmer placeholder callback.
            mLoadService.showCallback(ShimmerCallback.class);
        }
    }

    @Override
    public void showEmpty() {
        if (mLoadService != null) {
            mLoadService.showCallback(EmptyCallback.class);
        }
    }

    @Override
    public void showFailure(String msg) {
        if (mLoadService != null) {
            mLoadService.showCallback(ErrorCallback.class);
        }
    }

    protected boolean isRegisterLoadSir() {
        return false;
    }

    /**
     * Empty hook, called from LoadSir's reload listener.
     */
    public void onRetryBtnClick() {

    }

    /**
     * Empty hook for subclasses that accept new arguments.
     */
    public void update(Bundle bundle) {

    }


    /***
     * 接收事件
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {

    }


    /***
     * 接收粘性事件
     * @param event
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceiveStickyEvent(EventMessage event) {

    }
}
