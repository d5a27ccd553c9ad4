/*
 * Reaches the web game only through Home, More and More's entry 1, then checks the page load and
 * the Score object registered as the JavaScript interface named score. Score keeps string
 * properties, reports sizes scaled to a fixed width of 320, and holds one MediaPlayer per sound
 * name in mMap. Pausing the activity empties that map, and while paused Score starts no new
 * sounds.
 */
package com.gs.js;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.bralarex.drawing.HomeActivity;
import com.bralarex.drawing.MoreActivity;
import com.bralarex.drawing.R;
import com.tonglian.lizhi19.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The web game as More's entry 1 opens it once unlocked, and its Score bridge.
 */
@RunWith(RobolectricTestRunner.class)
public class WebGameTest {

    private static ActivityController<MainActivity> open() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btnMore).performClick();
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // Drains More's posted start work, which leaves entry 1 open, so the click below starts
        // the game.
        ShadowLooper.idleMainLooper();
        more.findViewById(R.id.btn1).performClick();
        Intent intent = shadowOf(more).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    @Test
    public void pageLoadsWithTheBridgeUnderTheNameItUses() throws Exception {
        MainActivity game = open().get();
        assertEquals("file:///android_asset/main.htm", shadowOf(game.www).getLastLoadedUrl());
        // assertSame requires the exact Score instance held in scr, not just an equal one.
        assertSame(game.scr, shadowOf(game.www).getJavascriptInterface("score"));
        try (InputStream page = game.getAssets().open("main.htm")) {
            String html = new String(page.readAllBytes(), StandardCharsets.UTF_8);
            // The page calls the bridge by that exact name, so renaming the interface would break
            // the page.
            assertTrue(html.contains("score.WinWidth()") && html.contains("score.setProp(") && html.contains("score.sndPlay('tap.wav'"));
        }
    }

    @Test
    public void bridgeKeepsValuesAndGivesTheSize() {
        MainActivity game = open().get();
        Score score = game.scr;
        // An unset key reads as an empty string, not null.
        assertEquals("", score.getProp("best"));
        score.setProp("best", "42");
        assertEquals("42", score.getProp("best"));

        DisplayMetrics metrics = game.getResources().getDisplayMetrics();
        assertEquals(320, score.WinWidth());
        // Height keeps the screen's ratio with integer division: 320 × 800 / 480 = 533 on a
        // 480×800 screen.
        assertEquals(320 * metrics.heightPixels / metrics.widthPixels, score.WinHeight());
        // ClientHeight first removes a 50 dp bar: at density 1.5 the bar is 75 px, so 480×800
        // gives (800 − 75) × 320 / 480 = 483.
        int bar = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, metrics);
        assertEquals((metrics.heightPixels - bar) * 320 / metrics.widthPixels, score.ClientHeight());
    }

    @Test
    public void soundsPlayOnceOrLoopAndStop() {
        // Robolectric's MediaPlayer needs media info for each data source; this gives every source
        // a length of 300 ms and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(300, 0));
        ActivityController<MainActivity> controller = open();
        Score score = controller.get().scr;
        // The second argument "0" plays the sound once and "1" loops it.
        score.sndPlay("tap.wav", "0");
        MediaPlayer once = score.mMap.get("tap.wav");
        assertTrue(once.isPlaying());
        assertFalse(once.isLooping());
        score.sndStop("tap.wav");
        assertFalse(score.mMap.containsKey("tap.wav"));
        // A name that cannot be played leaves no entry behind.
        score.sndPlay("missing.wav", "0");
        assertFalse(score.mMap.containsKey("missing.wav"));

        score.sndPlay("tap.wav", "1");
        MediaPlayer looping = score.mMap.get("tap.wav");
        assertTrue(looping.isLooping());
        score.sndClear();
        assertTrue(score.mMap.isEmpty());

        score.sndPlay("tap.wav", "1");
        // Pausing marks Score as in the background and releases every sound.
        controller.pause();
        assertTrue(score.isBackProc());
        assertTrue(score.mMap.isEmpty());
        // While in the background, sndPlay adds nothing.
        score.sndPlay("tap.wav", "1");
        assertTrue(score.mMap.isEmpty());

        controller.resume();
        // Quit finishes the activity.
        score.Quit();
        assertTrue(controller.get().isFinishing());
    }
}
