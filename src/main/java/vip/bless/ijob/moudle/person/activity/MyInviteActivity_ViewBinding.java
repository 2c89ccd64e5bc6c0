/*
 * Connects MyInviteActivity to its layout. The constructor puts four text views into the
 * activity's fields and gives three clickable views debounced listeners that all call the
 * activity's onClickView. It keeps those three views so that unbind can detach them. unbind may
 * run only once, and only after the constructor.
 */
package vip.bless.ijob.moudle.person.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vip.bless.ijob.R;
import vip.bless.ijob.base.activity.BaseActivity_ViewBinding;

public class MyInviteActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * This reference is kept until unbind, which sets it to null so that a second unbind can be
   * detected.
   */
  private MyInviteActivity target;

  private View btTixianView;

  private View llTixianHistoryView;

  private View llInviteHistoryView;

  public MyInviteActivity_ViewBinding(MyInviteActivity target) {
    // The search starts from the window's decor view, so the layout must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyInviteActivity_ViewBinding(final MyInviteActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.navTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'navTitleTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'moneyTv'", TextView.class);
    target.totalMoneyTv = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'totalMoneyTv'", TextView.class);
    target.maxMoneyTv = Utils.findRequiredViewAsType(source, R.id.tv_m, "field 'maxMoneyTv'", TextView.class);
    // The lookup throws rather than returning null if the view is missing, and the quoted text
    // says which member needed it.
    view = Utils.findRequiredView(source, R.id.bt_tixian, "method 'onClickView'");
    btTixianView = view;
    // A click that arrives before the main thread runs its next posted task is ignored, so a quick
    // double tap calls onClickView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tixian_history, "method 'onClickView'");
    llTixianHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invite_history, "method 'onClickView'");
    llInviteHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyInviteActivity target = this.target;
    // Failing on a null target turns a second unbind call into an error instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navTitleTv = null;
    target.moneyTv = null;
    target.totalMoneyTv = null;
    target.maxMoneyTv = null;

    // Each listener captures the activity, so it is removed before the view reference is dropped;
    // otherwise the views would keep the activity reachable.
    btTixianView.setOnClickListener(null);
    btTixianView = null;
    llTixianHistoryView.setOnClickListener(null);
    llTixianHistoryView = null;
    llInviteHistoryView.setOnClickListener(null);
    llInviteHistoryView = null;

    super.unbind();
  }
}
