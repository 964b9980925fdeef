// Stand-in for com.roughike.bottombar.OnTabSelectListener of the BottomBar library
// (com.roughike:bottom-bar), which no registry serves.
package com.roughike.bottombar;

import android.support.annotation.IdRes;

/**
 * Told the id of the tab the user selected.
 */
public interface OnTabSelectListener {
    void onTabSelected(@IdRes int tabId);
}
