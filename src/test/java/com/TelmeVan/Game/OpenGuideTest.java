/*
 * Follows a tap on a guide row to GuideUI or WebViewUI, covering interstitials, the loading
 * dialog, rewarded unlocks of locked guides, and background music. The helpers click, tap and
 * watch press a row's parent view. Results are read from the next started activity, the latest
 * dialog and the TAG_ADS log. The h3000dp qualifier makes the screen tall enough to lay out every
 * row at its real size. Config.DATA is static and shared, so tests that relaunch set it to null
 * first to make the app load it again.
 */
package com.TelmeVan.Game;

import static com.TelmeVan.Game.utils.Config.DATA;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.TelmeVan.Game.ui.AgeUI;
import com.TelmeVan.Game.ui.FragmentsHolderUI;
import com.TelmeVan.Game.ui.GuideUI;
import com.TelmeVan.Game.ui.WebViewUI;
import com.TelmeVan.Game.utils.Config;
import com.TelmeVan.Game.utils.Shared;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@org.robolectric.annotation.Config(qualifiers = "h3000dp")
public class OpenGuideTest extends AppTest {

    @Test
    public void opensGuidesWithInterEverySecondClick() {
        FragmentsHolderUI l = openGuideList();
        // The first tap opens guide 0 at once. The second tap, on row 1, goes through the
        // interstitial. The third, on row 2, opens WebViewUI with that guide's web URL loaded.
        assertFalse(tap(l, 0));
        assertEquals(0, peek().getIntExtra("position", -1));
        assertEquals(DATA.guides.get(0).getTitle(), ((TextView) next(GuideUI.class).findViewById(R.id.guide_title)).getText().toString());
        assertTrue(tap(l, 1));
        assertTrue(logged("onAdShowed") && logged("onAdDismissed"));
        assertEquals(1, next(GuideUI.class).getIntent().getIntExtra("position", -1));
        assertFalse(tap(l, 2));
        String url = DATA.guides.get(2).getWeb_url();
        assertEquals(url, peek().getStringExtra("URL"));
        assertEquals(url, shadowOf((WebView) next(WebViewUI.class).findViewById(R.id.web_view)).getLastLoadedUrl());
        // With no active network, a tap on row 4 shows the no-internet dialog instead of opening
        // anything.
        shadowOf((ConnectivityManager) l.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(l, 4);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.close_no_internet));
    }

    @Test
    public void watchingRewardedUnlocksGuide() {
        launch();
        // Removing the first guide moves the locked guide from index 4 to 3. This checks that the
        // unlock follows the guide itself, both in the saved flag read with 4 and after a
        // relaunch, when the guide is back at index 4.
        DATA.guides.remove(0);
        FragmentsHolderUI l = toList();
        Dialog d = watch(l, 3);
        // The unlock lands exactly 2000 ms after the watch button: the guide is still locked at
        // 1999 and unlocked at 2000. The row then rebinds as a plain type-0 row and the dialog
        // closes.
        idleFor(1999);
        assertTrue(DATA.guides.get(3).isLocked());
        idleFor(1);
        assertFalse(DATA.guides.get(3).isLocked());
        assertEquals(0, holder(l, 3).getItemViewType());
        assertFalse(Shared.getLocked(l, 4));
        assertFalse(d.isShowing());
        DATA = null;
        launch();
        assertFalse(DATA.guides.get(4).isLocked());
    }

    @Test
    public void failedRewardedShowIsReloadedAfterAGuide() {
        launch();
        DATA.Rewarded = "unity";
        FragmentsHolderUI l = toList();
        // The unit id is changed after the list has loaded, so the first rewarded show fails and
        // the dialog reports the ad as not available.
        DATA.unity_rewarded_id = "gone";
        Dialog d = watch(l, 4);
        idleFor(2000);
        assertEquals(l.getString(R.string.ad_is_not_available), ((TextView) d.findViewById(R.id.rewardedTitle)).getText().toString());
        d.dismiss();
        assertFalse(tap(l, 0));
        GuideUI g = next(GuideUI.class);
        g.onBackPressed();
        // Hands GuideUI's intent and result code back to the list, as finishing GuideUI does on a
        // device. After that return the second watch must unlock guide 4.
        shadowOf(l).receiveResult(g.getIntent(), shadowOf(g).getResultCode(), null);
        idleFor(0);
        watch(l, 4);
        idleFor(2000);
        assertFalse(DATA.guides.get(4).isLocked());
    }

    @Test
    public void rewardedDialogWithoutAdSaysNotAvailable() {
        launch();
        // With an empty admob rewarded unit, the dialog keeps its title through 2999 ms and
        // switches to the not-available text at 3000. The guide stays locked, and closeRewarded
        // dismisses the dialog within 50 ms.
        DATA.admob_rewarded = "";
        FragmentsHolderUI l = toList();
        Dialog d = watch(l, 4);
        TextView title = d.findViewById(R.id.rewardedTitle);
        String na = l.getString(R.string.ad_is_not_available);
        idleFor(2999);
        assertNotEquals(na, title.getText().toString());
        idleFor(1);
        assertEquals(na, title.getText().toString());
        assertTrue(DATA.guides.get(4).isLocked());
        d.findViewById(R.id.closeRewarded).performClick();
        idleFor(50);
        assertFalse(d.isShowing());
    }

    @Test
    public void musicPausesWhileInterShows() throws Exception {
        FragmentsHolderUI l = openGuideList();
        MediaPlayer p = player();
        assertTrue(p.isPlaying());
        tap(l, 0);
        // The first tap opens a guide directly, so this second press is the one that goes through
        // the interstitial.
        click(l, 0);
        // Runs one main-looper task at a time so the music can be checked while the ad is still on
        // screen. The 500-task cap turns a missing "onAdShowed" into a failure rather than a hang.
        for (int i = 0; !logged("onAdShowed"); i++) {
            assertTrue(i < 500);
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertFalse(p.isPlaying());
        idleFor(0);
        assertTrue(logged("onAdDismissed") && p.isPlaying());
    }

    @Test
    public void answersWithMusicLoopingAfterTwoMinutes() throws Exception {
        FragmentsHolderUI l = openGuideList();
        // Two minutes in one-second steps. After each step the main looper's dump lines are
        // counted and must stay under 20, which catches pending messages that keep growing as the
        // music loops.
        for (int i = 0; i < 120; i++) {
            idleFor(1000);
            int[] queued = {0};
            Looper.getMainLooper().dump(line -> queued[0]++, "");
            assertTrue(i + ": " + queued[0], queued[0] < 20);
        }
        // A playing position under 1000 ms after two minutes shows that the one-second track
        // looped rather than stopped. A guide still opens without an interstitial afterwards.
        assertTrue(player().isPlaying() && player().getCurrentPosition() < 1000);
        assertFalse(tap(l, 0));
        next(GuideUI.class);
    }

    @Test
    public void interShowsOnEveryNthClick() {
        for (int n : new int[]{0, 1, 3}) {
            launch();
            DATA.clicks_to_show_inter = n;
            FragmentsHolderUI l = toList();
            for (int i = 1; i <= 6; i++) {
                // n of 0 never shows the ad and opens no dialog. n of 1 shows it on every tap. n
                // of 3 shows it only on taps 3 and 6.
                assertEquals(n + ":" + i, n == 1 || n > 0 && i % n == 0, tap(l, 0));
            }
            if (n == 0) assertNull(ShadowDialog.getLatestDialog());
            DATA = null;
        }
    }

    @Test
    public void unknownInterNetworkStillOpensGuide() throws Exception {
        FragmentsHolderUI l = openGuideList();
        DATA.Interstitial = "nowhere";
        // With an unknown network name the first tap still opens the guide directly.
        tap(l, 0);
        Config.mediaPlayerManager.pause();
        // The second tap waits the usual 2 s, opens the guide, and restarts the music paused just
        // before.
        assertTrue(tap(l, 0));
        assertTrue(player().isPlaying());
        next(GuideUI.class);
    }

    private static MediaPlayer player() throws Exception {
        // mediaPlayer is a private field of the manager, so it is read by reflection.
        java.lang.reflect.Field f = Config.mediaPlayerManager.getClass().getDeclaredField("mediaPlayer");
        f.setAccessible(true);
        return (MediaPlayer) f.get(Config.mediaPlayerManager);
    }

    private static FragmentsHolderUI toList() {
        // The 2000 ms idle lets the splash start AgeUI before its age button is pressed.
        idleFor(2000);
        next(AgeUI.class).findViewById(R.id.confirm_age).performClick();
        FragmentsHolderUI l = next(FragmentsHolderUI.class);
        waitFor(() -> l.findViewById(R.id.recyclerView).getVisibility() == View.VISIBLE);
        return l;
    }

    private static Dialog watch(FragmentsHolderUI l, int pos) {
        click(l, pos);
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.watchAdButton).performClick();
        return d;
    }

    private static RecyclerView.ViewHolder holder(FragmentsHolderUI l, int pos) {
        RecyclerView rv = l.findViewById(R.id.recyclerView);
        // Re-lays out the list at its current size, so rows changed since the last layout, such as
        // an unlocked guide, are rebound before the holder is looked up.
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
        rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
        return rv.findViewHolderForAdapterPosition(pos);
    }

    private static void click(FragmentsHolderUI l, int pos) {
        holder(l, pos).itemView.findViewById(R.id.parent).performClick();
    }

    /** Taps an unlocked row; true when the guide opened only after the loading dialog and Inter's 2 s wait. */
    private static boolean tap(FragmentsHolderUI l, int pos) {
        // Clearing the queue ensures that peek sees only the activity started by this tap.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(l, pos);
        // An activity started at once means the tap went straight to the guide with no ad wait.
        if (peek() != null) return false;
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        idleFor(1999);
        assertNull(peek());
        idleFor(1);
        assertNotNull(peek());
        return true;
    }

    private static Intent peek() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    static boolean logged(String msg) {
        // Matches whole messages only, so "onAdShowed" does not match a longer line that merely
        // contains it.
        return ShadowLog.getLogsForTag("TAG_ADS").stream().anyMatch(i -> i.msg.equals(msg));
    }
}
