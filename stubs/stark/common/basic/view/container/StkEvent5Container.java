// Stand-in for the maker's framework: the second ad/event container (home); the ad stand-in
// leaves it empty.
package stark.common.basic.view.container;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class StkEvent5Container extends FrameLayout {
    public StkEvent5Container(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
