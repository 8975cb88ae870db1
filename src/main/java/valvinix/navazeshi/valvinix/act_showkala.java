package valvinix.navazeshi.valvinix;

import android.app.Activity;

/**
 * The product screen, opened by a tap on a product card.
 */
public class act_showkala extends Activity {
public static mcode._adapterlistkala _currentkala = null;

public static Class<?> getObject() {
return act_showkala.class;
}
}
