package vip.bless.ijob.moudle.person.api;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

/**
 * Spends one VIP count on a goods item: infoId goes out as info_id, type is the order type of
 * PayGoodsInfoBean and payment its price.
 */
public final class VipPayApi implements IRequestApi {

    @HttpRename("info_id")
    private int infoId;

    private int type;

    private double payment;

    public VipPayApi setInfoId(int infoId) {
        this.infoId = infoId;
        return this;
    }

    public VipPayApi setType(int type) {
        this.type = type;
        return this;
    }

    public VipPayApi setPayment(double payment) {
        this.payment = payment;
        return this;
    }

    @Override
    public String getApi() {
        return "/payment/UseVipCount";
    }
}
