// Stand-in for the B4A runtime's ViewWrapper: sizes and state of one view. Sizes live in the
// view's layout parameters, so they hold before the view is laid out.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import anywheresoftware.b4a.AbsObjectWrapper;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    static FrameLayout.LayoutParams layoutParams(int left, int top, int width, int height) {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height);
        lp.leftMargin = left;
        lp.topMargin = top;
        return lp;
    }

    private ViewGroup.MarginLayoutParams params() {
        return (ViewGroup.MarginLayoutParams) getObject().getLayoutParams();
    }

    public void SetLayout(int left, int top, int width, int height) {
        getObject().setLayoutParams(layoutParams(left, top, width, height));
    }

    public int getWidth() {
        return params().width;
    }

    public void setWidth(int width) {
        ViewGroup.MarginLayoutParams lp = params();
        lp.width = width;
        getObject().setLayoutParams(lp);
    }

    public int getHeight() {
        return params().height;
    }

    public void setHeight(int height) {
        ViewGroup.MarginLayoutParams lp = params();
        lp.height = height;
        getObject().setLayoutParams(lp);
    }

    public int getTop() {
        return params().topMargin;
    }

    public void setTop(int top) {
        ViewGroup.MarginLayoutParams lp = params();
        lp.topMargin = top;
        getObject().setLayoutParams(lp);
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setEnabled(boolean enabled) {
        getObject().setEnabled(enabled);
    }

    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }

    public void RemoveView() {
        ViewGroup parent = (ViewGroup) getObject().getParent();
        if (parent != null) parent.removeView(getObject());
    }
}
