package valvinix.navazeshi.valvinix;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.StaticLayout;
import android.util.TypedValue;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * The app's shared code used by the cards.
 */
public class mycode {
/**
 * Fetches the link off the UI thread and shows the decoded bitmap on the UI thread. A failed fetch
 * is logged and leaves the view as it was.
 */
public static String _loadimage(BA _ba, final String _link, final ImageViewWrapper _imageview) throws Exception{
// One thread per call. The call returns before the image arrives.
new Thread(() -> {
try (InputStream _in = new URL(_link).openStream()) {
final Bitmap _bitmap = BitmapFactory.decodeStream(_in);
// decodeStream gives null for data that is not an image. Throwing sends that case to the same log
// as a network failure.
if (_bitmap == null) throw new IOException("not an image: " + _link);
// Views may be changed only on the UI thread.
new Handler(Looper.getMainLooper()).post(() -> _imageview.setBitmap(_bitmap));
 }
       catch (Exception e) {
anywheresoftware.b4a.keywords.Common.LogImpl("", e.toString(), 0);
 }
}).start();
return "";
}
/**
 * Lowers the label's text size step by step until its text, broken into lines as the label breaks
 * it, fits in the given number of lines at the label's width.
 */
public static String _fit_label_txtline(BA _ba, LabelWrapper _lbl, int _lines) throws Exception{
TextView _tv = _lbl.getObject();
int _width = _lbl.getWidth() - _tv.getPaddingLeft() - _tv.getPaddingRight();
// This measures with the label's own paint and break strategy, so the count matches what it draws.
// The loop ends at 1 px at the latest.
while (_tv.getTextSize() > 1 && StaticLayout.Builder.obtain(_tv.getText(), 0, _tv.getText().length(), _tv.getPaint(), _width).setBreakStrategy(_tv.getBreakStrategy()).build().getLineCount() > _lines) {
// getTextSize is in pixels, so the new size is set in pixels too. The default unit would scale it
// again.
_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, _tv.getTextSize() - 1);
}
return "";
}
/**
 * Adds a card's panel to a parent panel at the given position, at the card's own size.
 */
public static String _addpanel(PanelWrapper _parent, PanelWrapper _panel, int _left, int _top) throws Exception{
_parent.AddView(_panel.getObject(),_left,_top,_panel.getWidth(),_panel.getHeight());
return "";
}
}
