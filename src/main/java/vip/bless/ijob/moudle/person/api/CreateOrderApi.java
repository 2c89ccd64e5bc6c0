package vip.bless.ijob.moudle.person.api;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

/**
 * Creates an Alipay order for a goods item. Same keys as VipPayApi; the answer's data is the order
 * (PayOrderBean), whose order_info goes to the payment SDK.
 */
public final class CreateOrderApi implements IRequestApi {

    @HttpRename("info_id")
    private int infoId;

    /**
     * Order type: 1 publish hiring post, 2 view hiring contact, 3 publish worker's post, 4 view
     * worker's contact, 9 real-name auth; VIP and top placement plans bring their own type.
     */
    private int type;

    private double payment;

    public CreateOrderApi setInfoId(int infoId) {
        this.infoId = infoId;
        return this;
    }

    public CreateOrderApi setType(int type) {
        this.type = type;
        return this;
    }

    public CreateOrderApi setPayment(double payment) {
        this.payment = payment;
        return this;
    }

    @Override
    public String getApi() {
        return "/payment/createOrderByAlipay";
    }
}
