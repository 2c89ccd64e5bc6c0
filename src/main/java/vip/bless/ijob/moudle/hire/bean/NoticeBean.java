package vip.bless.ijob.moudle.hire.bean;

import com.sunfusheng.marqueeview.IMarqueeItem;

/**
 * One notice from /index/getNotice. The marquee shows its content line.
 */
public class NoticeBean implements IMarqueeItem {

    private String content;

    @Override
    public CharSequence marqueeMessage() {
        return content;
    }
}
