// Stand-in for the B4A runtime's ScrollViewWrapper: a vertical ScrollView over one panel.
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
    public void Initialize(BA ba, int height) {
        setObject(new ScrollView(ba.context));
        getObject().addView(new FrameLayout(ba.context), layoutParams(0, 0, ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    public PanelWrapper getPanel() {
        PanelWrapper panel = new PanelWrapper();
        panel.setObject((ViewGroup) getObject().getChildAt(0));
        return panel;
    }
}
