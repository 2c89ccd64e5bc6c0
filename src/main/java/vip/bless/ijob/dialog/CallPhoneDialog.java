/*
 * Centered dialog that shows a phone number and, on confirm, opens the phone dialer with it filled
 * in; cancel reports to the callback. The number travels in the arguments set by newInstance and
 * is read back in initView.
 */
package vip.bless.ijob.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import vip.bless.ijob.R;
import vip.bless.ijob.base.dialog.BaseFragmentDialog;
import vip.bless.ijob.utils.DensityUtils;
import vip.bless.ijob.utils.ToastUtils;

public class CallPhoneDialog extends BaseFragmentDialog {

    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.tv_content)
    TextView contentTv;
    @BindView(R.id.bt_cancel)
    Button cancelBtn;
    @BindView(R.id.bt_cofirm)
    Button confirmBtn;

    /**
     * Number read from the arguments; null when the argument is absent.
     */
    String telStr;

    /**
     * The number travels in the arguments so that a dialog restored after recreation still has it.
     */
    public static CallPhoneDialog newInstance(String telStr){
        CallPhoneDialog instance= new CallPhoneDialog();
        Bundle extra = new Bundle();
        extra.putString("telStr", telStr);
        instance.setArguments(extra);
        return instance;
    }

    @Override
    protected int initLayout() {
        return R.layout.dialog_call_phone;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setAnimStyle(R.style.centerDialog);
        setShowGrivity(Gravity.CENTER);
        setmWidth(DensityUtils.dp2px(getContext(),300));
        // Needs the arguments set by newInstance; a dialog built with the plain constructor has
        // none.
        telStr = getArguments().getString("telStr");
        if(telStr != null){
            contentTv.setText(telStr);
        }
    }

    @Override
    protected void initData(Context context) {

    }

    @OnClick({R.id.bt_cancel, R.id.bt_cofirm})
    public void OnClickView(View view) {
        // The dialog closes before either button is handled; confirm does not notify the callback.
        dismiss();
        switch (view.getId()) {
            case R.id.bt_cancel:
                if (getDialgCallback() != null){
                    getDialgCallback().onClickCancel();
                }
                break;
            case R.id.bt_cofirm:
                callTel();
                break;
            default:
                break;
        }
    }

    private void callTel() {
        // A null or empty number shows a toast instead of opening the dialer.
        if(telStr == null || telStr.isEmpty()){
            ToastUtils.show("抱歉！电话号码无法识别");
            return;
        }
        // ACTION_DIAL only opens the dialer with the number filled in, and the user still places
        // the call; for example 12345 becomes the URI tel:12345.
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:"+telStr));
        startActivity(callIntent);
    }
}
