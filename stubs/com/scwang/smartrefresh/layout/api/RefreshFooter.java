// Replacement for SmartRefreshLayout 1.x (not served): RefreshFooter.
package com.scwang.smartrefresh.layout.api;

/**
 * Unlike the library's footer, this interface has no setNoMoreData.
 */
public interface RefreshFooter extends RefreshInternal {
}
