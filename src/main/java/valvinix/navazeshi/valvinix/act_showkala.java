/*
 * Stacks blocks top to bottom in one vertical scroll view for the record in _currentkala, which
 * must be set before the activity is created. A running _top grows by each block's content height,
 * and the inner panel is finally given that total so every block can be scrolled to.
 */
package valvinix.navazeshi.valvinix;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ScrollViewWrapper;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The product screen, opened by a tap on a product card: the description of _currentkala, then its
 * comments from assets/comments.json.
 */
public class act_showkala extends Activity {
/**
 * Static, so a tapped product card can store its record here before this activity starts.
 */
public static mcode._adapterlistkala _currentkala = null;
public BA activityBA;
public ScrollViewWrapper _scrollview1 = null;

public static Class<?> getObject() {
return act_showkala.class;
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
_scrollview1 = new ScrollViewWrapper();
_scrollview1.Initialize(activityBA,0);
setContentView(_scrollview1.getObject());
int _top = 0;
cls_showkala3 _tozihat = new cls_showkala3();
_tozihat._initialize(activityBA,_currentkala);
// An empty description yields a content height of 0, so no block is added and _top stays 0.
if (_tozihat._getcontentheight()>0) {
mycode._addpanel(_scrollview1.getPanel(),_tozihat._getpanel(),0,_top);
_top = _top+_tozihat._getcontentheight();
}
// A product with no entry in comments.json has no comments.
JSONArray _comments = new JSONObject(Common.File.ReadString(Common.File.getDirAssets(),"comments.json")).optJSONArray(_currentkala.FldN_Kala);
for (int _i = 0; _comments != null && _i < _comments.length(); _i++) {
JSONObject _item = _comments.getJSONObject(_i);
mcode._adapterlistcomments _comment = new mcode._adapterlistcomments();
_comment.CommentText = _item.getString("CommentText");
_comment.CommentDate = _item.getString("CommentDate");
_comment.CommenterName = _item.getString("CommenterName");
_comment.Rate = _item.getString("Rate");
cls_showkala2 _card = new cls_showkala2();
_card._initialize(activityBA,_comment);
mycode._addpanel(_scrollview1.getPanel(),_card._getpanel(),0,_top);
_top = _top+_card._getcontentheight();
}
// Example: a 300 px description and two 120 px comment cards give a panel height of 540.
_scrollview1.getPanel().setHeight(_top);
return "";
}
}
