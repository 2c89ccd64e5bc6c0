/*
 * Wires AuthActivity's views the ButterKnife way: the constructor looks up each view by id in the
 * given root, stores it in the activity's field, and gives three of them a debounced listener that
 * calls the activity's onClick. The three clickable views are also kept in this object so unbind
 * can remove their listeners. unbind undoes the constructor in reverse: it clears the target,
 * nulls every field, detaches the listeners, then lets the base binding undo its own part.
 */
package vip.bless.ijob.moudle.person.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andreabaccega.widget.FormEditText;

import vip.bless.ijob.R;
import vip.bless.ijob.base.activity.BaseActivity_ViewBinding;

/**
 * Binds the auth form, the status page and the three taps (city, submit, submit again) to
 * AuthActivity.onClick; the base binding adds the back button.
 */
public class AuthActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; its null state is what marks the bindings as cleared.
   */
  private AuthActivity target;

  private View etCityView;

  private View submitBtnView;

  private View againSubmitBtnView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * the lookups below fail.
   */
  public AuthActivity_ViewBinding(AuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthActivity_ViewBinding(final AuthActivity target, View source) {
    // The base binding runs first here and super.unbind runs last, so the two halves nest.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field from the given text,
    // if the id is absent from the layout; a view of another type fails the cast.
    target.navTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'navTitleTv'", TextView.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'phoneEt'", FormEditText.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'nameEt'", FormEditText.class);
    target.idcardEt = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'idcardEt'", FormEditText.class);
    // One lookup serves both the cityTv field and its listener; the text names both for the error
    // message.
    view = Utils.findRequiredView(source, R.id.et_city, "field 'cityTv' and method 'onClick'");
    target.cityTv = Utils.castView(view, R.id.et_city, "field 'cityTv'", FormEditText.class);
    etCityView = view;
    // DebouncingOnClickListener drops taps that arrive before the main thread has caught up with
    // the last one, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.ll_phone_layout, "field 'phoneLayout'", LinearLayout.class);
    target.nameLayout = Utils.findRequiredViewAsType(source, R.id.ll_name_layout, "field 'nameLayout'", LinearLayout.class);
    target.idcardLayout = Utils.findRequiredViewAsType(source, R.id.ll_idcard_layout, "field 'idcardLayout'", LinearLayout.class);
    target.cityLayout = Utils.findRequiredViewAsType(source, R.id.ll_city_layout, "field 'cityLayout'", LinearLayout.class);
    target.finishTextTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'finishTextTv'", TextView.class);
    target.finishIvImg = Utils.findRequiredViewAsType(source, R.id.iv_tip_img, "field 'finishIvImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_again_submit, "field 'againSubmitBtn' and method 'onClick'");
    target.againSubmitBtn = Utils.castView(view, R.id.bt_again_submit, "field 'againSubmitBtn'", Button.class);
    againSubmitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.authFinishLayout = Utils.findRequiredViewAsType(source, R.id.auth_finish_layout, "field 'authFinishLayout'", LinearLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    // The submit button has a handler only, no field.
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onClick'");
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuthActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views.
    target.navTitleTv = null;
    target.phoneEt = null;
    target.nameEt = null;
    target.idcardEt = null;
    target.cityTv = null;
    target.phoneLayout = null;
    target.nameLayout = null;
    target.idcardLayout = null;
    target.cityLayout = null;
    target.finishTextTv = null;
    target.finishIvImg = null;
    target.againSubmitBtn = null;
    target.authFinishLayout = null;
    target.contentLayout = null;

    // Removing the listeners ends the views' hold on the target through the anonymous classes.
    etCityView.setOnClickListener(null);
    etCityView = null;
    againSubmitBtnView.setOnClickListener(null);
    againSubmitBtnView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;

    super.unbind();
  }
}
