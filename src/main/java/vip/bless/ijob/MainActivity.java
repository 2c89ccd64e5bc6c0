/*
 * Home screen that builds a five-tab bottom bar and shows one fragment per tab in a shared
 * container, hiding the others. Tabs at index 2, 3 and 4 need a login; when logged out, the
 * selection is reverted and the login flow is started, with a runnable that reselects the tab
 * afterwards. Index 2 never shows a fragment; it reverts the selection and opens a publish menu
 * instead. A floating publish layout is shown only on tabs 0 and 1, and its two buttons navigate
 * through ARouter with LoginNavigationCallbackImpl. On creation, a version check may show an
 * update dialog.
 */
package vip.bless.ijob;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.mob.MobSDK;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.item.NormalItemView;
import me.majiajie.pagerbottomtabstrip.listener.SimpleTabItemSelectedListener;

import vip.bless.ijob.IInterceptor.LoginNavigationCallbackImpl;
import vip.bless.ijob.base.activity.BaseActivity;
import vip.bless.ijob.base.callback.DialogUICallback;
import vip.bless.ijob.base.manager.UserPermission;
import vip.bless.ijob.dialog.AppUpdateDialog;
import vip.bless.ijob.dialog.PublishMenuDialog;
import vip.bless.ijob.http.model.HttpData;
import vip.bless.ijob.moudle.hire.HireFragment;
import vip.bless.ijob.moudle.login.LoginManager;
import vip.bless.ijob.moudle.looking.LookingFragment;
import vip.bless.ijob.moudle.order.OrderFrament;
import vip.bless.ijob.moudle.person.PersonFragment;
import vip.bless.ijob.moudle.person.api.AppUpgradeApi;
import vip.bless.ijob.moudle.person.bean.VersionUpgradeBea;
import vip.bless.ijob.moudle.publish.PublishFragment;
import vip.bless.ijob.utils.PackUtils;
import vip.bless.ijob.widget.OnlyIconItemView;

