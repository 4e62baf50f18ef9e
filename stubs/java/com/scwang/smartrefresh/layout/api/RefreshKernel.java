// Stand-in for the SmartRefreshLayout library: only what the app's code uses.
package com.scwang.smartrefresh.layout.api;

/**
 * Handed to a header in onInitialized so it can ask things of its layout.
 */
public interface RefreshKernel {

    /**
     * Colour painted behind the header over the area the pull uncovers.
     */
    void requestDrawBackgoundForHeader(int backgroundColor);
}
