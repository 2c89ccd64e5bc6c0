package vip.bless.ijob.moudle.hire.bean;

/**
 * An order, as /payment/UseVipCount and /payment/createOrderByAlipay send it. order_info is the
 * signed order string that PayDialog hands to the payment SDK.
 */
public class PayOrderBean {

    private String order_info;

    public String getOrder_info() {
        return order_info;
    }
}
