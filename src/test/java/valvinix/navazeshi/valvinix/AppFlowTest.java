/*
 * Runs the app end to end under Robolectric. It starts main and checks that there is one clickable
 * card per product in kala.json, with every product name shown. It then taps one product and
 * checks the product screen's description and comments against the assets. Finally it taps a
 * product whose screen must stay empty.
 */
package valvinix.navazeshi.valvinix;

import static org.junit.Assert.*;

import android.view.ViewGroup;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppFlowTest {
    private static JSONObject asset(String name) throws Exception {
        return new JSONObject(new String(Files.readAllBytes(Paths.get("src/main/assets", name)), StandardCharsets.UTF_8));
    }

    @Test
    public void mainShowsEveryProductAndATapOpensItsDescriptionAndComments() throws Exception {
        JSONObject kala = asset("kala.json");
        List<String> names = new ArrayList<>();
        // This is the order in which main adds its cards, so a product's index in names is also
        // its card's index for AppRun.tap.
        for (String row : new String[] {"takhfif", "montakhab", "group"}) {
            JSONArray list = kala.getJSONArray(row);
            for (int i = 0; i < list.length(); i++) names.add(list.getJSONObject(i).getString("FldN_Kala"));
        }
        main home = Robolectric.buildActivity(main.class).setup().get();
        assertEquals(names.size(), AppRun.cards(home.getWindow().getDecorView()).size());
        assertTrue(AppRun.texts(home.getWindow().getDecorView()).containsAll(names));

        int tea = names.indexOf("چای سیاه ممتاز");
        act_showkala screen = (act_showkala) AppRun.tap(home, tea);
        List<String> texts = AppRun.texts(screen.getWindow().getDecorView());
        // Using tea as an index into takhfif holds only because takhfif comes first and the
        // product is in it.
        assertTrue(texts.contains(main._tokala(kala.getJSONArray("takhfif").getJSONObject(tea)).FldTozihat));
        JSONArray comments = asset("comments.json").getJSONArray(names.get(tea));
        for (int i = 0; i < comments.length(); i++) assertTrue(texts.contains(comments.getJSONObject(i).getString("CommentText")));

        act_showkala bare = (act_showkala) AppRun.tap(home, names.indexOf("خرما مضافتی"));
        // No children means the description added nothing and the comments file gave no entries
        // for this product.
        assertEquals(0, ((ViewGroup) bare._scrollview1.getPanel().getObject()).getChildCount());
    }
}
