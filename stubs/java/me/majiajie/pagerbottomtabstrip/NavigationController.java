// Stand-in for PagerBottomTabStrip 2.4.0 (tyzlmjj, me.majiajie.pagerbottomtabstrip), whose androidX build
// is not served by a registry reached here: what PageNavigationView.custom().build() returns: it selects items
// (a tap selects too), tells the listeners, and hides or shows the bar.
package me.majiajie.pagerbottomtabstrip;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.SimpleTabItemSelectedListener;

public class NavigationController {

    private final PageNavigationView mNavigationView;
    private final List<BaseTabItem> mItems;
    private final List<SimpleTabItemSelectedListener> mListeners = new ArrayList<>();
    private int mSelected = -1;

    NavigationController(PageNavigationView navigationView, List<BaseTabItem> items) {
        mNavigationView = navigationView;
        mItems = items;
    }

    public void addSimpleTabItemSelectedListener(SimpleTabItemSelectedListener listener) {
        mListeners.add(listener);
    }

    /** Selects the item at index and tells the listeners when the selection changed. */
    public void setSelect(int index) {
        select(index, true);
    }

    void select(int index, boolean notify) {
        if (index < 0 || index >= mItems.size() || index == mSelected) {
            return;
        }
        int old = mSelected;
        mSelected = index;
        for (int i = 0; i < mItems.size(); i++) {
            mItems.get(i).setChecked(i == index);
        }
        if (notify) {
            for (SimpleTabItemSelectedListener listener : new ArrayList<>(mListeners)) {
                listener.onSelected(index, old);
            }
        }
    }

    public int getSelected() {
        return mSelected;
    }

    /** Slides the bar down out of its place; the space it takes stays. */
    public void hideBottomLayout() {
        mNavigationView.animate().translationY(mNavigationView.getHeight()).setDuration(300).start();
    }

    public void showBottomLayout() {
        mNavigationView.animate().translationY(0).setDuration(300).start();
    }
}
