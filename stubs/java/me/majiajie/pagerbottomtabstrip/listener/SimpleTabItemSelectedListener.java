// Stand-in for PagerBottomTabStrip 2.4.0 (tyzlmjj, me.majiajie.pagerbottomtabstrip), whose androidX build
// is not served by a registry reached here: told when the selected item changes.
package me.majiajie.pagerbottomtabstrip.listener;

public interface SimpleTabItemSelectedListener {

    /**
     * @param index the item now selected
     * @param old   the item selected before
     */
    void onSelected(int index, int old);
}
