/*
 * Drives Home and More through Robolectric the way a user would: each test builds a fresh Home,
 * clicks its buttons, and checks the dialogs, toasts and started intents that come back through
 * the shadows. The more() helper reaches More only through Home's More button and the intent that
 * click records, so a change in that routing fails every More test. Dialogs are read back as the
 * latest one ShadowDialog saw, so each check has to come right after the click that opens it.
 */
package com.bralarex.drawing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.tonglian.lizhi19.MainActivity;
import com.valsanor.MyBackDialog;
import com.weldetra.paint.draw.DrawActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Home's exit dialog and feedback line, and the More screen reached from Home's More button.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeAndMoreTest {

    /**
     * setup() runs create, start and resume, so views exist and click listeners are set before a
     * test touches them.
     */
    private HomeActivity home() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private MoreActivity more() {
        HomeActivity home = home();
        home.findViewById(R.id.btnMore).performClick();
        // Robolectric does not launch the next activity; it only records the intent, so More is
        // built from it by hand below.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(MoreActivity.class.getName(), intent.getComponent().getClassName());
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class, intent).setup().get();
        // Drains main-looper tasks posted during More's start, so the lock state the tests read
        // afterwards is settled.
        ShadowLooper.idleMainLooper();
        return more;
    }

    private static MyBackDialog latestBackDialog() {
        // The cast throws ClassCastException if the latest dialog is of another type, so the wrong
        // dialog fails the test instead of passing silently.
        return (MyBackDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void backOnHomeAsksBeforeLeaving() {
        // Pins the start value to "1" before relying on the exit dialog; how isload reaches that
        // value is checked in SevenUtilsTest.
        assertEquals("1", SevenUtils.isload(RuntimeEnvironment.getApplication()));
        HomeActivity home = home();
        home.onBackPressed();
        MyBackDialog dialog = latestBackDialog();
        assertTrue(dialog.isShowing());
        // Cancel must only dismiss the dialog: Home stays unfinished.
        dialog.mTvCancel.performClick();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        // A second back press opens a new dialog, so it is fetched again rather than reusing the
        // dismissed one.
        home.onBackPressed();
        latestBackDialog().mTvOK.performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void rateIsAskedOnTheTenthStartByTheHomeThatShowsIt() {
        ActivityController<HomeActivity> first = Robolectric.buildActivity(HomeActivity.class).setup();
        // Tapping through Touches sends real touch events through the window; the first Home
        // finishes once it has opened the painter.
        Touches.tap(first.get().findViewById(R.id.btnNew));
        assertTrue(first.get().isFinishing());
        first.pause().stop().destroy();

        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        // The first Home was start 1 and this setup is start 2, so these seven restarts are starts
        // 3 to 9 and no dialog may appear yet.
        for (int start = 3; start <= 9; start++) {
            controller.pause().stop().restart().resume();
        }
        assertEquals(null, ShadowDialog.getLatestDialog());
        // This restart is start 10, which must open the rate dialog.
        controller.pause().stop().restart().resume();
        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        assertEquals("Rate this app", shadowOf(rate).getTitle().toString());
        // The dialog's context wraps the Home being restarted, which proves that this Home shows
        // it and not the first one.
        assertEquals(home, ((ContextWrapper) rate.getContext()).getBaseContext());

        Touches.tap(rate.getButton(AlertDialog.BUTTON_POSITIVE));
        assertFalse(rate.isShowing());
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.bralarex.drawing", store.getDataString());
        // A further start after the answer must not show the dialog again.
        controller.pause().stop().restart().resume();
        assertFalse(rate.isShowing());
    }

    @Test
    public void feedbackLineOpensTheGroupOrSaysNoAppTakesIt() {
        HomeActivity home = home();
        home.findViewById(R.id.tvJuBao).performClick();
        Uri group = shadowOf(home).getNextStartedActivity().getData();
        assertEquals("mqqopensdkapi", group.getScheme());

        // With checkActivities on, startActivity fails for intents that no registered activity
        // handles, so the second click takes the failure branch and shows the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        home.findViewById(R.id.tvJuBao).performClick();
        assertEquals("未安装手Q或安装的版本不支持", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lockedEntriesUnlockThroughTheVideoDialog() {
        MoreActivity more = more();
        // The preload at start has no ad either, and More's onError unlocks entry 1 (num starts at 1).
        assertTrue(SPUtils.getSuoOpen(more));
        assertFalse(SPUtils.getSuoOpen2(more));

        // Entry 2 is still locked, so the click opens the video dialog and starts nothing.
        more.findViewById(R.id.btn2).performClick();
        MyBackDialog dialog = latestBackDialog();
        assertEquals("看视频", dialog.mTvOK.getText().toString());
        assertEquals(null, shadowOf(more).getNextStartedActivity());
        // The unlock completes on the main looper, so the looper is drained before the toast and
        // the stored flag are read.
        dialog.mTvOK.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("解锁成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(SPUtils.getSuoOpen2(more));

        // Once unlocked, entry 2 starts the draw screen, and entry 1, open since More started,
        // starts the web game.
        more.findViewById(R.id.btn2).performClick();
        assertEquals(DrawActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
        more.findViewById(R.id.btn1).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());

        more.onBackPressed();
        latestBackDialog().mTvOK.performClick();
        assertTrue(more.isFinishing());
    }

    @Test
    public void agreementIsAskedAgainAndStored() {
        MoreActivity more = more();
        // Stores true first, so the click's reset to false can be observed.
        com.valsanor.utils.SPUtils.saveXieyi(more, true);
        more.findViewById(R.id.prite).performClick();
        assertFalse(com.valsanor.utils.SPUtils.getXieyi(more));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Confirming the dialog stores the agreement again and closes it.
        dialog.findViewById(R.id.dialog_ok).performClick();
        assertTrue(com.valsanor.utils.SPUtils.getXieyi(more));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void feedbackOpensAboutWithNameAndVersion() {
        MoreActivity more = more();
        more.findViewById(R.id.feedback).performClick();
        Intent intent = shadowOf(more).getNextStartedActivity();
        AbouteActivity about = Robolectric.buildActivity(AbouteActivity.class, intent).setup().get();
        // The expected text ties this test to the version name of the built app.
        assertEquals("version 1.0", ((TextView) about.findViewById(R.id.about_version)).getText().toString());
    }
}
