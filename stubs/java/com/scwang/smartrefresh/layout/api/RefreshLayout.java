// Stand-in for the SmartRefreshLayout library: only what the app's code uses.
package com.scwang.smartrefresh.layout.api;

/**
 * The refresh layout as headers and listeners see it.
 */
public interface RefreshLayout {

    boolean isRefreshing();
}
