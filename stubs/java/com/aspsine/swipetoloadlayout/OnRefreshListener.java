/* Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout): only the members the app calls. */
package com.aspsine.swipetoloadlayout;

/** Called when a refresh starts. */
public interface OnRefreshListener {
    void onRefresh();
}
