/*
 * Marquee item whose message is the same fixed text for every instance.
 */
package vip.bless.ijob.moudle.hire.bean;

import com.sunfusheng.marqueeview.IMarqueeItem;

public class MarqueeBean implements IMarqueeItem {
    @Override
    public CharSequence marqueeMessage() {
       return "江山那先有新的招聘需求 2019-10-22";
    }
}
