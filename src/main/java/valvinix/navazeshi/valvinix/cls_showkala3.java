/*
 * Builds the view that shows an item's description with a button placed below it. Initialize loads
 * a layout into a full-screen root panel, fills the description label from the item adapter, and
 * stretches the label and the background panel to fit the text. GetContentHeight reads the adapter
 * again and returns 0 for an empty description, so the host can give such an item no space.
 * GetPanel hands over the background panel, and Initialize must run before any of these calls.
 */
package valvinix.navazeshi.valvinix;

import android.widget.TextView;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.StringUtils;

public class cls_showkala3 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.navazeshi.valvinix.cls_showkala3");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", cls_showkala3.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _rootpanel = null;
/**
 * Kept after Initialize because GetContentHeight checks its description field again.
 */
public valvinix.navazeshi.valvinix.mcode._adapterlistkala _kalaadapter = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lbl_tozihat = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btn_showfulltext = null;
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

public String  _btn_showfulltext_click() throws Exception{
return "";
}
public String  _class_globals() throws Exception{
_rootpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_kalaadapter = new valvinix.navazeshi.valvinix.mcode._adapterlistkala();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_lbl_tozihat = new anywheresoftware.b4a.objects.B4XViewWrapper();
_btn_showfulltext = new anywheresoftware.b4a.objects.B4XViewWrapper();
return "";
}
public int  _getcontentheight() throws Exception{
// Stays 0 unless the description is non-empty.
int _ret = 0;
try {
// An item without a description takes no height
if ((_kalaadapter.FldTozihat).equals("") == false) { 
// For example, a 140px panel at density 1.5 gives 140 + 15 = 155.
_ret = _pnl_bk.getHeight()+__c.DipToCurrent(10);
};
 } 
       catch (Exception e) {
			// The exception is recorded but not logged, and the method returns 0.
			ba.setLastException(e);};
return _ret;
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
// Detaches the panel from the root panel so it can be added to another parent. Each call returns
// the same panel.
_pnl_bk.RemoveView();
return _pnl_bk;
}
public int  _getcontentwidth() throws Exception{
// Adds a 5dip margin to the panel width.
return _pnl_bk.getWidth()+__c.DipToCurrent(5);
}
public String  _initialize(anywheresoftware.b4a.BA _ba,valvinix.navazeshi.valvinix.mcode._adapterlistkala _adapter) throws Exception{
innerInitialize(_ba);
_rootpanel.Initialize(ba,"");
// The root panel covers the full screen, so the layout's sizes resolve against the screen
// dimensions.
_rootpanel.SetLayout(0,0,__c.PerXToCurrent(100.0F,ba),__c.PerYToCurrent(100.0F,ba));
_rootpanel.LoadLayout("L_showKala3",ba);
// Set before the try, so the button keeps the theme colour even if filling the text fails.
_btn_showfulltext.setTextColor(mcode._theme.TopPanelBackColor);
_kalaadapter = _adapter;
try {
_lbl_tozihat.setText(BA.ObjectToCharSequence(_kalaadapter.FldTozihat));
StringUtils _su = new StringUtils();
// The label is sized to the exact measured text height, with no extra padding.
_lbl_tozihat.setHeight(_su.MeasureMultilineTextHeight((TextView)(_lbl_tozihat.getObject()),BA.ObjectToCharSequence(_lbl_tozihat.getText())));
// Puts the button directly under the label's last line.
_btn_showfulltext.setTop(_lbl_tozihat.getTop()+_lbl_tozihat.getHeight());
// Panel height is the label's top offset, plus the label height, plus the button height. For
// example, 10 + 90 + 40 = 140.
_pnl_bk.setHeight(_lbl_tozihat.getHeight()+_lbl_tozihat.getTop()+_btn_showfulltext.getHeight());
 } 
       catch (Exception e) {
			// Logs the item's name first, so the failing item can be found, and then the exception
			// text.
			ba.setLastException(e);__c.LogImpl("332243725",_adapter.FldN_Kala,0);
			__c.LogImpl("332243726",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
public String  _pnl_bk_click() throws Exception{
return "";
}
// Only GetPanel can be called by name
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is stored before dispatch so the called sub can read it.
BA.senderHolder.set(sender);
// Any name other than GETPANEL returns SubNotFound.
return BA.fastSubCompare(sub, "GETPANEL") ? _getpanel() : BA.SubDelegator.SubNotFound;
}
}
