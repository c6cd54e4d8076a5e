// Replacement for SmartRefreshLayout 1.x (not served): RefreshHeader.
package refreshapi;

public interface HeaderPart extends RefreshPart {
}
