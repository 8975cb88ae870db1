/*
 * Builds the view for one comment row in a list. Initialize loads a layout into a full-screen root
 * panel, fills the labels and rating bar from the given comment adapter, and sizes the inner
 * panels to fit the comment text. The host then calls GetPanel to take the background panel and
 * GetContentHeight or GetContentWidth to size its slot. Initialize must run first, because the
 * other calls read views that the layout supplies.
 */
package valvinix.navazeshi.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.StringUtils;

public class cls_showkala2 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so all instances share one sub table; the first instance to initialize fills it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            // The BA is created once per instance; a second Initialize call reuses it.
            ba = new BA(_ba, this, htSubs, "valvinix.navazeshi.valvinix.cls_showkala2");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Either branch runs _class_globals, which replaces the view fields with fresh wrappers
        // before any layout is loaded.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", cls_showkala2.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _rootpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_comments = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_username = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_date = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_1 = null;
/**
 * Replaced by the caller's adapter in Initialize; the object created in _class_globals is only a
 * placeholder.
 */
public valvinix.navazeshi.valvinix.mcode._adapterlistcomments _commentsadapter = null;
public flm.b4a.ratingbar.RatingBar _ratingbar1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnreport = null;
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

public String  _btnreport_click() throws Exception{
 
    // Shows a fixed long-duration toast and does nothing else.
    __c.ToastMessageShow(BA.ObjectToCharSequence("گزارش محتوای نامناسب برای این پیام ارسال گردید."), __c.True);
      
    return "";
}

public String  _class_globals() throws Exception{
_rootpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_lbl_comments = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_username = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_date = new anywheresoftware.b4a.objects.LabelWrapper();
_pnl_1 = new anywheresoftware.b4a.objects.PanelWrapper();
_commentsadapter = new valvinix.navazeshi.valvinix.mcode._adapterlistcomments();
_ratingbar1 = new flm.b4a.ratingbar.RatingBar();
_btnreport = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
public int  _getcontentheight() throws Exception{
// Adds a 10dip margin to the panel height. For example, a 170px panel at density 2 gives 170 + 20
// = 190.
return _pnl_bk.getHeight()+__c.DipToCurrent(10);
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
// Detaches the panel from the root panel so the caller can add it to another parent, since an
// Android view may have only one parent. Each call returns the same object.
_pnl_bk.RemoveView();
return _pnl_bk;
}
public int  _getcontentwidth() throws Exception{
// Adds a 5dip margin to the panel width.
return _pnl_bk.getWidth()+__c.DipToCurrent(5);
}
public String  _initialize(anywheresoftware.b4a.BA _ba,valvinix.navazeshi.valvinix.mcode._adapterlistcomments _adapter) throws Exception{
innerInitialize(_ba);
_rootpanel.Initialize(ba,"");
// The root panel spans the whole screen, so sizes in the layout resolve against the screen
// dimensions.
_rootpanel.SetLayout(0,0,__c.PerXToCurrent(100.0F,ba),__c.PerYToCurrent(100.0F,ba));
// The layout supplies the panels, labels, rating bar and button used below.
_rootpanel.LoadLayout("L_showKala2",ba);
_commentsadapter = _adapter;
// Any failure while filling or sizing is logged, and Initialize still returns normally, which can
// leave the row only partly filled.
try {
_lbl_comments.setText(BA.ObjectToCharSequence(_commentsadapter.CommentText));
_lbl_date.setText(BA.ObjectToCharSequence(_commentsadapter.CommentDate));
_lbl_username.setText(BA.ObjectToCharSequence(_commentsadapter.CommenterName));
// An empty or non-numeric rate leaves the bar empty; the heights below are still set.
if (__c.IsNumber(_commentsadapter.Rate)) { 
// For a rate of "4.5", the bar shows 4.5 stars.
_ratingbar1.setRating((float) (Double.parseDouble(_commentsadapter.Rate)));};
// Disabled so the shown rating is display-only.
_ratingbar1.setEnabled(__c.False);
StringUtils _su = new StringUtils();
// Fit the comment label to the height of its text
_lbl_comments.setHeight(_su.MeasureMultilineTextHeight(_lbl_comments.getObject(),BA.ObjectToCharSequence(_lbl_comments.getText()))+__c.DipToCurrent(10));
// Stacks the comment, the date, a 10dip gap and the rating bar. At density 2, with a 60px comment,
// a 30px date and a 40px bar, this is 60 + 30 + 20 + 40 = 150.
_pnl_1.setHeight(_lbl_comments.getHeight()+_lbl_date.getHeight()+__c.DipToCurrent(10)+_ratingbar1.getHeight());
// The background panel gets the same height as pnl_1, and GetContentHeight adds its margin to this
// value.
_pnl_bk.setHeight(_lbl_comments.getHeight()+_lbl_date.getHeight()+__c.DipToCurrent(10)+_ratingbar1.getHeight());
 } 
       catch (Exception e) {
			// Only the exception text is logged; the comment's own fields are not.
			ba.setLastException(e);__c.LogImpl("331719440",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
public String  _pnl_bk_click() throws Exception{
return "";
}
public String  _ratingbar1_changed(float _rating) throws Exception{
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
