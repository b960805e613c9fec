/*
 * Checks the home list of scores, a score's detail page, and the grid of further scores. Lists are
 * checked through their adapters and by tapping a row's qib_check, which starts
 * ArticleDetailActivity with the ArticleModel as the "model" extra. The detail page is read from
 * the shadow WebView's last loadDataWithBaseURL call after waiting for it, since it may come after
 * setup returns. setUp closes ads for every test; openScore turns them back on and starts the ad
 * SDK to check the page's banners too.
 */
package mobile.piano.simulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import mobile.piano.simulator.activity.ArticleDetailActivity;
import mobile.piano.simulator.activity.ImageActivity;
import mobile.piano.simulator.activity.PianoActivity;
import mobile.piano.simulator.ad.AdSettings;
import mobile.piano.simulator.entity.ArticleModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** The home list, a score's page, the more-scores grid. */
@RunWith(RobolectricTestRunner.class)
public class ScoresTest {

    @Before
    public void setUp() {
        TestEnv.resetAds();
        AdSettings.closeAd = true;
    }

    /** Scrolls the list to the item and taps its qib_check. */
    static void tapCheck(RecyclerView list, int position) {
        // Scrolling then advancing lets the list lay the row out; findViewHolderForAdapterPosition
        // returns null for a row that has no view.
        list.scrollToPosition(position);
        TestEnv.advance(100);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.qib_check).performClick();
        TestEnv.advance(100);
    }

    @Test
    public void homeListsTenScoresAndItsButtonsOpenTheirScreens() {
        MainActivity main = MainTest.openMain();
        RecyclerView list = main.findViewById(R.id.list1);
        // The home list holds ten scores, so position 4 below is the fifth of
        // ArticleModel.getData2().
        assertEquals(10, list.getAdapter().getItemCount());
        tapCheck(list, 4);
        Intent score = shadowOf(main).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), score.getComponent().getClassName());
        // The extra is compared by title, as the model is read back from the intent.
        assertEquals(ArticleModel.getData2().get(4).title, ((ArticleModel) score.getSerializableExtra("model")).title);

        TestEnv.tap(main.findViewById(R.id.qtb_step));
        assertEquals(PianoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        TestEnv.tap(main.findViewById(R.id.qtb_luyin));
        assertEquals(ImageActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Opens the score with ads on, as the app does: its banners go beside the title and the score. */
    private static ShadowWebView openScore(ArticleModel model) {
        // Set after setUp closed the ads, so the detail page builds its banners.
        AdSettings.closeAd = false;
        TestEnv.startAdSdk();
        Intent intent = new Intent(App.getInstance(), ArticleDetailActivity.class).putExtra("model", model);
        ArticleDetailActivity page = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
        android.webkit.WebView webView = page.findViewById(R.id.webView);
        ShadowWebView web = shadowOf(webView);
        // Blocks until the page has handed its HTML to the WebView.
        TestEnv.waitFor(() -> web.getLastLoadDataWithBaseURL() != null);
        assertTrue(TestEnv.showsAd(page.findViewById(R.id.banner_view)));
        assertTrue(TestEnv.showsAd(page.findViewById(R.id.layout_root)));
        assertTrue(webView.isAttachedToWindow());
        QMUITopBarLayout topBar = page.findViewById(R.id.topBar);
        assertTrue(topBar.isAttachedToWindow());
        assertEquals(model.title, TestEnv.title(topBar));
        return web;
    }

    @Test
    public void scorePageShowsTheAssetWithImageStylesAndLinksStripped() {
        ArticleModel model = ArticleModel.getData2().get(0);
        String html = openScore(model).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains(model.title));
        // Each image is rewritten to the model's img with width 100% and height auto, and no style
        // or href attribute is left.
        assertTrue(html.contains("<img src=\"" + model.img + "\" width=\"100%\" height=\"auto\">"));
        assertFalse(html.contains("style="));
        assertFalse(html.contains("href="));
    }

    @Test
    public void missingScoreAssetShowsAnEmptyPage() {
        // With no asset behind the path b2/none.txt, the loaded HTML has no <h3> heading.
        String html = openScore(new ArticleModel("", "无", "", "", "b2/none.txt")).getLastLoadDataWithBaseURL().data;
        assertFalse(html.contains("<h3>"));
    }

    @Test
    public void moreScoresGridStartsAtScoreElevenAndOpensIt() {
        ImageActivity more = Robolectric.buildActivity(ImageActivity.class).setup().get();
        RecyclerView grid = more.findViewById(R.id.rv1);
        // The grid holds 16 scores, and its position 0 is getData2 index 10, the eleventh score,
        // whose file is b2/t11.txt.
        assertEquals(16, grid.getAdapter().getItemCount());
        tapCheck(grid, 0);
        ArticleModel opened = (ArticleModel) shadowOf(more).getNextStartedActivity().getSerializableExtra("model");
        assertEquals(ArticleModel.getData2().get(10).title, opened.title);
        assertEquals("b2/t11.txt", opened.filePath);
    }
}
