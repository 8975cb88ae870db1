/*
 * Builds one product row for a list of discounted items. _initialize loads the "L_RecTakhfifRow"
 * layout into a full-screen panel, and _show_data fills the row's labels and image from an
 * _adapterlistkala record. _getpanel then detaches _pnl_bk so a caller can place it, while
 * _getpanelbkheight and _getpanelbkwidth give its size plus a margin. Tapping the row hands the
 * stored record to act_showkala. _initialize must run first, because the other methods use views
 * that exist only after the layout is loaded.
 */
package valvinix.navazeshi.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class cls_rectakhfifrow extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub table is shared by every instance; only the first instance to initialize
     * fills it, and later ones reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // ba is created only on the first call, so calling _initialize again keeps the same BA and
        // only re-runs the globals reset below.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.navazeshi.valvinix.cls_rectakhfifrow");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Either branch runs _class_globals, which replaces every view field with a fresh,
        // uninitialized wrapper.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", valvinix.navazeshi.valvinix.cls_rectakhfifrow.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _mainpanel = null;
/**
 * Holds the record last passed to _show_data; the click handler and the catch block's log both
 * read it.
 */
public valvinix.navazeshi.valvinix.mcode._adapterlistkala _currentitem = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_darsad = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_price = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_fee = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_title = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_kala = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltopright = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblvahedpool = null;
public b4a.example.dateutils _dateutils = null;
public valvinix.navazeshi.valvinix.main _main = null;
public valvinix.navazeshi.valvinix.act_search _act_search = null;
public valvinix.navazeshi.valvinix.act_home _act_home = null;
public valvinix.navazeshi.valvinix.mcode _mcode = null;
public valvinix.navazeshi.valvinix.payment _payment = null;
public valvinix.navazeshi.valvinix.act_camera _act_camera = null;
public valvinix.navazeshi.valvinix.act_dastebandi _act_dastebandi = null;
public valvinix.navazeshi.valvinix.act_imageslideshow _act_imageslideshow = null;
public valvinix.navazeshi.valvinix.act_listkaladefault _act_listkaladefault = null;
public valvinix.navazeshi.valvinix.act_listkalamontakhab _act_listkalamontakhab = null;
public valvinix.navazeshi.valvinix.act_listkalastakhfifdar _act_listkalastakhfifdar = null;
public valvinix.navazeshi.valvinix.act_mysefaresh _act_mysefaresh = null;
public valvinix.navazeshi.valvinix.act_newaddress _act_newaddress = null;
public valvinix.navazeshi.valvinix.act_notif _act_notif = null;
public valvinix.navazeshi.valvinix.act_qavanin _act_qavanin = null;
public valvinix.navazeshi.valvinix.act_regcode _act_regcode = null;
public valvinix.navazeshi.valvinix.act_regmobile _act_regmobile = null;
public valvinix.navazeshi.valvinix.act_regusername _act_regusername = null;
public valvinix.navazeshi.valvinix.act_reptakhfifat _act_reptakhfifat = null;
public valvinix.navazeshi.valvinix.act_rizfactorshow _act_rizfactorshow = null;
public valvinix.navazeshi.valvinix.act_sabadkharid _act_sabadkharid = null;
public valvinix.navazeshi.valvinix.act_sabtfaktor _act_sabtfaktor = null;
public valvinix.navazeshi.valvinix.act_selectshobe _act_selectshobe = null;
public valvinix.navazeshi.valvinix.act_selpayment _act_selpayment = null;
public valvinix.navazeshi.valvinix.act_showkala _act_showkala = null;
public valvinix.navazeshi.valvinix.act_showmaindastebandi _act_showmaindastebandi = null;
public valvinix.navazeshi.valvinix.act_tamas _act_tamas = null;
public valvinix.navazeshi.valvinix.act_ticketlist _act_ticketlist = null;
public valvinix.navazeshi.valvinix.act_ticketsend _act_ticketsend = null;
public valvinix.navazeshi.valvinix.imagedownloader _imagedownloader = null;
public valvinix.navazeshi.valvinix.mycode _mycode = null;
public valvinix.navazeshi.valvinix.service_conection _service_conection = null;
public valvinix.navazeshi.valvinix.starter _starter = null;
public valvinix.navazeshi.valvinix.httputils2service _httputils2service = null;
/**
 * Each call resets the views and _currentitem to new empty objects and returns "", as every sub
 * here does.
 */
