/*
 * Holds the shared price-unit text, one theme object, and two plain records that carry a product's
 * fields and a comment's fields as strings.
 */
package valvinix.navazeshi.valvinix;

/**
 * The app's shared types and values.
 */
public class mcode {
public static String _vahedpool = "تومان";
public static _apptheme _theme = new _apptheme();

public static class _adapterlistkala {
public String FldN_Kala;
public String FldFee;
public String FldFeeBadAzTakhfif;
public String FldFeeCall;
public String FldLink;
public String FldTozihat;
}
public static class _adapterlistcomments {
public String CommentText;
public String CommentDate;
public String CommenterName;
public String Rate;
}
public static class _apptheme {
public int TopPanelBackColor = 0xFF00796B;
}
}
