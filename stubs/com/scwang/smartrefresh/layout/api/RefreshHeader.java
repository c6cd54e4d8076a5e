// Replacement for SmartRefreshLayout 1.x (not served): RefreshHeader.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends RefreshInternal {
}
