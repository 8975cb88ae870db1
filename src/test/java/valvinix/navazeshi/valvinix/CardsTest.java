/*
 * Unit tests for the card classes under Robolectric. Each test builds cards against the BA of a
 * freshly started main activity, so the cards get a real context. The three product card classes
 * share no type shown here, so helpers reach their _show_data and public fields by reflection. The
 * tests cover price text and discount percent, call-for-price, sizing, tap navigation into
 * act_showkala, sub dispatch by name, bad input and image loading from a local HTTP server.
 */
package valvinix.navazeshi.valvinix;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CardsTest {
    private main activity;
    private BA ba;

    @Before
    public void startApp() {
        // A new activity per test, so the BA and the started-activity queue are new each time; the
        // static _currentkala is not reset by this.
        activity = Robolectric.buildActivity(main.class).setup().get();
        ba = activity.activityBA;
    }

    /**
     * The arguments follow the record's field order and are all strings, as in kala.json; the
     * tests pass "0" or "1" as the call flag.
     */
    static mcode._adapterlistkala kala(String name, String fee, String discounted, String call, String link, String tozihat) {
        mcode._adapterlistkala k = new mcode._adapterlistkala();
        k.FldN_Kala = name;
        k.FldFee = fee;
        k.FldFeeBadAzTakhfif = discounted;
        k.FldFeeCall = call;
        k.FldLink = link;
        k.FldTozihat = tozihat;
        return k;
    }

    /**
     * The date and commenter are fixed so a test can assert them; only the text and rate vary.
     */
    static mcode._adapterlistcomments comment(String text, String rate) {
        mcode._adapterlistcomments c = new mcode._adapterlistcomments();
        c.CommentText = text;
        c.CommentDate = "1403/05/01";
        c.CommenterName = "علی";
        c.Rate = rate;
        return c;
    }

    /**
     * Returns one initialised card of each product class, with no data shown yet.
     */
    private Object[] productCards() throws Exception {
        cls_reckalagroupitem group = new cls_reckalagroupitem();
        cls_reckalamontakhabrow selected = new cls_reckalamontakhabrow();
        cls_rectakhfifrow discount = new cls_rectakhfifrow();
        group._initialize(ba);
        selected._initialize(ba);
        discount._initialize(ba);
        return new Object[] {group, selected, discount};
    }

    /**
     * Fails with NoSuchFieldException unless the field is public.
     */
    private static Object field(Object card, String name) throws Exception {
        return card.getClass().getField(name).get(card);
    }

    private static void show(Object card, mcode._adapterlistkala item) throws Exception {
        card.getClass().getMethod("_show_data", mcode._adapterlistkala.class).invoke(card, item);
    }

    private static String text(LabelWrapper label) {
        return label.getObject().getText().toString();
    }

    /**
     * Only VISIBLE counts as shown; INVISIBLE and GONE both count as hidden.
     */
    private static boolean shown(ViewWrapper<?> view) {
        return view.getObject().getVisibility() == View.VISIBLE;
    }

    /**
     * The fee must be a Spanned with exactly one strikethrough span; a plain String fails the
     * cast.
     */
    private static void assertStruck(CharSequence fee, String expected) {
        assertEquals(expected, fee.toString());
        assertEquals(1, ((Spanned) fee).getSpans(0, fee.length(), StrikethroughSpan.class).length);
    }

    /**
     * Worked case: a fee of 10000 discounted to 8000 shows 8,000 as the price and 10,000 struck
     * through. The percent is (10000 - 8000) / 10000 = 20, shown as %20.
     */
    @Test
    public void groupItemShowsDiscountPlainAndCallForPrice() throws Exception {
        cls_reckalagroupitem card = new cls_reckalagroupitem();
        card._initialize(ba);
        card._show_data(kala("چای", "10000", "8000", "0", "", ""));
        assertEquals("چای", text(card._lbl_title));
        assertEquals("8,000", text(card._lbl_price));
        assertStruck(card._lbl_fee.getObject().getText(), "10,000");
        assertEquals("%20", text(card._lbl_darsad));
        assertEquals("تومان", text(card._lblvahedpool));
        assertTrue(shown(card._lbl_fee) && shown(card._lbl_darsad));
        assertNotNull("placeholder", card._img_kala.getObject().getDrawable());

        // The same card is reused, so _show_data must hide the fee and percent that the previous
        // call made visible; a discounted fee of 0 means no discount.
        card._show_data(kala("قند", "5000", "0", "0", "", ""));
        assertEquals("5,000", text(card._lbl_price));
        assertFalse(shown(card._lbl_fee) || shown(card._lbl_darsad));

        // The call flag hides the price and unit and puts the call text in the fee label instead.
        card._show_data(kala("عسل", "5000", "0", "1", "", ""));
        assertEquals("لطفا تماس بگیرید", text(card._lbl_fee));
        assertTrue(shown(card._lbl_fee));
        assertFalse(shown(card._lbl_price) || shown(card._lblvahedpool));

        // The panel is not yet attached to a parent. The size getters add 10 dip to the height and
        // 5 dip to the width as spacing.
        int height = card._pnl_bk.getHeight(), width = card._pnl_bk.getWidth();
        assertSame(card._pnl_bk, card._getpanel());
        assertNull(card._pnl_bk.getObject().getParent());
        assertEquals(height + Common.DipToCurrent(10), card._getpanelheight());
        assertEquals(width + Common.DipToCurrent(5), card._getpanelwidth());
    }

    @Test
    public void selectedRowCardShowsDiscountAndCallForPrice() throws Exception {
        cls_reckalamontakhabrow card = new cls_reckalamontakhabrow();
        card._initialize(ba);
        // 20000 down to 15000 is 5000 / 20000 = 25 percent.
        card._show_data(kala("برنج", "20000", "15000", "0", "", ""));
        assertEquals("15,000", text(card._lbl_price));
        assertStruck(card._lbl_fee.getObject().getText(), "20,000");
        assertEquals("%25", text(card._lbl_darsad));
        assertNotNull(card._img_kala.getObject().getDrawable());

        // A call flag of 1 wins over a valid discount.
        card._show_data(kala("روغن", "20000", "15000", "1", "", ""));
        assertEquals("لطفا تماس بگیرید", text(card._lbl_fee));
        assertFalse(shown(card._lbl_price) || shown(card._lblvahedpool));
        assertEquals(card._pnl_bk.getWidth() + Common.DipToCurrent(5), card._getpanelwidth());
    }

    @Test
    public void discountRowShowsPricesInThemeColourAndShowsFeeAgainAfterPlainItem() throws Exception {
        cls_rectakhfifrow card = new cls_rectakhfifrow();
        card._initialize(ba);
        // The theme colour is applied in _initialize, before any data is shown.
        int theme = mcode._theme.TopPanelBackColor;
        assertEquals(theme, ((ColorDrawable) card._lblvahedpool.getObject().getBackground()).getColor());
        assertEquals(theme, ((ColorDrawable) card._lbltopright.getObject().getBackground()).getColor());

        // A plain item comes first, so the discounted item after it must show the hidden fee
        // again.
        card._show_data(kala("قند", "5000", "0", "0", "", ""));
        assertFalse(shown(card._lbl_fee));
        card._show_data(kala("چای", "10000", "8000", "0", "", ""));
        assertEquals("8,000", text(card._lbl_price));
        assertEquals("10,000", text(card._lbl_fee));
        assertEquals("%20", text(card._lbl_darsad));
        assertEquals("تومان", text(card._lblvahedpool));
        assertTrue(shown(card._lbl_fee) && shown(card._lbl_darsad));
        assertEquals(card._pnl_bk.getHeight() + Common.DipToCurrent(10), card._getpanelbkheight());
        assertEquals(card._pnl_bk.getWidth() + Common.DipToCurrent(5), card._getpanelbkwidth());
    }

    @Test
    public void tapOnProductCardOpensProductScreenWithItsItem() throws Exception {
        for (Object card : productCards()) {
            mcode._adapterlistkala item = kala("چای", "10000", "0", "0", "", "");
            show(card, item);
            // Cleared first, so assertSame proves that the click itself stored the item.
            // performClick returns true only when a click listener is set.
            act_showkala._currentkala = null;
            assertTrue(((PanelWrapper) field(card, "_pnl_bk")).getObject().performClick());
            assertSame(item, act_showkala._currentkala);
            // getNextStartedActivity removes the intent it returns, so each pass of the loop sees
            // the intent from its own tap.
            assertEquals(act_showkala.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void commentCardSizesToItsTextAndReportShowsToast() throws Exception {
        cls_showkala2 shortCard = new cls_showkala2();
        shortCard._initialize(ba, comment("خوب بود", "4.5"));
        StringBuilder longText = new StringBuilder();
        // Forty copies of a phrase make a text long enough to wrap over many lines.
        for (int i = 0; i < 40; i++) longText.append("کیفیت این محصول بسیار خوب است ");
        cls_showkala2 longCard = new cls_showkala2();
        longCard._initialize(ba, comment(longText.toString(), "2"));

        assertEquals("علی", longCard._lbl_username.getText());
        assertEquals("1403/05/01", longCard._lbl_date.getText());
        // The rate text 4.5 becomes a rating of 4.5, and the bar is disabled so it only displays
        // the rating.
        assertEquals(4.5f, shortCard._ratingbar1.getObject().getRating(), 0f);
        assertFalse(shortCard._ratingbar1.getObject().isEnabled());
        assertTrue(longCard._getcontentheight() > shortCard._getcontentheight());
        assertTrue(longCard._lbl_comments.getHeight() > shortCard._lbl_comments.getHeight());
        // The inner panel matches the background's height, and the content height adds 10 dip
        // below it.
        assertEquals(longCard._pnl_bk.getHeight(), longCard._pnl_1.getHeight());
        assertEquals(longCard._pnl_bk.getHeight() + Common.DipToCurrent(10), longCard._getcontentheight());

        assertTrue(shortCard._btnreport.getObject().performClick());
        assertEquals("گزارش محتوای نامناسب برای این پیام ارسال گردید.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void descriptionBlockSizesToItsTextAndTakesNoRoomWhenEmpty() throws Exception {
        cls_showkala3 block = new cls_showkala3();
        block._initialize(ba, kala("چای", "1", "0", "0", "", "چای سیاه ایرانی، برداشت بهاره، در بسته بندی پانصد گرمی."));
        int label = block._lbl_tozihat.getHeight();
        assertTrue(label > 0);
        // The button sits directly under the label, and the panel ends at the button's bottom
        // edge.
        assertEquals(block._lbl_tozihat.getTop() + label, block._btn_showfulltext.getTop());
        assertEquals(label + block._lbl_tozihat.getTop() + block._btn_showfulltext.getHeight(), block._pnl_bk.getHeight());
        assertEquals(block._pnl_bk.getHeight() + Common.DipToCurrent(10), block._getcontentheight());

        cls_showkala3 empty = new cls_showkala3();
        empty._initialize(ba, kala("قند", "1", "0", "0", "", ""));
        // act_showkala relies on this 0 to leave the block out.
        assertEquals(0, empty._getcontentheight());
    }

    @Test
    public void eachCardAnswersGetPanelByNameOnly() throws Exception {
        cls_showkala2 comment = new cls_showkala2();
        comment._initialize(ba, comment("خوب", "3"));
        cls_showkala3 block = new cls_showkala3();
        block._initialize(ba, kala("چای", "1", "0", "0", "", "متن"));
        List<Object> cards = new ArrayList<>(Arrays.asList(productCards()));
        cards.addAll(Arrays.asList(comment, block));
        for (Object card : cards) {
            BA.SubDelegator delegator = (BA.SubDelegator) card;
            // callSub resolves the name GetPanel to the card's _pnl_bk. It answers Show_Data with
            // the shared SubNotFound marker, even though each product card has a _show_data
            // method.
            assertSame(field(card, "_pnl_bk"), delegator.callSub("GetPanel", null, null));
            assertSame(BA.SubDelegator.SubNotFound, delegator.callSub("Show_Data", null, null));
        }
    }

    @Test
    public void feeThatIsNotANumberDisablesTheImageAndNothingEscapes() throws Exception {
        for (Object card : productCards()) {
            // A fee that is not a number must not throw, since invoke would wrap any exception and
            // fail the test; the card disables its image view instead.
            show(card, kala("چای", "abc", "0", "0", "", ""));
            assertFalse(((ImageViewWrapper) field(card, "_img_kala")).getObject().isEnabled());
        }
    }

    @Test
    public void emptyRateLeavesTheBarEmptyAndTheCardStillSizesToItsText() throws Exception {
        cls_showkala2 rated = new cls_showkala2();
        rated._initialize(ba, comment("خوب", "3"));
        cls_showkala2 card = new cls_showkala2();
        card._initialize(ba, comment("خوب", ""));
        // An empty rate gives a rating of 0 and changes neither the label height nor the content
        // height.
        assertEquals(0f, card._ratingbar1.getObject().getRating(), 0f);
        assertEquals(rated._lbl_comments.getHeight(), card._lbl_comments.getHeight());
        assertEquals(rated._getcontentheight(), card._getcontentheight());
    }

    @Test
    public void cardImageIsFetchedOverHttpAndAFailedFetchLeavesIt() throws Exception {
        byte[] png = Files.readAllBytes(Paths.get("src/main/assets/nothing2.png"));
        // Port 0 lets the system pick a free port on the loopback address. Only /kala.png is
        // served, and the server answers other paths with 404.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/kala.png", exchange -> {
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            cls_reckalagroupitem card = new cls_reckalagroupitem();
            card._initialize(ba);
            // This link holds two comma-separated URLs, and only the first is served.
            card._show_data(kala("چای", "10000", "0", "0", base + "/kala.png," + base + "/other.png", ""));
            cls_reckalagroupitem missing = new cls_reckalagroupitem();
            missing._initialize(ba);
            missing._show_data(kala("قند", "10000", "0", "0", base + "/missing.png", ""));
            // Polls for up to 100 × 50 ms = 5 s, idling the main looper each time because the
            // bitmap is set through a post to the main looper.
            for (int i = 0; i < 100 && card._img_kala.getObject().getDrawable() == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertNotNull(card._img_kala.getObject().getDrawable());
            // The failed fetch of missing.png is expected as a log entry under the tag B4A that
            // names the URL. After that, one more idle runs anything already posted before the
            // final null check.
            for (int i = 0; i < 100 && ShadowLog.getLogsForTag("B4A").stream().noneMatch(l -> l.msg.contains("missing.png")); i++) {
                Thread.sleep(50);
            }
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.contains("missing.png")));
            assertNull(missing._img_kala.getObject().getDrawable());
        } finally {
            // Stopped in finally, so a failed assertion still releases the port.
            server.stop(0);
        }
    }

    @Test
    public void longTitleIsShrunkToOneLine() throws Exception {
        cls_reckalagroupitem shortTitle = new cls_reckalagroupitem();
        shortTitle._initialize(ba);
        shortTitle._show_data(kala("چای", "1", "0", "0", "", ""));
        cls_reckalagroupitem longTitle = new cls_reckalagroupitem();
        longTitle._initialize(ba);
        longTitle._show_data(kala("چای سیاه ممتاز ایرانی برداشت بهاره لاهیجان در بسته بندی پانصد گرمی", "1", "0", "0", "", ""));
        // The long title must end with a smaller text size than the short one.
        assertTrue(longTitle._lbl_title.getObject().getTextSize() < shortTitle._lbl_title.getObject().getTextSize());
    }
}
