/*
 * Connects PublishZhaoGongSecondActivity's views to its fields and handlers. The two-argument
 * constructor looks up each view by id in source, fails on a missing one, assigns the target's
 * fields and keeps every view that carries a listener, so that unbind can detach it later. The
 * one-argument constructor uses the activity window's decor view as source. The parent binding is
 * set up before these views and torn down after them.
 */
package vip.bless.ijob.moudle.publish;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andreabaccega.widget.FormEditText;

import vip.bless.ijob.R;
import vip.bless.ijob.base.activity.BaseActivity_ViewBinding;

/**
 * Binds the second publish step: the form fields, the two accommodation radio buttons (to
 * onRadioCheck) and the date, experience and submit taps (to onClick); unbind detaches them.
 */
public class PublishZhaoGongSecondActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept so that unbind can clear the activity's fields; it is set to null by the first unbind.
   */
  private PublishZhaoGongSecondActivity target;

  private View etExperienceView;

  private View etDateView;

  private View rbNoView;

  private View rbYesView;

  private View submitBtnView;

  public PublishZhaoGongSecondActivity_ViewBinding(PublishZhaoGongSecondActivity target) {
    // Searches the whole window, so every id below must exist somewhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public PublishZhaoGongSecondActivity_ViewBinding(final PublishZhaoGongSecondActivity target, View source) {
    // The base binding runs first, so the views bound by the parent class are in place before this
    // step's views are added.
    super(target, source);

    this.target = target;

    View view;
    target.navTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'navTitleTv'", TextView.class);
    // findRequiredView throws when the id is missing, and the quoted text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.et_experience, "field 'experienceEt' and method 'onClick'");
    target.experienceEt = Utils.castView(view, R.id.et_experience, "field 'experienceEt'", FormEditText.class);
    etExperienceView = view;
    // The debouncing listener drops a second tap that arrives before the first one is handled, so
    // a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_date, "field 'dateEt' and method 'onClick'");
    target.dateEt = Utils.castView(view, R.id.et_date, "field 'dateEt'", FormEditText.class);
    etDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.durationEt = Utils.findRequiredViewAsType(source, R.id.et_duration, "field 'durationEt'", FormEditText.class);
    target.accommodationGroup = Utils.findRequiredViewAsType(source, R.id.rg_accommodation_group, "field 'accommodationGroup'", RadioGroup.class);
    // The no button gets only a listener and no field; its state is read through
    // accommodationGroup or the callback.
    view = Utils.findRequiredView(source, R.id.rb_no, "method 'onRadioCheck'");
    // The cast is needed because findRequiredView returns a plain View. The listener fires on both
    // check and uncheck, so onRadioCheck receives the new state in p1.
    rbNoView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onRadioCheck(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_yes, "method 'onRadioCheck'");
    rbYesView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onRadioCheck(p0, p1);
      }
    });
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
    // Works on a local copy, so this.target can be cleared right away and any later call fails at
    // the null check.
    PublishZhaoGongSecondActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the finished activity's fields from keeping views alive.
    target.navTitleTv = null;
    target.experienceEt = null;
    target.dateEt = null;
    target.durationEt = null;
    target.accommodationGroup = null;

    // Each listener is removed before its view reference is dropped, so a late tap or check cannot
    // call back into the unbound activity.
    etExperienceView.setOnClickListener(null);
    etExperienceView = null;
    etDateView.setOnClickListener(null);
    etDateView = null;
    ((CompoundButton) rbNoView).setOnCheckedChangeListener(null);
    rbNoView = null;
    ((CompoundButton) rbYesView).setOnCheckedChangeListener(null);
    rbYesView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;

    // The parent class is unbound last, the reverse of the order used in the constructor.
    super.unbind();
  }
}
