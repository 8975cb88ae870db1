// Stand-in for the B4A runtime's Common: the keywords that B4A code calls, all static.
package anywheresoftware.b4a.keywords;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final File File = new File();
    public static final Regex Regex = new Regex();

    public static int DipToCurrent(int length) {
        return (int) (length * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (ba.context.getResources().getDisplayMetrics().widthPixels * percent / 100);
    }

    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (ba.context.getResources().getDisplayMetrics().heightPixels * percent / 100);
    }

    public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
        return NumberFormat2(number, minimumIntegers, maximumFractions, 0, true);
    }

    public static String NumberFormat2(double number, int minimumIntegers, int maximumFractions, int minimumFractions, boolean groupingUsed) {
        java.text.NumberFormat format = java.text.NumberFormat.getInstance(Locale.US);
        format.setMinimumIntegerDigits(minimumIntegers);
        format.setMaximumFractionDigits(maximumFractions);
        format.setMinimumFractionDigits(minimumFractions);
        format.setGroupingUsed(groupingUsed);
        return format.format(number);
    }

    public static boolean IsNumber(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static AbsObjectWrapper<Bitmap> LoadBitmap(String dir, String fileName) throws IOException {
        AbsObjectWrapper<Bitmap> bitmap = new AbsObjectWrapper<Bitmap>();
        try (InputStream in = File.OpenInput(dir, fileName)) {
            bitmap.setObject(BitmapFactory.decodeStream(in));
        }
        return bitmap;
    }

    /**
     * Only a Class is accepted here, so an Intent or an activity name would throw
     * ClassCastException, unlike B4A, whose StartActivity also takes those.
     */
    public static void StartActivity(BA ba, Object activity) {
        ba.context.startActivity(new Intent(ba.context, (Class<?>) activity));
    }

    public static void LogImpl(String id, String message, int color) {
        Log.i("B4A", String.valueOf(message));
    }

    public static Exception LastException(BA ba) {
        return ba.lastException;
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return BA.ObjectToCharSequence(o);
    }
}
