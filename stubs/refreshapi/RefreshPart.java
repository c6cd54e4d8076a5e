// Replacement for SmartRefreshLayout 1.x (not served): the common header/footer type.
package refreshapi;

import refreshpart.PartView;

public interface RefreshPart extends PartView {
}
