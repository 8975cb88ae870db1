/*
 * Reads assets/kala.json once and lays out its three product lists in one vertical scroll view:
 * the takhfif cards side by side in a horizontal row, the montakhab cards in a second row, then
 * the group cards stacked below. Each JSON item becomes a product record through _tokala before
 * its card's _show_data. A running _top carries the vertical position from one section to the
 * next, so the sections must be built in this order.
 */
package valvinix.navazeshi.valvinix;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.HorizontalScrollViewWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The app's start: a row of discounted products, a row of selected products, then the products of
 * a group, all from assets/kala.json.
 */
public class main extends Activity {
public BA activityBA;
public ScrollViewWrapper _scrollview1 = null;
public HorizontalScrollViewWrapper _hsv_takhfif = null;
public HorizontalScrollViewWrapper _hsv_montakhab = null;

public static Class<?> getObject() {
return main.class;
}
@Override
protected void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
activityBA = new BA(this);
try {
_activity_create(true);
} catch (Exception e) {
throw new RuntimeException(e);
}
}
public String _activity_create(boolean _firsttime) throws Exception{
// getJSONArray throws if any of the three keys is missing, and onCreate rethrows that as a
// RuntimeException.
JSONObject _kala = new JSONObject(Common.File.ReadString(Common.File.getDirAssets(),"kala.json"));
_scrollview1 = new ScrollViewWrapper();
_scrollview1.Initialize(activityBA,0);
setContentView(_scrollview1.getObject());
_hsv_takhfif = new HorizontalScrollViewWrapper();
_hsv_takhfif.Initialize(activityBA,0);
_hsv_montakhab = new HorizontalScrollViewWrapper();
_hsv_montakhab.Initialize(activityBA,0);
int _top = 0;
int _left = 0;
// A row takes the height of its last card; an empty takhfif list leaves the first row 0 wide and 0
// high.
int _height = 0;
JSONArray _list = _kala.getJSONArray("takhfif");
for (int _i = 0; _i < _list.length(); _i++) {
cls_rectakhfifrow _card = new cls_rectakhfifrow();
_card._initialize(activityBA);
_card._show_data(_tokala(_list.getJSONObject(_i)));
mycode._addpanel(_hsv_takhfif.getPanel(),_card._getpanel(),_left,0);
// The width measure includes a gap after the card, so three cards 100 px wide with a 5 px gap
// leave _left at 315.
_left = _left+_card._getpanelbkwidth();
_height = _card._getpanelbkheight();
}
_top = _addrow(_hsv_takhfif,_left,_height,_top);
_left = 0;
_list = _kala.getJSONArray("montakhab");
for (int _i = 0; _i < _list.length(); _i++) {
cls_reckalamontakhabrow _card = new cls_reckalamontakhabrow();
_card._initialize(activityBA);
_card._show_data(_tokala(_list.getJSONObject(_i)));
mycode._addpanel(_hsv_montakhab.getPanel(),_card._getpanel(),_left,0);
_left = _left+_card._getpanelwidth();
_height = _card._getpanelheight();
}
_top = _addrow(_hsv_montakhab,_left,_height,_top);
_list = _kala.getJSONArray("group");
for (int _i = 0; _i < _list.length(); _i++) {
cls_reckalagroupitem _card = new cls_reckalagroupitem();
_card._initialize(activityBA);
_card._show_data(_tokala(_list.getJSONObject(_i)));
mycode._addpanel(_scrollview1.getPanel(),_card._getpanel(),0,_top);
_top = _top+_card._getpanelheight();
}
_scrollview1.getPanel().setHeight(_top);
return "";
}
/**
 * Adds a row of cards, as wide as its cards, across the screen at the given top; returns the top
 * below it.
 */
public int _addrow(HorizontalScrollViewWrapper _row, int _width, int _height, int _top) throws Exception{
_row.getPanel().setWidth(_width);
// The row spans the full screen width and scrolls sideways within it, because its panel was made
// as wide as all its cards.
_scrollview1.getPanel().AddView(_row.getObject(),0,_top,Common.PerXToCurrent(100.0F,activityBA),_height);
return _top+_height;
}
/**
 * Each of the six keys is required: getString throws JSONException if one is missing, and it
 * returns a JSON number as text, so prices stay strings.
 */
public static mcode._adapterlistkala _tokala(JSONObject _item) throws Exception{
mcode._adapterlistkala _kala = new mcode._adapterlistkala();
_kala.FldN_Kala = _item.getString("FldN_Kala");
_kala.FldFee = _item.getString("FldFee");
_kala.FldFeeBadAzTakhfif = _item.getString("FldFeeBadAzTakhfif");
_kala.FldFeeCall = _item.getString("FldFeeCall");
_kala.FldLink = _item.getString("FldLink");
_kala.FldTozihat = _item.getString("FldTozihat");
return _kala;
}
}
