/*
 * Finds FeedbackActivity's title and content views by id and fills its fields, and routes a
 * debounced tap on bt_submit to onClickSubmit; unbind nulls the fields and removes that listener
 * before the base binding unbinds.
 */
package vip.bless.ijob.moudle.person.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andreabaccega.widget.FormEditText;

import vip.bless.ijob.R;
import vip.bless.ijob.base.activity.BaseActivity_ViewBinding;

/**
 * Binds the feedback field and the submit tap to FeedbackActivity; the base binding adds the back
 * button.
 */
public class FeedbackActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FeedbackActivity target;

  /**
   * Kept only so unbind can detach the submit listener.
   */
  private View submitView;

  /**
   * Uses the decor view as the root, so setContentView must already have run.
   */
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.navTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'navTitleTv'", TextView.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'contentEt'", FormEditText.class);
    // bt_submit has no field in the activity, only the handler.
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onClickSubmit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // target is cleared below, so a second unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navTitleTv = null;
    target.contentEt = null;

    submitView.setOnClickListener(null);
    submitView = null;

    super.unbind();
  }
}
