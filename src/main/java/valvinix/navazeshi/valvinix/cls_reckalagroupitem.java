/*
 * Builds one product card for a list and hands it to a host. _initialize loads the
 * "L_RecKalaGroupItem" layout into a root panel. _show_data then fills the card's labels and image
 * from a product record. The host takes the filled card through _getpanel, either directly or by
 * name via callSub "GETPANEL", and can space cards using _getpanelheight and _getpanelwidth.
 * Tapping the card passes the stored record to act_showkala through a static field and opens that
 * activity. _initialize must run before the other methods, because class_globals creates the view
 * wrappers and the layout load fills them.
 */
package valvinix.navazeshi.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.richstring.RichStringBuilder;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class cls_reckalagroupitem extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so every instance shares this table; only the first innerInitialize fills it from
     * this class's methods.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public PanelWrapper _rootpanel = null;
    /**
     * The record passed to the latest _show_data call; the click handler reads it, so a card opens
     * whatever product it last showed.
     */
    public mcode._adapterlistkala _currentitem = null;
    public PanelWrapper _pnl_bk = null;
    public LabelWrapper _lbl_darsad = null;
    public LabelWrapper _lbl_price = null;
    public LabelWrapper _lbl_fee = null;
    public LabelWrapper _lbl_title = null;
    public ImageViewWrapper _img_kala = null;
    public LabelWrapper _lblvahedpool = null;
    /**
     * One RichString per card, re-initialized on every _show_data call rather than built anew.
     */
    public RichStringBuilder.RichString _richfee = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public act_search _act_search = null;
    public act_home _act_home = null;
    public mcode _mcode = null;
    public payment _payment = null;
    public act_camera _act_camera = null;
    public act_dastebandi _act_dastebandi = null;
    public act_imageslideshow _act_imageslideshow = null;
    public act_listkaladefault _act_listkaladefault = null;
    public act_listkalamontakhab _act_listkalamontakhab = null;
    public act_listkalastakhfifdar _act_listkalastakhfifdar = null;
    public act_mysefaresh _act_mysefaresh = null;
    public act_newaddress _act_newaddress = null;
    public act_notif _act_notif = null;
    public act_qavanin _act_qavanin = null;
    public act_regcode _act_regcode = null;
    public act_regmobile _act_regmobile = null;
    public act_regusername _act_regusername = null;
    public act_reptakhfifat _act_reptakhfifat = null;
    public act_rizfactorshow _act_rizfactorshow = null;
    public act_sabadkharid _act_sabadkharid = null;
    public act_sabtfaktor _act_sabtfaktor = null;
    public act_selectshobe _act_selectshobe = null;
    public act_selpayment _act_selpayment = null;
    public act_showkala _act_showkala = null;
    public act_showmaindastebandi _act_showmaindastebandi = null;
    public act_tamas _act_tamas = null;
    public act_ticketlist _act_ticketlist = null;
    public act_ticketsend _act_ticketsend = null;
    public imagedownloader _imagedownloader = null;
    public mycode _mycode = null;
    public service_conection _service_conection = null;
    public starter _starter = null;
    public httputils2service _httputils2service = null;

    /**
     * The BA is created only once per instance, so a second call reuses it but still reruns
     * class_globals below.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.navazeshi.valvinix.cls_reckalagroupitem");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Both branches end in _class_globals; in shell mode it is called by reflection, otherwise
        // through the event system.
        if (BA.isShellModeRuntimeCheck(ba))
			 this.getClass().getMethod("_class_globals", cls_reckalagroupitem.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

	public String _class_globals() throws Exception{
_rootpanel = new PanelWrapper();
_currentitem = new mcode._adapterlistkala();
_pnl_bk = new PanelWrapper();
_lbl_darsad = new LabelWrapper();
_lbl_price = new LabelWrapper();
_lbl_fee = new LabelWrapper();
_lbl_title = new LabelWrapper();
_img_kala = new ImageViewWrapper();
_lblvahedpool = new LabelWrapper();
_richfee = new RichStringBuilder.RichString();
return "";
}
/**
 * Adds a 10dip gap below the card so stacked cards do not touch.
 */
