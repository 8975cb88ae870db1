package valvinix.navazeshi.valvinix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in Robolectric, its Android host here: mvn -q test -Dtest=AppRun [-Dtap=N]. It
 * prints the texts that main shows and writes target/main.png; with -Dtap=N it taps the N-th product
 * card (from 0) and does the same for the screen that the tap starts. Left out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {
    @Test
    public void run() throws Exception {
        Activity home = show(Robolectric.buildActivity(main.class).setup().get());
        String tap = System.getProperty("tap");
        // Without -Dtap, only main is shown.
        if (tap == null) return;
        show(tap(home, Integer.parseInt(tap)));
    }

    /** Taps the given card of the activity and builds the activity that the tap started. */
    static Activity tap(Activity home, int card) throws Exception {
        cards(home.getWindow().getDecorView()).get(card).performClick();
        // This gives null when the tap started no activity, and the next line then fails.
        Intent intent = shadowOf(home).getNextStartedActivity();
        // Passing the intent hands its extras to the new activity.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    static Activity show(Activity activity) throws Exception {
        // Twenty rounds of 100 ms, about 2 s, let background image fetches post their bitmaps to
        // the main looper.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View root = activity.getWindow().getDecorView();
        String name = activity.getClass().getSimpleName();
        System.out.println("== " + name);
        for (String text : texts(root)) System.out.println(text);
        // createBitmap throws on a zero width or height, so the root must already be laid out.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The target folder must exist. For main, this writes target/main.png.
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return activity;
    }

    /** The texts of the shown views, in the order of the view tree. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        for (View v : views(view)) {
            // isShown drops hidden views, such as a hidden price label. Empty texts are skipped.
            if (v instanceof TextView && v.isShown() && ((TextView) v).length() > 0) texts.add(((TextView) v).getText().toString());
        }
        return texts;
    }

    /** The views that answer a tap, in the order of the view tree: on main, the product cards. */
    static List<View> cards(View view) {
        List<View> cards = new ArrayList<>();
        for (View v : views(view)) {
            if (v.hasOnClickListeners()) cards.add(v);
        }
        return cards;
    }

    private static List<View> views(View view) {
        List<View> views = new ArrayList<>();
        views.add(view);
        // Depth first, each parent before its children.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) views.addAll(views(((ViewGroup) view).getChildAt(i)));
        }
        return views;
    }
}
