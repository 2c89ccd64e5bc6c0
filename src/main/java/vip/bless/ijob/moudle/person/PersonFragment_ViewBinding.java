/*
 * Connects the views of a PersonFragment layout to the fragment's fields and click handlers, and
 * later undoes that. The constructor looks up each view by id under the given source view. It
 * casts the view into a fragment field where one exists, and for clickable views it keeps the view
 * in a private field and attaches a listener. Each listener forwards the click to the fragment's
 * onClickView or onClickOrderView. unbind clears the fragment fields, detaches every listener and
 * drops the stored views. It is meant to be called once after construction; a second call throws
 * IllegalStateException.
 */
package vip.bless.ijob.moudle.person;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vip.bless.ijob.R;

public class PersonFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment, kept until unbind. Null afterwards marks the bindings as cleared and makes
   * a repeat unbind fail.
   */
  private PersonFragment target;

  /**
   * Each of these fields holds a view that received a click listener, so unbind can remove that
   * listener later.
   */
  private View view7f090119;

  private View view7f090155;

  private View view7f090336;

  private View view7f090337;

  private View view7f090177;

  private View view7f09032a;

  private View view7f09017c;

  private View view7f090328;

  private View view7f09032b;

  private View view7f090329;

  private View view7f090183;

  private View view7f090175;

  /**
   * Every lookup uses the required form: if the id is missing under source, or the view has the
   * wrong type, the call fails. The quoted string names the field or method for that failure
   * message.
   */
  public PersonFragment_ViewBinding(final PersonFragment target, View source) {
    this.target = target;

    View view;
    target.navRl = Utils.findRequiredViewAsType(source, R.id.rl_nav, "field 'navRl'", RelativeLayout.class);
    target.navTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'navTitleTv'", TextView.class);
    // A view that is both a field and a click target is looked up once, cast into the fragment
    // field, and also kept here for unbind.
    view = Utils.findRequiredView(source, R.id.ib_right, "field 'settingIb' and method 'onClickView'");
    target.settingIb = Utils.castView(view, R.id.ib_right, "field 'settingIb'", ImageButton.class);
    view7f090119 = view;
    // Passes the clicked view to onClickView. Several views share this handler, so it must tell
    // them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_portrait, "field 'portraitImgView' and method 'onClickView'");
    target.portraitImgView = Utils.castView(view, R.id.iv_portrait, "field 'portraitImgView'", ImageView.class);
    view7f090155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.authStateIv = Utils.findRequiredViewAsType(source, R.id.iv_auth, "field 'authStateIv'", ImageView.class);
    target.vipStateIv = Utils.findRequiredViewAsType(source, R.id.iv_vip_state, "field 'vipStateIv'", ImageView.class);
    target.vipStateTv = Utils.findRequiredViewAsType(source, R.id.tv_vip_state, "field 'vipStateTv'", TextView.class);
    target.vipDesTv = Utils.findRequiredViewAsType(source, R.id.tv_vip_des, "field 'vipDesTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_open_vip, "field 'openVipTv' and method 'onClickView'");
    target.openVipTv = Utils.castView(view, R.id.tv_open_vip, "field 'openVipTv'", TextView.class);
    view7f090336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_num, "field 'orderNumTv' and method 'onClickView'");
    target.orderNumTv = Utils.castView(view, R.id.tv_order_num, "field 'orderNumTv'", TextView.class);
    view7f090337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.inviteRuleTv = Utils.findRequiredViewAsType(source, R.id.tv_invite_rule, "field 'inviteRuleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_invite, "field 'inviteLayout' and method 'onClickView'");
    target.inviteLayout = Utils.castView(view, R.id.ll_invite, "field 'inviteLayout'", LinearLayout.class);
    view7f090183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ali_bind, "field 'aliBindLayout' and method 'onClickView'");
    target.aliBindLayout = Utils.castView(view, R.id.ll_ali_bind, "field 'aliBindLayout'", LinearLayout.class);
    view7f090175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The four order views get no fragment field, only a listener. All four route to
    // onClickOrderView instead of onClickView.
    view = Utils.findRequiredView(source, R.id.tv_my_zhaog, "method 'onClickOrderView'");
    view7f09032a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOrderView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_check, "method 'onClickOrderView'");
    view7f090328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOrderView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_zhaoh, "method 'onClickOrderView'");
    view7f09032b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOrderView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_jiedan, "method 'onClickOrderView'");
    view7f090329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOrderView(p0);
      }
    });
    // ll_auth and ll_collect also get only a listener, and their clicks go to onClickView.
    view = Utils.findRequiredView(source, R.id.ll_auth, "method 'onClickView'");
    view7f090177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collect, "method 'onClickView'");
    view7f09017c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonFragment target = this.target;
    // Guards against a double unbind, because the stored views below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the fragment reachable for the clearing steps below after the field is
    // nulled.
    this.target = null;

    // Clears exactly the fields set in the constructor, so the fragment holds no view references
    // after unbind.
    target.navRl = null;
    target.navTitleTv = null;
    target.settingIb = null;
    target.portraitImgView = null;
    target.nameTv = null;
    target.authStateIv = null;
    target.vipStateIv = null;
    target.vipStateTv = null;
    target.vipDesTv = null;
    target.openVipTv = null;
    target.orderNumTv = null;
    target.inviteRuleTv = null;
    target.inviteLayout = null;
    target.aliBindLayout = null;

    // Each listener captures the fragment through the final constructor parameter. The listener is
    // therefore removed from its view before the view reference is dropped.
    view7f090119.setOnClickListener(null);
    view7f090119 = null;
    view7f090155.setOnClickListener(null);
    view7f090155 = null;
    view7f090336.setOnClickListener(null);
    view7f090336 = null;
    view7f090337.setOnClickListener(null);
    view7f090337 = null;
    view7f090183.setOnClickListener(null);
    view7f090183 = null;
    view7f090175.setOnClickListener(null);
    view7f090175 = null;
    view7f09032a.setOnClickListener(null);
    view7f09032a = null;
    view7f090328.setOnClickListener(null);
    view7f090328 = null;
    view7f09032b.setOnClickListener(null);
    view7f09032b = null;
    view7f090329.setOnClickListener(null);
    view7f090329 = null;
    view7f090177.setOnClickListener(null);
    view7f090177 = null;
    view7f09017c.setOnClickListener(null);
    view7f09017c = null;
  }
}
