// Stand-in for the B4A runtime's HorizontalScrollViewWrapper: a HorizontalScrollView over one panel.
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import anywheresoftware.b4a.BA;

public class HorizontalScrollViewWrapper extends ViewWrapper<HorizontalScrollView> {
    /**
     * No event name is taken, so no ScrollChanged events fire, unlike B4A.
     */
    public void Initialize(BA ba, int width) {
        setObject(new HorizontalScrollView(ba.context));
        getObject().addView(new FrameLayout(ba.context), layoutParams(0, 0, width, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public PanelWrapper getPanel() {
        PanelWrapper panel = new PanelWrapper();
        panel.setObject((ViewGroup) getObject().getChildAt(0));
        return panel;
    }
}
