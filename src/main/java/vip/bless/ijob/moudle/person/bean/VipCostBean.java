package vip.bless.ijob.moudle.person.bean;

/**
 * One VIP plan. price and type arrive as strings (the member centre parses them); count is the
 * number of posts or views the plan gives, day_count the daily limit.
 */
public class VipCostBean {

    private String title;
    private String price;
    private String unit;
    private int count;
    private String type;
    private int day_count;

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getUnit() {
        return unit;
    }

    public int getCount() {
        return count;
    }

    public String getType() {
        return type;
    }

    public int getDay_count() {
        return day_count;
    }
}
