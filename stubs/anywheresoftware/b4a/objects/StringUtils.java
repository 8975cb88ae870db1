// Stand-in for the B4A StringUtils library: text measuring.
package anywheresoftware.b4a.objects;

import android.text.StaticLayout;
import android.widget.TextView;

public class StringUtils {
    /** The height of the text laid out as the label lays it out, at the label's width. */
    public int MeasureMultilineTextHeight(TextView label, CharSequence text) {
        int width = label.getLayoutParams().width - label.getPaddingLeft() - label.getPaddingRight();
        return StaticLayout.Builder.obtain(text, 0, text.length(), label.getPaint(), width)
                .setIncludePad(label.getIncludeFontPadding())
                .setLineSpacing(label.getLineSpacingExtra(), label.getLineSpacingMultiplier())
                .setUseLineSpacingFromFallbacks(label.isFallbackLineSpacing())
                .setBreakStrategy(label.getBreakStrategy())
                .build().getHeight();
    }
}
