/*
 * Shows a centered dialog 300 by 240 dp from the dialog_check_dialog layout, holding two image
 * buttons and a number text. It only sets its own animation, position and size; initData leaves
 * the bound views as the layout defines them.
 */
package vip.bless.ijob.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import vip.bless.ijob.R;
import vip.bless.ijob.base.dialog.BaseFragmentDialog;
import vip.bless.ijob.utils.DensityUtils;

public class CheckContactDialog extends BaseFragmentDialog {
    @BindView(R.id.ib_wx)
    ImageButton wxIb;
    @BindView(R.id.ib_qq)
    ImageButton qqIb;
    @BindView(R.id.tv_number)
    TextView numberTv;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setAnimStyle(R.style.centerDialog);
        setShowGrivity(Gravity.CENTER);
        // Both sizes are given in dp and passed through DensityUtils.dp2px before being applied.
        setmWidth(DensityUtils.dp2px(getContext() , 300));
        setmHeight(DensityUtils.dp2px(getContext() , 240));
    }

    @Override
    protected void initData(Context context) {

    }

    @Override
    protected int initLayout() {
        return R.layout.dialog_check_dialog;
    }
}
