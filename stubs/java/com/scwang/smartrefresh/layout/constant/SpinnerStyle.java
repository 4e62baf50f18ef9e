// Stand-in for the SmartRefreshLayout library: only what the app's code uses.
package com.scwang.smartrefresh.layout.constant;

/**
 * How a header moves: Translate, the only style here, slides it in with the content.
 */
public enum SpinnerStyle {
    Translate
}
