// Stand-in for the B4A runtime's B4XViewWrapper: any view, with the text members of a TextView.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.widget.TextView;

public class B4XViewWrapper extends ViewWrapper<View> {
    public void setText(CharSequence text) {
        ((TextView) getObject()).setText(text);
    }

    public String getText() {
        return ((TextView) getObject()).getText().toString();
    }

    public void setTextColor(int color) {
        ((TextView) getObject()).setTextColor(color);
    }
}
