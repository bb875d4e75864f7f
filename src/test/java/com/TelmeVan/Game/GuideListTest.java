/*
 * Checks how GuideAdapter binds guide rows, saves likes, and picks row view types from
 * Config.DATA. Tests either open the list through the app's screens or build a GuideAdapter
 * directly over a Data parsed with Gson. Config.DATA is the shared state every adapter reads, so a
 * test that replaces it must first detach any adapter still bound to the old list. Rows are
 * fetched by forcing a fixed-size layout, because a RecyclerView only creates holders for rows it
 * has laid out.
 */
package com.TelmeVan.Game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.TelmeVan.Game.adapters.GuideAdapter;
import com.TelmeVan.Game.ui.AgeUI;
import com.TelmeVan.Game.ui.FragmentsHolderUI;
import com.TelmeVan.Game.utils.Config;
import com.TelmeVan.Game.utils.Data;
import com.TelmeVan.Game.utils.Shared;
import com.facebook.ads.NativeAdLayout;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class GuideListTest extends AppTest {

    /** Lays the list out tall enough for every row to be bound, and returns the holder at pos. */
    private static RecyclerView.ViewHolder row(FragmentsHolderUI list, int pos) {
        RecyclerView r = list.findViewById(R.id.recyclerView);
        // The exact 480 by 8000 pixel measure gives the list room for every row of the test
        // config. Without it, findViewHolderForAdapterPosition returns null for a row that would
        // lie below the screen.
        r.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(8000, MeasureSpec.EXACTLY));
        r.layout(0, 0, 480, 8000);
        return r.findViewHolderForAdapterPosition(pos);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static void assertRow(FragmentsHolderUI list, int pos, Class<?> kind, String title, String likes) {
        RecyclerView.ViewHolder h = row(list, pos);
        // Compares the exact holder class rather than a supertype, so a row created with the wrong
        // view type fails here even if its text happens to match.
        assertEquals(kind, h.getClass());
        assertEquals(title, text(h.itemView, R.id.mainText));
        assertEquals(likes, text(h.itemView, R.id.likes));
    }

    // openGuideList() taps AgeUI's button and fails unless it started FragmentsHolderUI (job 3).
    @Test
    public void guideListBindsEachRowKind() {
        FragmentsHolderUI list = openGuideList();
        assertRow(list, 0, GuideAdapter.ItemViewHolder.class, "Getting Started", "120 Likes");
        assertRow(list, 1, GuideAdapter.WebItemViewHolder.class, "Collecting Coins", "85 Likes");
        // Position 3 is skipped because it holds the native ad row, checked next. Position 4 is a
        // locked guide, which still shows its title and like count.
        assertRow(list, 4, GuideAdapter.LockedItemViewHolder.class, "Secret Levels", "230 Likes");
        RecyclerView.ViewHolder ad = row(list, 3);
        assertEquals(GuideAdapter.NativeAdViewHolder.class, ad.getClass());
        // Idling lets the posted ad callbacks run before the ad layout and the hidden placeholder
        // are checked.
        idleFor(0);
        assertEquals(View.VISIBLE, ad.itemView.findViewById(R.id.admobNativeLayout).getVisibility());
        assertEquals(View.GONE, ad.itemView.findViewById(R.id.native_ad_temp).getVisibility());
    }

    @Test
    public void likeIsSavedAndUnlikeRemovesIt() {
        FragmentsHolderUI first = openGuideList();
        View v = row(first, 0).itemView;
        // The like action sits on dislike_button. One tap raises 120 to 121 and stores both the
        // count and the liked flag under guide id 1.
        v.findViewById(R.id.dislike_button).performClick();
        assertEquals("121 Likes", text(v, R.id.likes));
        assertEquals(121, Shared.getInt(v.getContext(), "1_likes", 0));
        assertTrue(Shared.getBoolean(v.getContext(), "1_liked", false));

        // "Restart": the old list must not read the cleared config.
        ((RecyclerView) first.findViewById(R.id.recyclerView)).setAdapter(null);
        // Clearing DATA makes the reopened list load the config again, so the 121 seen next must
        // come from the saved "1_likes" value.
        Config.DATA = null;
        v = row(openGuideList(), 0).itemView;
        assertEquals("121 Likes", text(v, R.id.likes));
        // In the liked state the list shows like_button, which undoes the like: 121 drops back to
        // 120, the dislike drawable returns, and "1_liked" is written as false.
        assertEquals(View.VISIBLE, v.findViewById(R.id.like_button).getVisibility());
        v.findViewById(R.id.like_button).performClick();
        assertEquals("120 Likes", text(v, R.id.likes));
        ImageView unliked = v.findViewById(R.id.dislike_button);
        assertEquals(R.drawable.dislike, shadowOf(unliked.getDrawable()).getCreatedFromResId());
        assertEquals(120, Shared.getInt(v.getContext(), "1_likes", 0));
        assertFalse(Shared.getBoolean(v.getContext(), "1_liked", true));
    }

    @Test
    public void menuSharesPlayLink() {
        // The menu button opens a dialog whose share entry starts a chooser wrapping an
        // ACTION_SEND with the store link for this package.
        openGuideList().findViewById(R.id.menu).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        menu.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("play.google.com/store/apps/details?id=com.TelmeVan.Game"));
    }

    @Test
    public void backFinishesGuideList() {
        FragmentsHolderUI list = openGuideList();
        // Back goes through the OnBackPressedDispatcher, as a device back press does, and must
        // finish the list.
        list.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(list.isFinishing());
    }

    @Test
    public void recycledRowShowsItsOwnLike() {
        AgeUI a = Robolectric.buildActivity(AgeUI.class).setup().get();
        Config.DATA = new Gson().fromJson("{guides:[{id:7},{id:8}]}", Data.class);
        Shared.setBoolean(a, "7_liked", true);
        GuideAdapter g = new GuideAdapter(a, a);
        // View type 0 is the plain guide row; the FrameLayout is only a parent for inflation.
        RecyclerView.ViewHolder h = g.createViewHolder(new FrameLayout(a), 0);
        // Binding one holder to liked guide 7 and then to unliked guide 8 checks that rebinding
        // resets the visibility left by the earlier row, as happens when a row is recycled.
        g.bindViewHolder(h, 0);
        g.bindViewHolder(h, 1);
        assertEquals(View.GONE, h.itemView.findViewById(R.id.like_button).getVisibility());
        assertEquals(View.VISIBLE, h.itemView.findViewById(R.id.dislike_button).getVisibility());
    }

    @Test
    public void rowTypeFollowsFlagsAndNativeNetwork() {
        AgeUI a = Robolectric.buildActivity(AgeUI.class).setup().get();
        Config.DATA = new Gson().fromJson("{Native:facebook,facebook_native:f,guides:["
                + "{is_native:true,locked:true},{locked:true,webUI:true},{webUI:true},{}]}", Data.class);
        GuideAdapter g = new GuideAdapter(a, a);
        // An is_native row with Native set to facebook gives 4 even when it is also locked. A
        // locked row gives 2 even when it is also webUI. webUI alone gives 1 and an empty guide
        // gives 0.
        int[] types = {4, 2, 1, 0};
        for (int i = 0; i < types.length; i++) assertEquals(types[i], g.getItemViewType(i));
        // Binds row 1 with a locked-row holder, which must complete without an exception.
        g.bindViewHolder(g.createViewHolder(new FrameLayout(a), 2), 1);
        RecyclerView.ViewHolder h = g.createViewHolder(new FrameLayout(a), 4);
        assertTrue(h.itemView instanceof NativeAdLayout);
        // With facebook as the network, binding the ad row and idling fills native_ad_title from
        // the loaded ad and hides native_ad_temp.
        g.bindViewHolder(h, 0);
        idleFor(0);
        assertEquals("Ad headline", text(h.itemView, R.id.native_ad_title));
        assertEquals(View.GONE, h.itemView.findViewById(R.id.native_ad_temp).getVisibility());
        // The same native row gives type 3 once Native names admob, so the view type is read from
        // DATA on each call.
        Config.DATA.Native = "admob";
        assertEquals(3, g.getItemViewType(0));
    }
}
