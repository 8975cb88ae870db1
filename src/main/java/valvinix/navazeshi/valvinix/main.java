package valvinix.navazeshi.valvinix;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;

/**
 * The app's start.
 */
public class main extends Activity {
public BA activityBA;

public static Class<?> getObject() {
return main.class;
}
@Override
protected void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
activityBA = new BA(this);
}
}
