// Stand-in for MagicIndicator 1.7.0 (hackware1993, net.lucode.hackware.magicindicator), which is served
// only from JitPack, not from a registry reached here: the edge of a title's content that a badge is placed from.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

public enum BadgeAnchor {
    /** Right edge of the title's text (an x position). */
    CONTENT_RIGHT,
    /** Top edge of the title's text (a y position). */
    CONTENT_TOP
}
