/*
 * Opens a video from the list's videos tab and checks three things: the music stops, the YouTube
 * player loads the chosen video once its bridge reports ready, and the CPA card opens its link.
 * The helpers read the manager's private mediaPlayer and search the player's view tree for its
 * WebView.
 */
package com.TelmeVan.Game;

import static android.view.View.VISIBLE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.TelmeVan.Game.ui.FragmentsHolderUI;
import com.TelmeVan.Game.ui.VideoUI;
import com.TelmeVan.Game.utils.Config;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

public class VideoTest extends AppTest {

    private static boolean musicPlaying() throws Exception {
        Field f = Config.mediaPlayerManager.getClass().getDeclaredField("mediaPlayer");
        f.setAccessible(true);
        return ((MediaPlayer) f.get(Config.mediaPlayerManager)).isPlaying();
    }

    private static WebView webView(View v) {
        // Depth-first search that returns the first WebView found, or null when the tree holds
        // none.
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = webView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        return null;
    }

    @Test
    public void videoFromListPlaysWithCpaCard() throws Exception {
        FragmentsHolderUI list = openGuideList();
        list.findViewById(R.id.videos_button).performClick();
        RecyclerView videos = list.findViewById(R.id.videos_list);
        assertEquals(VISIBLE, videos.getVisibility());
        idleFor(100);
        assertTrue(musicPlaying());
        // Child 1 is the second video, so VideoUI must receive position 1 and the music must stop.
        videos.getChildAt(1).performClick();
        VideoUI video = next(VideoUI.class);
        assertEquals(1, video.getIntent().getIntExtra("position", -1));
        assertFalse(musicPlaying());

        // As a device does on registration, the system reports the default network to the player.
        ConnectivityManager cm = video.getSystemService(ConnectivityManager.class);
        for (ConnectivityManager.NetworkCallback cb : shadowOf(cm).getNetworkCallbacks())
            cb.onAvailable(cm.getActiveNetwork());
        idleFor(0);
        WebView web = webView(video.findViewById(R.id.youtube_player_view));
        // The bridge is the object the player registered as its JavaScript interface. Calling its
        // two ready methods does what the page's script would do once the iframe API has loaded.
        YouTubePlayerBridge bridge = (YouTubePlayerBridge) shadowOf(web).getJavascriptInterface("YouTubePlayerBridge");
        bridge.sendYouTubeIFrameAPIReady();
        bridge.sendReady();
        idleFor(100);
        // The URL is passed as the failure message, so a wrong video id shows what was actually
        // loaded.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains("loadVideo('Lr4TnW8vE1c'"));

        assertEquals(VISIBLE, video.findViewById(R.id.cpaHolder).getVisibility());
        assertEquals(Config.DATA.cpa_button_text, ((TextView) video.findViewById(R.id.cpaBTNText)).getText().toString());
        ImageView image = video.findViewById(R.id.cpaIMG);
        // The card image arrives asynchronously; waiting for a BitmapDrawable ensures it has been
        // set before the button is pressed.
        waitFor(() -> image.getDrawable() instanceof BitmapDrawable);
        video.findViewById(R.id.cpaBTN).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(Config.DATA.cpa_url, open.getDataString());
        Config.DATA.cpa_url = "com.example.app";
        video.findViewById(R.id.cpaBTN).performClick();
        assertEquals("market://details?id=com.example.app",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }
}
