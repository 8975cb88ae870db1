// Stand-in for the RichString library: styled text over a SpannableStringBuilder.
package anywheresoftware.b4a.agraham.richstring;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;

import anywheresoftware.b4a.AbsObjectWrapper;

public class RichStringBuilder {
    public static class RichString extends AbsObjectWrapper<SpannableStringBuilder> {
        public void Initialize(CharSequence text) {
            setObject(new SpannableStringBuilder(text));
        }

        public void Strikethrough(int start, int end) {
            getObject().setSpan(new StrikethroughSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        public void Color(int color, int start, int end) {
            getObject().setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        public int getLength() {
            return getObject().length();
        }
    }
}