public int  _getpanelheight() throws Exception{
return _pnl_bk.getHeight()+__c.DipToCurrent(10);
}
public PanelWrapper  _getpanel() throws Exception{
// Detaches the card from the layout's parent first, since an Android view can have only one parent
// and the caller will add it elsewhere.
_pnl_bk.RemoveView();
return _pnl_bk;
}
public int  _getpanelwidth() throws Exception{
// Adds 5dip of horizontal spacing between cards; _getpanelheight adds 10dip below.
return _pnl_bk.getWidth()+__c.DipToCurrent(5);
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
_rootpanel.Initialize(ba,"");
// The root panel spans the full width and height before the layout loads, so the layout is sized
// against it.
_rootpanel.SetLayout(0,0,__c.PerXToCurrent(100.0F,ba),__c.PerYToCurrent(100.0F,ba));
_rootpanel.LoadLayout("L_RecKalaGroupItem",ba);
return "";
}
public String  _pnl_bk_click() throws Exception{
// The static field must be set before StartActivity so the new activity finds this card's record;
// the last card tapped wins.
act_showkala._currentkala = _currentitem;
__c.StartActivity(ba,act_showkala.getObject());
return "";
}
/**
 * The whole body is guarded: a failure such as a non-numeric fee string stops filling at that
 * point, logs the product name and the error, and disables the image view. Labels set before the
 * failure keep their new text.
 */
public String  _show_data(mcode._adapterlistkala _adlkala) throws Exception{
try {
_lblvahedpool.setText(BA.ObjectToCharSequence(mcode._vahedpool));
_currentitem = _adlkala;
_lbl_title.setText(BA.ObjectToCharSequence(_adlkala.FldN_Kala));
// Runs after the title text is set, so it acts on this product's name.
mycode._fit_label_txtline(ba,_lbl_title,1);
// A positive discounted fee selects the sale display: the discounted price, the original fee
// struck through, and a percentage.
if (Double.parseDouble(_adlkala.FldFeeBadAzTakhfif)>0.0) { 
_lbl_price.setText(BA.ObjectToCharSequence(__c.NumberFormat2(Double.parseDouble(_adlkala.FldFeeBadAzTakhfif),0,0,0,true)));
 // original fee shown struck through in grey
_richfee.Initialize(BA.ObjectToCharSequence(__c.NumberFormat(Double.parseDouble(_adlkala.FldFee),0,3)));
_richfee.Strikethrough(0,_richfee.getLength());
_richfee.Color(-7895161,0,_richfee.getLength());
_lbl_fee.setText(BA.ObjectToCharSequence(_richfee.getObject()));
 // discount percentage
long _darsadtakhfif = (long) (100.0-Double.parseDouble(_adlkala.FldFeeBadAzTakhfif)*100.0/Double.parseDouble(_adlkala.FldFee));
_lbl_darsad.setText(BA.ObjectToCharSequence("%"+__c.NumberFormat2(_darsadtakhfif,0,1,0,true)));
_lbl_fee.setVisible(true);
_lbl_darsad.setVisible(true);
 }else {
// Without a discount only the plain fee is shown, and the struck fee and percentage labels are
// hidden.
_lbl_price.setText(BA.ObjectToCharSequence(__c.NumberFormat2(Double.parseDouble(_adlkala.FldFee),0,0,0,true)));
_lbl_fee.setVisible(false);
_lbl_darsad.setVisible(false);
 }
// A link string under 5 characters after trimming counts as having no image, so the bundled
// placeholder is shown.
if (_adlkala.FldLink.trim().length()<5) { 
_img_kala.setBitmap(__c.LoadBitmap(__c.File.getDirAssets(),"nothing2.png").getObject());
 }else {
// FldLink can hold several comma-separated links; only the first one is loaded into the card.
String[] _links = __c.Regex.Split(",",_adlkala.FldLink);
if (_links.length>0) { 
mycode._loadimage(ba,_links[0],_img_kala);
_img_kala.setEnabled(true);
 }
 }
// Checked last, so when FldFeeCall is "1" it overrides the visibility set by the price branches:
// the fee label shows a fixed message, and the price and currency labels are hidden.
if (_adlkala.FldFeeCall.equals(BA.NumberToString(1))) { 
_lbl_fee.setVisible(true);
_lblvahedpool.setVisible(false);
_lbl_fee.setText(BA.ObjectToCharSequence("لطفا تماس بگیرید"));
_lbl_price.setVisible(false);
 }
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("325034790",_currentitem.FldN_Kala,0);
_img_kala.setEnabled(false);
__c.LogImpl("325034792",BA.ObjectToString(__c.LastException(ba)),0);
 }
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.fastSubCompare(sub, "GETPANEL") ? _getpanel() : BA.SubDelegator.SubNotFound;
}
}
