/*
 * Robolectric tests of GuessActivity and of MainActivity's records tab, running against LitePal's
 * database. Each test opens its screen fresh and drives it through the adapters' click listeners
 * and through dialog buttons found by their text. It then checks the views, the latest dialog and
 * the saved LogModel rows. MediaPlayer is shadowed so every track has a length and a wrongly timed
 * call fails as on a device. Ads are closed before each test.
 */
package mobile.piano.simulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mobile.piano.simulator.activity.GuessActivity;
import mobile.piano.simulator.ad.AdSettings;
import mobile.piano.simulator.entity.LogModel;
import mobile.piano.simulator.fragment.Tab2Frament;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The song quiz and its records. */
@RunWith(RobolectricTestRunner.class)
public class GuessTest {

    /**
     * Kept so a test can drive the lifecycle, as the release test does when it destroys the
     * screen.
     */
    private ActivityController<GuessActivity> controller;
    private GuessActivity guess;

    @Before
    public void setUp() {
        TestEnv.resetAds();
        // With closeAd set, no express ad loads and no interstitial is due, so nothing comes
        // between the taps and the dialogs checked.
        AdSettings.closeAd = true;
        // Robolectric's MediaPlayer knows no media of its own: each track plays for a second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // As on a device, a call in the wrong state puts the player in its error state.
        ShadowMediaPlayer.setCreateListener((player, shadow) ->
                shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
    }

    private GuessActivity openGuess() {
        controller = Robolectric.buildActivity(GuessActivity.class).setup();
        guess = controller.get();
        // Lets 100 ms pass before the test reads the views, so work the screen posted while
        // starting has run.
        TestEnv.advance(100);
        return guess;
    }

    /** The level titles, one per music asset, in the order the quiz takes them. */
    private List<String> titles() throws Exception {
        List<String> titles = new ArrayList<>();
        for (String file : App.getInstance().getAssets().list("music")) {
            // The title is the file name up to its first dot, so "song.mp3" gives "song"; a name
            // with no dot makes indexOf -1 and substring throw.
            titles.add(file.substring(0, file.indexOf('.')));
        }
        return titles;
    }

    /** Taps the choice tiles that spell the text. */
    private void choose(String text) {
        RecyclerView choices = guess.findViewById(R.id.list2);
        BaseQuickAdapter<String, ?> adapter = (BaseQuickAdapter<String, ?>) choices.getAdapter();
        // split("") yields one string per character. indexOf then finds the first tile holding
        // that character in the data as it is now, or -1, which is passed on unchanged.
        for (String character : text.split("")) {
            int position = adapter.getData().indexOf(character);
            adapter.getOnItemClickListener().onItemClick(adapter, choices, position);
        }
        // Time passes once after the last tap, so callers see the state left after the answer has
        // been handled.
        TestEnv.advance(100);
    }

    private List<String> slots() {
        return ((BaseQuickAdapter<String, ?>) ((RecyclerView) guess.findViewById(R.id.list1)).getAdapter()).getData();
    }

    /** Taps the dialog's action with this text. */
    static void tapAction(Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText matches any view whose text contains the label, ignoring case, so only
        // exact matches are kept. The first one left is tapped, and a missing label throws.
        found.removeIf(view -> !text.contentEquals(((TextView) view).getText()));
        found.get(0).performClick();
        TestEnv.advance(100);
    }

    private static String dialogMessage() {
        // Gives an empty string once the latest dialog is closed, so a message check fails instead
        // of reading a dismissed dialog.
        return ShadowDialog.getLatestDialog().isShowing() ? textOf(ShadowDialog.getLatestDialog().getWindow().getDecorView()) : "";
    }

    /**
     * Joins the texts of all TextViews under the view in depth-first order, with a space after
     * each child; a leaf that is not a TextView adds nothing.
     */
    private static String textOf(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(textOf(((ViewGroup) view).getChildAt(i))).append(' ');
            }
        }
        return text.toString();
    }

    @Test
    public void rightAnswersGoLevelByLevelToTheFinishAndEveryGuessIsSaved() throws Exception {
        List<String> titles = titles();
        // At least two levels, so the next-level dialog is reached at least once.
        assertTrue(titles.size() > 1);
        openGuess();
        TextView level = guess.findViewById(R.id.level);
        for (int i = 0; i < titles.size(); i++) {
            // The label list holds five numerals, so this test supports at most five music files.
            assertEquals("关卡" + Arrays.asList("一", "二", "三", "四", "五").get(i), level.getText().toString());
            assertEquals(titles.get(i).length(), slots().size());
            // Each level offers 20 choice tiles, whatever the title's length.
            assertEquals(20, ((RecyclerView) guess.findViewById(R.id.list2)).getAdapter().getItemCount());
            choose(titles.get(i));
            // The newest row by id holds the guess just spelled.
            assertEquals(titles.get(i), LitePal.order("id desc").find(LogModel.class).get(0).getTitle());
            // Every level but the last asks whether to go on; the last one goes to the finish
            // dialog instead.
            if (i < titles.size() - 1) {
                assertTrue(dialogMessage().contains("回答正确,是否进入下一关？"));
                tapAction(ShadowDialog.getLatestDialog(), "确定");
            }
        }
        assertTrue(dialogMessage().contains("恭喜您已通关"));
        tapAction(ShadowDialog.getLatestDialog(), "确定");
        assertTrue(guess.isFinishing());
        // There is one saved row per level, because only right guesses were entered.
        assertEquals(titles.size(), LitePal.order("id desc").find(LogModel.class).size());
    }

    @Test
    public void aWrongAnswerShowsTheTipClearsTheSlotsAndIsSaved() throws Exception {
        openGuess();
        String answer = titles().get(0);
        RecyclerView choices = guess.findViewById(R.id.list2);
        List<String> data = ((BaseQuickAdapter<String, ?>) choices.getAdapter()).getData();
        StringBuilder wrong = new StringBuilder();
        // When the tiles hold enough characters that are not in the answer, the guess has the
        // answer's length and shares no character with it.
        for (String tile : data) {
            if (!answer.contains(tile) && wrong.length() < answer.length()) {
                wrong.append(tile);
            }
        }
        choose(wrong.toString());
        assertTrue(textOf(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("回答错误"));
        for (String slot : slots()) {
            // Every slot is back to the empty string, the value of a slot not yet filled.
            assertEquals("", slot);
        }
        // Wrong guesses are saved as well, and the level does not change.
        assertEquals(wrong.toString(), LitePal.order("id desc").find(LogModel.class).get(0).getTitle());
        assertEquals("关卡一", ((TextView) guess.findViewById(R.id.level)).getText().toString());
    }

    @Test
    public void playStartsTheTrackOnceLoadedAndPauses() {
        openGuess();
        ImageView play = guess.findViewById(R.id.iv_bf);
        // The icon turns to pause at once, but playback starts only after the track has loaded,
        // hence the wait below.
        play.performClick();
        assertEquals(R.mipmap.time_icon_pause, shadowOf(play.getDrawable()).getCreatedFromResId());
        // Read by reflection from the field named player, so renaming that field breaks this test.
        MediaPlayer player = ReflectionHelpers.getField(guess, "player");
        TestEnv.waitFor(player::isPlaying);
        play.performClick();
        assertFalse(player.isPlaying());
        assertEquals(R.mipmap.time_icon_start, shadowOf(play.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aReplacedPlayerAndTheLastOneOnLeavingAreReleased() {
        openGuess();
        // The player that exists before any tap; pressing play must replace it and put it in the
        // END state.
        MediaPlayer unused = ReflectionHelpers.getField(guess, "player");
        guess.findViewById(R.id.iv_bf).performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(unused).getState());
        MediaPlayer player = ReflectionHelpers.getField(guess, "player");
        TestEnv.waitFor(player::isPlaying);
        // Leaving through the full lifecycle must release the current player too.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void recordsComeNewestFirstReloadOnResumeAndDeleteAfterAsking() {
        // Saved in this order, so 新的 gets the higher id and comes first in an id-descending list.
        for (String title : new String[]{"旧的", "新的"}) {
            LogModel log = new LogModel();
            log.setTitle(title);
            log.save();
        }
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        TestEnv.advance(100);
        MainTest.tapTab(main, 1);
        Tab2Frament records = null;
        // The records page is found by type among the fragments the manager holds.
        for (androidx.fragment.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof Tab2Frament) {
                records = (Tab2Frament) fragment;
            }
        }
        RecyclerView list = records.getView().findViewById(R.id.list1);
        BaseQuickAdapter<LogModel, ?> adapter = (BaseQuickAdapter<LogModel, ?>) list.getAdapter();
        assertEquals("新的", adapter.getData().get(0).getTitle());

        LogModel later = new LogModel();
        later.setTitle("最新");
        later.save();
        // Pause then resume: the list must reload from the database on resume to show the row
        // saved in between.
        controller.pause().resume();
        TestEnv.advance(100);
        assertEquals(Arrays.asList("最新", "新的", "旧的"), titlesOf(adapter.getData()));

        // Tapping position 1, 新的, first asks for confirmation; 是 confirms.
        adapter.getOnItemClickListener().onItemClick(adapter, list, 1);
        TestEnv.advance(100);
        tapAction(ShadowDialog.getLatestDialog(), "是");
        assertEquals("已删除", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("最新", "旧的"), titlesOf(adapter.getData()));
        // The row is removed from the database as well as from the list, and the confirmation
        // dialog is closed afterwards.
        assertEquals(Arrays.asList("最新", "旧的"), titlesOf(LitePal.order("id desc").find(LogModel.class)));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private static List<String> titlesOf(List<LogModel> logs) {
        List<String> titles = new ArrayList<>();
        for (LogModel log : logs) {
            titles.add(log.getTitle());
        }
        return titles;
    }
}
