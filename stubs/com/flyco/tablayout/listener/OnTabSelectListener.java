package com.flyco.tablayout.listener;

/**
 * Stands in for FlycoTabLayout's tab-selection listener.
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
