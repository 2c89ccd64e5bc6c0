/*
 * Abstract DialogFragment base. Subclasses supply a layout id, initView and initData, and
 * onCreateView calls them in that order after ButterKnife binding. The root view is inflated once
 * and reused on later shows. Size, position, dim, background, animation and cancel behaviour are
 * kept in fields set through setters, and onStart applies them to the dialog window. So they take
 * effect only when the dialog next starts. The show helpers use the current time in milliseconds
 * as the fragment tag, so repeated shows get distinct tags.
 */
package vip.bless.ijob.base.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.coder.zzq.smartshow.toast.SmartToast;
import com.lzy.okgo.model.Response;

import vip.bless.ijob.R;
import vip.bless.ijob.base.callback.DialogUICallback;
import vip.bless.ijob.base.model.BaseResponseBean;

/**
 * DialogFragment
 */
public abstract class BaseFragmentDialog extends DialogFragment {

    /**
     * Kept across view recreation, so showing the same instance again reuses the already inflated
     * tree instead of inflating a new one.
     */
    public View rootView;

    /**
     * Replaced on every onCreateView and released in onDestroyView, so it always matches the
     * current view lifetime.
     */
    private Unbinder unbinder;

    /**
     * 背景昏暗度
     */
    private float mDimAmount = 0.5f;

    /**
     * 显示在屏幕的那个位置上
     */
    private int showGrivity = Gravity.CENTER;

    /**
     * 默认宽高
     */
    private int mWidth, mHeight;

    /**
     * 设置点击外部是够取消
     */
    private boolean outCancel = true;

    /**
     * 设置背景颜色
     */
    private Drawable bgDrawable;

    /**
     * 0 means the window keeps its default animation.
     */
    private int animStyle;

    private Window window;

    /**
     * Stored only; this class exposes it through its getter and setter and never invokes it.
     */
    private DialogUICallback dialgCallback;

    /**
     * The style has to be set before the dialog is created, which happens after onCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.DialogFragmentStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The window feature must be requested before the dialog gets its content, which is why it
        // runs here before the view is returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (rootView == null) {
            // 绑定layout
            rootView = inflater.inflate(initLayout(), null);
        } else if (rootView.getParent() != null) {
            // Shown again: the root leaves the earlier dialog's window first.
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        //绑定butterKnife
        unbinder = ButterKnife.bind(this, rootView);
        // 初始化view
        initView(rootView, savedInstanceState);
        // 初始化data
        initData(getContext());
        // initView and initData also run again when rootView is reused, so subclasses must
        // tolerate repeated calls on the same views.
        return rootView;
    }

    /**
     * Initialize layout view.
     *
     * @return the int
     */
    protected abstract int initLayout();

    /**
     * Initialize view.
     *
     * @param view               the view
     * @param savedInstanceState the saved instance state
     */
    protected abstract void initView(View view, Bundle savedInstanceState);

    /**
     * Init data.
     *
     * @param context the context
     */
    protected abstract void initData(Context context);

    @Override
    public void onStart() {
        super.onStart();

        // The dialog's window exists only after the dialog is created, so the settings are applied
        // here rather than in onCreate.
        window = getDialog().getWindow();

        //获取空间配置
        WindowManager.LayoutParams p = window.getAttributes();


        //设置背景昏暗度
        p.dimAmount = mDimAmount;

        //设置显示位置
        p.gravity = showGrivity;
        //设置宽高
        if (mWidth == 0) {
            // A width of 0 means full screen width; on a display 1080 pixels wide, the dialog is
            // 1080 px wide.
            p.width = getResources().getDisplayMetrics().widthPixels;
        } else {
            p.width = mWidth;
        }

        if (mHeight == 0) {
            // A height of 0 means the window wraps its content.
            p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        } else {
            p.height = mHeight;
        }
        //设置透明度
        window.setBackgroundDrawableResource(android.R.color.transparent);

        //设置背景颜色
        if (bgDrawable != null) {
            // The window background is first made transparent, so a dialog without bgDrawable
            // shows only its own layout; a set drawable replaces that.
            window.setBackgroundDrawable(bgDrawable);
        }

        //设置动画
        if (animStyle != 0) {
            window.setWindowAnimations(animStyle);
        }

        //设置点击外部是否取消window
        setCancelable(outCancel);

        setOutCancel(outCancel);

        // Writes the edited attributes back, so the window applies the new dim, gravity and size.
        window.setAttributes(p);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view references; rootView itself stays for reuse.
        unbinder.unbind();
    }

    public void mShow(FragmentManager fragmentManager) {
        // showNow commits the transaction at once, so the dialog is attached when this returns;
        // the show variants below commit later.
        showNow(fragmentManager, String.valueOf(System.currentTimeMillis()));
    }

    public void show(FragmentManager fragmentManager) {
        show(fragmentManager, String.valueOf(System.currentTimeMillis()));
    }

    public void show(FragmentTransaction transaction) {
        show(transaction, String.valueOf(System.currentTimeMillis()));
    }

    protected void showToast(CharSequence msg) {
        SmartToast.showInCenter(msg);
    }

    protected <T> void handleError(Response<BaseResponseBean<T>> response) {
        String errorMsg = response.getException().getMessage();
        showToast(errorMsg);
    }

    /**
     * 得到屏幕的宽度（单位：像素）
     *
     * @param mActivity
     * @return
     */
    public static int getScreenWidth(Context mActivity) {
        DisplayMetrics dm = mActivity.getResources().getDisplayMetrics();
        // Returns the display's width in pixels, the same value onStart uses when no width is set.
        return dm.widthPixels;
    }

    /***
     * 依据dp当前系统的变换比例，将dp值变为像素值px
     * @param context
     * @param dpValue
     * @return
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 10.5 dp at density 3.0 gives
        // 31.5 + 0.5 = 32.0, so 32 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public int getAnimStyle() {
        return animStyle;
    }

    public void setAnimStyle(int animStyle) {
        this.animStyle = animStyle;
    }

    public int getShowGrivity() {
        return showGrivity;
    }

    public void setShowGrivity(int showGrivity) {
        this.showGrivity = showGrivity;
    }

    public boolean isOutCancel() {
        return outCancel;
    }

    public void setOutCancel(boolean outCancel) {
        // Only records the flag; the dialog's cancelability changes at its next onStart.
        this.outCancel = outCancel;
    }

    public Drawable getBgDrawable() {
        return bgDrawable;
    }

    public void setBgDrawable(Drawable bgDrawable) {
        this.bgDrawable = bgDrawable;
    }

    public int getmWidth() {
        return mWidth;
    }

    public void setmWidth(int mWidth) {
        // In pixels; 0 selects full screen width, and the value is read only in onStart.
        this.mWidth = mWidth;
    }

    public int getmHeight() {
        return mHeight;
    }

    public void setmHeight(int mHeight) {
        // In pixels; 0 selects wrap-content height, and the value is read only in onStart.
        this.mHeight = mHeight;
    }

    public float getmDimAmount() {
        return mDimAmount;
    }

    public void setmDimAmount(float mDimAmount) {
        this.mDimAmount = mDimAmount;
    }

    public DialogUICallback getDialgCallback() {
        return dialgCallback;
    }

    public void setDialgCallback(DialogUICallback dialgCallback) {
        this.dialgCallback = dialgCallback;
    }
}
