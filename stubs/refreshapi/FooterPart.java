// Replacement for SmartRefreshLayout 1.x (not served): RefreshFooter.
package refreshapi;

public interface FooterPart extends RefreshPart {
}
