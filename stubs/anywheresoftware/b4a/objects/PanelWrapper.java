// Stand-in for the B4A runtime's PanelWrapper: a FrameLayout that holds views at given positions
// and loads layout files, binding their views to the module's fields and click subs.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
    /**
     * The event name is ignored here, so no Touch or Click events fire, unlike B4A panels.
     */
    public void Initialize(BA ba, String eventName) {
        setObject(new FrameLayout(ba.context));
    }

    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, layoutParams(left, top, width, height));
    }

    /**
     * Inflates an Android layout resource, unlike B4A, which loads designer layout files.
     */
    public void LoadLayout(String layoutFile, BA ba) throws Exception {
        Context context = getObject().getContext();
        int id = context.getResources().getIdentifier(layoutFile.toLowerCase(), "layout", context.getPackageName());
        LayoutInflater.from(context).inflate(id, getObject(), true);
        bind(getObject(), ba);
    }

    @SuppressWarnings("unchecked")
    private static void bind(View view, final BA ba) throws Exception {
        if (view.getId() != View.NO_ID) {
            final String name = view.getResources().getResourceEntryName(view.getId());
            ((AbsObjectWrapper<View>) ba.eventsTarget.getClass().getField("_" + name).get(ba.eventsTarget)).setObject(view);
            if (ba.subExists(name + "_click")) {
                view.setOnClickListener(v -> ba.raiseEvent2(v, false, name + "_click", false));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) bind(group.getChildAt(i), ba);
        }
    }
}