/**
 * 首页
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.tab)
    PageNavigationView tab;
    @BindView(R.id.ll_publish_layout)
    LinearLayout publishLayout;
    /**
     * Built once in onCreate and then used by the tab listener, loginHandle and hideBottomLayout,
     * so those must not run before onCreate.
     */
    NavigationController navigationController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        // Reports the privacy-policy grant to MobSDK as accepted each time this activity is
        // created.
        MobSDK.submitPolicyGrantResult(true, null);
        //填充各个界面
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new HireFragment());
        fragmentList.add(new LookingFragment());
        fragmentList.add(new PublishFragment());
        fragmentList.add(new OrderFrament());
        fragmentList.add(new PersonFragment());


        // The order of addItem fixes the indices that the listener tests: 0 and 1 are the first
        // two labelled tabs, 2 is the icon-only publish item, and 3 and 4 are the last two.
        navigationController = tab.custom()
                .addItem(newItem(R.mipmap.tab_zhaogong_nor, R.mipmap.tab_zhaogong_sel, "招工接单"))
                .addItem(newItem(R.mipmap.tab_zhaohuo_nor, R.mipmap.tab_zhaohuo_sel, "求职找活"))
                .addItem(onlyImageItem(R.mipmap.tab_publish, R.mipmap.tab_publish))
                .addItem(newItem(R.mipmap.icon_clander_nor, R.mipmap.icon_clander_hl, "我的订单"))
                .addItem(newItem(R.mipmap.tab_personal_nor, R.mipmap.tab_personal_sel, "个人中心"))
                .build();

        navigationController.addSimpleTabItemSelectedListener(new SimpleTabItemSelectedListener() {
            @Override
            public void onSelected(int index, int old) {
                // For example, when the user is logged out on tab 0 and taps tab 3, the selection
                // goes back to tab 0, loginHandle(3) starts the login flow, and no fragment is
                // added yet.
                if (index == 2 || index == 3 || index == 4) {//下标2、3、4需要登录   看是否处于登录状态
                    if (!UserPermission.getInstance().isLogin()) {
                        navigationController.setSelect(old);
                        loginHandle(index);
                        return;
                    }
                }


                // The publish layout is visible only on the first two tabs. On the others it is
                // made invisible.
                if (index == 0 || index == 1) {
                    hiddenPublishButton(false);
                } else {
                    hiddenPublishButton(true);
                }


                // Index 2 acts as a button, not a page. The previous tab stays selected and only
                // the publish menu dialog opens.
                if (index == 2) {
                    navigationController.setSelect(old);
                    showPublishDialog();
                } else {
                    switch (index) {
                        case 0:
                            addFragment(getSupportFragmentManager(), HireFragment.class, R.id.container, null);
                            break;
                        case 1:
                            addFragment(getSupportFragmentManager(), LookingFragment.class, R.id.container, null);
                            break;
                        case 3:
                            addFragment(getSupportFragmentManager(), OrderFrament.class, R.id.container, null);
                            break;
                        case 4:
                            addFragment(getSupportFragmentManager(), PersonFragment.class, R.id.container, null);
                            break;
                    }
                }
            }
        });
        // Puts the hire fragment in the container at start-up, before any tab change reaches the
        // listener.
        addFragment(getSupportFragmentManager(), HireFragment.class, R.id.container, null);

        // The check runs asynchronously, so the update dialog, if any, appears after the first
        // screen is already shown.
        checkVersionUpgrade();
    }

    /**
     * Both buttons navigate with LoginNavigationCallbackImpl, so a route that LoaginInterceptor
     * stops for login opens the login flow and is retried afterwards.
     */
    @OnClick({R.id.tv_publish_look, R.id.tv_publish_hire})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_publish_look:
                ARouter.getInstance().build("/person/activity/publish/looking").navigation(this, new LoginNavigationCallbackImpl(this));
                break;
            case R.id.tv_publish_hire:
                ARouter.getInstance().build("/person/activity/first")
                        .navigation(this, new LoginNavigationCallbackImpl(this));
                break;

        }
    }


    /**
     * After login, the runnable selects the stored index, which runs onSelected again. Because
     * isLogin is then true, the tab's fragment is shown, or the publish menu opens for index 2.
     */
    private void loginHandle(final int index) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Once logged in, the tab that asked for login is selected.
                new LoginManager(MainActivity.this).startLoginAuth(new Runnable() {
                    @Override
                    public void run() {
                        navigationController.setSelect(index);
                    }
                });
            }
        });
    }


    /**
     * Both callbacks are empty, so this activity does nothing itself on the dialog's cancel or
     * confirm.
     */
    private void showPublishDialog() {
        PublishMenuDialog publishMenuDialog = new PublishMenuDialog();
        publishMenuDialog.setDialgCallback(new DialogUICallback() {
            @Override
            public void onClickCancel() {

            }

            @Override
            public void onClickConfirm(Object obj) {

            }
        });
        publishMenuDialog.show(getSupportFragmentManager());
    }


    /**
     * The item has separate icons and text colours for its normal and checked states.
     */
    private BaseTabItem newItem(int drawable, int checkedDrawable, String text) {
        NormalItemView normalItemView = new NormalItemView(this);
        normalItemView.initialize(drawable, checkedDrawable, text);
        normalItemView.setTextDefaultColor(getResources().getColor(R.color.colorText2));
        normalItemView.setTextCheckedColor(getResources().getColor(R.color.colorText1));
        return normalItemView;
    }

    /**
     * The publish tab has no label. Callers pass the same drawable for both states, so it looks
     * the same when selected.
     */
    private BaseTabItem onlyImageItem(int drawable, int checkedDrawable) {
        OnlyIconItemView onlyIconItemView = new OnlyIconItemView(this);
        onlyIconItemView.setDefaultDrawable(getResources().getDrawable(drawable));
        onlyIconItemView.setSelectedDrawable(getResources().getDrawable(checkedDrawable));
        return onlyIconItemView;
    }

    /**
     * 添加fragment
     *
     * @param clx Fragment的Class对象
     */
    protected void addFragment(FragmentManager fm, Class<? extends Fragment> clx, int contentId, Bundle extras) {
        // The class name is the tag, so each fragment class has at most one instance in this
        // manager. For example, when going from tab 0 to tab 1 and back to 0, the HireFragment is
        // found by tag, is already added and hidden, and so is shown again while LookingFragment
        // is hidden.
        String fragmentTag = clx.getName();
        //检查要添加的Fragment是否存在
        Fragment fragmet = fm.findFragmentByTag(fragmentTag);
        //开启Fragment事务
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        if (fragmet == null) {
            try {
                // Reflection needs a public no-argument constructor. If it fails, the error is
                // printed, fragmet stays null, and the null check below skips the commit, so the
                // current screen is left unchanged.
                fragmet = clx.newInstance();
                //add为添加Fragment到容器中
                fragmentTransaction.add(contentId, fragmet, fragmentTag);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (!fragmet.isAdded()) {
            //如果Fragment还没有Added，则进行添加。
            fragmentTransaction.add(contentId, fragmet, fragmentTag);
        } else {
            //隐藏状态Fragment
            if (fragmet.isHidden()) {
                fragmentTransaction.show(fragmet);
            }
        }
        if (fragmet != null) {
            // Arguments are replaced on every call, including calls for an existing fragment. The
            // callers here always pass null.
            fragmet.setArguments(extras);
            //隐藏要添加Fragment之前存在的Fragment
            hideBeforeFragment(fm, fragmentTransaction, fragmet);
            fragmentTransaction.commit();
        }
    }

    /**
     * 除了传入的fragment参数，隐藏其他之前添加的fragment
     */
    private void hideBeforeFragment(FragmentManager fragmentManager,
                                    FragmentTransaction fragmentTransaction, Fragment fragment) {
        for (Fragment addedFragment : fragmentManager.getFragments()) {
            // Fragments are compared by identity, so the target fragment is never hidden.
            // Fragments that are already hidden are skipped.
            if (addedFragment != fragment && !addedFragment.isHidden()) {
                fragmentTransaction.hide(addedFragment);
            }
        }
    }

    /**
     * When flag is true, the bottom bar and the publish layout are both hidden. When it is false,
     * both are shown.
     */
    public void hideBottomLayout(boolean flag) {
        hiddenPublishButton(flag);
        if (flag) {
            navigationController.hideBottomLayout();
        } else {
            navigationController.showBottomLayout();
            publishLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * INVISIBLE rather than GONE, so the layout keeps its space in the parent.
     */
    private void hiddenPublishButton(boolean flag) {
        if (flag) {
            publishLayout.setVisibility(View.INVISIBLE);
        } else {
            publishLayout.setVisibility(View.VISIBLE);
        }
    }


    //检查版本更新
    private void versionUpdateDialog(VersionUpgradeBea versionUpgradeBea) {
        // A null payload from the server means no dialog is shown.
        if (versionUpgradeBea == null) {
            return;
        }
        int versionCode = PackUtils.getVersionCode(this);

        // For example, if the server reports code 3 and the installed version code is 2, the
        // dialog is shown. A code of 2 or lower returns without showing it.
        if (versionUpgradeBea.getCode() <= versionCode) {
            return;
        }

        AppUpdateDialog appUpdateDialog = AppUpdateDialog.newInstance(versionUpgradeBea);
        appUpdateDialog.setDialgCallback(new DialogUICallback() {
            @Override
            public void onClickCancel() {

            }

            @Override
            public void onClickConfirm(Object obj) {

            }
        });
        appUpdateDialog.show(getSupportFragmentManager());


    }


    /**
     * Posts the upgrade request with this activity as the lifecycle owner. Only onSucceed is
     * overridden, so a failed request shows nothing here.
     */
    private void checkVersionUpgrade() {
        EasyHttp.post(this)
                .api(new AppUpgradeApi())
                .request(new HttpCallback<HttpData<VersionUpgradeBea>>(null) {

                    @Override
                    public void onSucceed(HttpData<VersionUpgradeBea> data) {
                        versionUpdateDialog(data.getData());
                    }
                });
    }


}
