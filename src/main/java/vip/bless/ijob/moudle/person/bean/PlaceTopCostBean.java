package vip.bless.ijob.moudle.person.bean;

/**
 * One top placement plan. price arrives as a string like VipCostBean's; type is the order type
 * that paying for this plan creates.
 */
public class PlaceTopCostBean {

    private String title;
    private String price;
    private int type;

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public int getType() {
        return type;
    }
}
