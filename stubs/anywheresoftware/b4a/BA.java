// Stand-in for the B4A runtime's BA: the context, the event target and the sub table of one module.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

public class BA {
    public static Context applicationContext;
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
    public final Context context;
    public final Object eventsTarget;
    public HashMap<String, Method> htSubs;
    public Exception lastException;

    public interface SubDelegator {
        Object SubNotFound = new Object();
        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    public BA(Activity activity) {
        context = activity;
        eventsTarget = activity;
        applicationContext = activity.getApplicationContext();
    }

    public BA(BA parent, Object target, HashMap<String, Method> htSubs, String className) {
        context = parent.context;
        eventsTarget = target;
        this.htSubs = htSubs;
    }

    public void loadHtSubs(Class<?> cls) {
        htSubs = new HashMap<String, Method>();
        for (Method m : cls.getDeclaredMethods()) {
            if (m.getName().startsWith("_")) htSubs.put(m.getName(), m);
        }
    }

    public boolean subExists(String sub) {
        return htSubs != null && htSubs.containsKey("_" + sub.toLowerCase());
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing, Object... params) {
        if (!subExists(event)) {
            if (throwErrorIfMissing) throw new RuntimeException("Sub not found: " + event);
            return null;
        }
        senderHolder.set(sender);
        try {
            return htSubs.get("_" + event.toLowerCase()).invoke(eventsTarget, params);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public void setLastException(Exception e) {
        lastException = e;
    }

    public static boolean fastSubCompare(String s1, String s2) {
        return s1.equalsIgnoreCase(s2);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    public static String NumberToString(int i) {
        return String.valueOf(i);
    }
}
