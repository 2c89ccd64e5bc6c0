/*
 * Mutable holder for a goods id, an order type and a price. The three-argument constructor sets
 * all three fields. The one-argument constructor sets only the id, which leaves orderType at 0 and
 * goodsPrice at 0.0 until their setters run.
 */
package vip.bless.ijob.moudle.hire.bean;

public class PayGoodsInfoBean {

    private int goodsId;
    private int orderType;

    private double goodsPrice;


    public PayGoodsInfoBean(int goodsId, int orderType, double goodsPrice) {
        this.goodsId = goodsId;
        this.orderType = orderType;
        this.goodsPrice = goodsPrice;
    }

    public PayGoodsInfoBean(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }
}
