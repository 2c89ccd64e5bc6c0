// Stand-in for MagicIndicator 1.7.0 (hackware1993, net.lucode.hackware.magicindicator), which is served
// only from JitPack, not from a registry reached here: one title of a CommonNavigator. It is told when it is selected
// or deselected, and how far the pager has scrolled onto it (enter) or away from it (leave).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** leavePercent runs from 0 (still fully current) to 1 (fully left). */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** enterPercent runs from 0 (not current) to 1 (fully current). */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
