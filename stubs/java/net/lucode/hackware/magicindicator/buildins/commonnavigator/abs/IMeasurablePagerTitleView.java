// Stand-in for MagicIndicator 1.7.0 (hackware1993, net.lucode.hackware.magicindicator), which is served
// only from JitPack, not from a registry reached here: a title that can tell where its content (the text) lies inside
// it, in its own coordinates; badges and indicators align to it.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {

    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
