/*
 * Binds MemberCenterActivity's annotated fields to views in a root view and routes clicks on the
 * open button to onClickView; unbind clears all of it. The one-argument constructor uses the
 * window's decor view as the root. Each lookup is required: if the id is missing or the view has
 * the wrong type, binding fails with a message that names the field. The button view is kept so
 * its listener can be removed when unbinding.
 */
package vip.bless.ijob.moudle.person.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vip.bless.ijob.R;
import vip.bless.ijob.base.activity.BaseActivity_ViewBinding;

public class MemberCenterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MemberCenterActivity target;

  /**
   * Holds the open button so unbind can detach its click listener.
   */
  private View view7f090082;

  @UiThread
  public MemberCenterActivity_ViewBinding(MemberCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberCenterActivity_ViewBinding(final MemberCenterActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.navLayout = Utils.findRequiredViewAsType(source, R.id.rl_nav, "field 'navLayout'", RelativeLayout.class);
    target.costListView = Utils.findRequiredViewAsType(source, R.id.rv_cost, "field 'costListView'", RecyclerView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.vipTypeTv = Utils.findRequiredViewAsType(source, R.id.tv_vip_type, "field 'vipTypeTv'", TextView.class);
    target.portraitIv = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'portraitIv'", ImageView.class);
    target.durationTv = Utils.findRequiredViewAsType(source, R.id.tv_vip_duration, "field 'durationTv'", TextView.class);
    target.vipDesTv = Utils.findRequiredViewAsType(source, R.id.tv_vip_des, "field 'vipDesTv'", TextView.class);
    // One lookup serves both the openVipBtn field and the click binding, so the message names
    // both.
    view = Utils.findRequiredView(source, R.id.bt_open, "field 'openVipBtn' and method 'onClickView'");
    target.openVipBtn = Utils.castView(view, R.id.bt_open, "field 'openVipBtn'", Button.class);
    view7f090082 = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive in quick succession, so a
    // double tap does not run the permission check twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MemberCenterActivity target = this.target;
    // A null target marks a binding that was already released, so a second unbind fails instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navLayout = null;
    target.costListView = null;
    target.nameTv = null;
    target.vipTypeTv = null;
    target.portraitIv = null;
    target.durationTv = null;
    target.vipDesTv = null;
    target.openVipBtn = null;

    // Removing the listener means the button no longer holds a reference back to the released
    // activity.
    view7f090082.setOnClickListener(null);
    view7f090082 = null;

    // The base class bindings are released last, after this class's own fields.
    super.unbind();
  }
}
