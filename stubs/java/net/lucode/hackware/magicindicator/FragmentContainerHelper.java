// Stand-in for MagicIndicator 1.7.0 (hackware1993, net.lucode.hackware.magicindicator), which is served
// only from JitPack, not from a registry reached here: drives MagicIndicators without a ViewPager (the
// caller switches its own content). Selecting an index settles the navigators on it; -1 selects none.
package net.lucode.hackware.magicindicator;

public class FragmentContainerHelper {

    private final MagicIndicator[] mMagicIndicators;

    public FragmentContainerHelper(MagicIndicator... magicIndicators) {
        mMagicIndicators = magicIndicators;
    }

    public void handlePageSelected(int selectedIndex) {
        for (MagicIndicator indicator : mMagicIndicators) {
            indicator.onPageSelected(selectedIndex);
            if (selectedIndex >= 0) {
                indicator.onPageScrolled(selectedIndex, 0f, 0);
            }
        }
    }
}
