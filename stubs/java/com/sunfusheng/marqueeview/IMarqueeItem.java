// Stand-in for MarqueeView 1.4.1 (sunfusheng, com.sunfusheng.marqueeview), which no registry reached here
// serves: an item that tells the text the marquee shows for it.
package com.sunfusheng.marqueeview;

public interface IMarqueeItem {

    CharSequence marqueeMessage();
}
