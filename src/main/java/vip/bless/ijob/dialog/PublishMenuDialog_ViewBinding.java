/*
 * Connects a PublishMenuDialog to its layout. The two option layouts are found, checked as
 * RelativeLayout and stored in the dialog's fields. Those two layouts and the container view each
 * get a debouncing listener that calls onClickView. The three views are kept here so that unbind
 * can clear the fields, detach every listener and drop its own references. Calling unbind a second
 * time throws.
 */
package vip.bless.ijob.dialog;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vip.bless.ijob.R;

public class PublishMenuDialog_ViewBinding implements Unbinder {
  private PublishMenuDialog target;

  private View view7f090247;

  private View view7f090248;

  private View view7f0900b1;

  public PublishMenuDialog_ViewBinding(PublishMenuDialog target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding; the error text names both so that a
    // missing id reports everything that depends on it.
    view = Utils.findRequiredView(source, R.id.rl_zhaoggong, "field 'zhaoGongRl' and method 'onClickView'");
    // castView fails with a message naming the field if the view with this id is not a
    // RelativeLayout.
    target.zhaoGongRl = Utils.castView(view, R.id.rl_zhaoggong, "field 'zhaoGongRl'", RelativeLayout.class);
    view7f090247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zhaoghuo, "field 'zhaoHuoRl' and method 'onClickView'");
    target.zhaoHuoRl = Utils.castView(view, R.id.rl_zhaoghuo, "field 'zhaoHuoRl'", RelativeLayout.class);
    view7f090248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The container only needs a click listener, so it gets no field on the dialog.
    view = Utils.findRequiredView(source, R.id.container, "method 'onClickView'");
    view7f0900b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublishMenuDialog target = this.target;
    // A null target means the bindings were already released, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zhaoGongRl = null;
    target.zhaoHuoRl = null;

    view7f090247.setOnClickListener(null);
    view7f090247 = null;
    view7f090248.setOnClickListener(null);
    view7f090248 = null;
    view7f0900b1.setOnClickListener(null);
    view7f0900b1 = null;
  }
}