public String  _class_globals() throws Exception{
_mainpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_currentitem = new valvinix.navazeshi.valvinix.mcode._adapterlistkala();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_lbl_darsad = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_price = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_fee = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_title = new anywheresoftware.b4a.objects.LabelWrapper();
_img_kala = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lbltopright = new anywheresoftware.b4a.objects.LabelWrapper();
_lblvahedpool = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Adds 10 dip scaled to the screen density; for example, a 120 dip panel reports 130 dip worth of
 * pixels.
 */
public int  _getpanelbkheight() throws Exception{
return _pnl_bk.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(10);
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
 // detach the row panel so the caller can add it to its own parent
_pnl_bk.RemoveView();
// The same panel instance is returned on every call; after RemoveView it has no parent until the
// caller adds it.
return _pnl_bk;
}
public int  _getpanelbkwidth() throws Exception{
// The margin here is 5 dip, half the one added to the height.
return _pnl_bk.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent(5);
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
// The empty event name means mainpanel raises no events of its own.
_mainpanel.Initialize(ba,"");
_mainpanel.SetLayout(0,0,anywheresoftware.b4a.keywords.Common.PerXToCurrent(100.0f,ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent(100.0f,ba));
// The layout's views, including _pnl_bk, live inside mainpanel until _getpanel detaches _pnl_bk.
_mainpanel.LoadLayout("L_RecTakhfifRow",ba);
 // both labels take the top panel's background color
_lblvahedpool.setColor(valvinix.navazeshi.valvinix.mcode._theme.TopPanelBackColor);
_lbltopright.setColor(valvinix.navazeshi.valvinix.mcode._theme.TopPanelBackColor);
return "";
}
public String  _pnl_bk_click() throws Exception{
// The item is passed through a static field on act_showkala, so it is set before StartActivity; if
// _show_data never ran, this is the empty record from _class_globals.
valvinix.navazeshi.valvinix.act_showkala._currentkala = _currentitem;
anywheresoftware.b4a.keywords.Common.StartActivity(ba,valvinix.navazeshi.valvinix.act_showkala.getObject());
return "";
}
public String  _show_data(valvinix.navazeshi.valvinix.mcode._adapterlistkala _kala) throws Exception{
try {
_lblvahedpool.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence(valvinix.navazeshi.valvinix.mcode._vahedpool));
_currentitem = _kala;
_lbl_title.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence(_kala.FldN_Kala));
// A value that is not numeric throws and goes to the catch block; zero or a negative value takes
// the no-discount branch.
if (Double.parseDouble(_kala.FldFeeBadAzTakhfif)>0) { 
// NumberFormat2 here allows no fraction digits and uses grouping, so 150000 is shown as "150,000".
_lbl_price.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_kala.FldFeeBadAzTakhfif),0,0,0,anywheresoftware.b4a.keywords.Common.True)));
_lbl_fee.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_kala.FldFee),0,0,0,anywheresoftware.b4a.keywords.Common.True)));
 // discount percentage of the discounted price relative to the full price
long _darsad = (long) (100-((Double.parseDouble(_kala.FldFeeBadAzTakhfif)*100)/Double.parseDouble(_kala.FldFee)));
// The minimum of one integer digit makes a zero result show as "%0" rather than an empty string.
_lbl_darsad.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence("%"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_darsad,0,1,0,anywheresoftware.b4a.keywords.Common.True)));
_lbl_fee.setVisible(anywheresoftware.b4a.keywords.Common.True);
_lbl_darsad.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
// Without a discount, only the full fee is shown, in _lbl_price, and the other two labels are
// hidden.
_lbl_price.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_kala.FldFee),0,0,0,anywheresoftware.b4a.keywords.Common.True)));
_lbl_fee.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lbl_darsad.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
// A link of fewer than 5 characters after trimming, including an empty one, gets the bundled
// placeholder image.
if (_kala.FldLink.trim().length()<5) { 
_img_kala.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"nothing2.png").getObject());
 }else {
 // the link field holds a comma separated list of image addresses; only the first is shown
String[] _links = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_kala.FldLink);
if (_links.length>0) { 
valvinix.navazeshi.valvinix.mycode._loadimage(ba,_links[0],_img_kala);
// The image view is enabled only after a load was requested for it.
_img_kala.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 };
 } 
       catch (Exception e) {
			// Any failure above, such as a parse error or a null field, ends here; labels already
			// set keep their new text, the item name and exception text are logged, and the image
			// is disabled.
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("330736409",_currentitem.FldN_Kala,0);
_img_kala.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.LogImpl("330736411",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
 @Override
 public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		// Only "GETPANEL" is dispatched by name; any other sub name returns SubNotFound.
		BA.senderHolder.set(sender);
		return BA.fastSubCompare(sub, "GETPANEL") ? _getpanel() : BA.SubDelegator.SubNotFound;
}
}
