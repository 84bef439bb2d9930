/*
 * Robolectric tests that build the launcher activity, call the game's create() by hand and drain
 * the main looper. Draining runs the posted messages and the ad load results, and each test then
 * checks the order of log lines from the launcher, the game and the InterstitialAd and StartAppAd
 * classes. Clearing the active network makes those loads fail. Taps and the back key given to the
 * game's input processor drive the level and exit ads.
 */
package com.melvevio.sy.bunny.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runs the launcher's jobs as the program joins them. No surface is created here, so the test does
 * the GL thread's part: the game's create(), and taps and keys handed to its input processor. The
 * ads show in the log of the network stand-ins that served them.
 */
@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {

    private ActivityController<AndroidLauncher> controller;
    private AndroidLauncher launcher;

    @Before
    public void launch() {
        // setup() takes the activity through create, start and resume, so the launcher's lifecycle
        // code has run before each test.
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        launcher = controller.get();
    }

    // The GL thread's first call, then the messages it posted.
    private InputProcessor createGame() {
        launcher.getApplicationListener().create();
        idle();
        // The processor is read only after create(), which is where the game installs it.
        return Gdx.input.getInputProcessor();
    }

    private static void idle() {
        // Runs everything posted to the main looper, including load results, so each chain of
        // load, cached and show has finished before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The log lines of these tags, in order, as "tag: message".
    private static List<String> log(String... tags) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (Arrays.asList(tags).contains(item.tag)) lines.add(item.tag + ": " + item.msg);
        }
        return lines;
    }

    @Test
    public void startShowsTheEnterAdThenStartsTheGame() {
        assertEquals("Bunny", launcher.getTitle().toString());
        createGame();
        // Only the first seven lines are compared, so whatever is logged after the game starts
        // doesn't matter here.
        assertEquals(Arrays.asList(
                "AndroidLauncher: sendMessage = 0",
                "AndroidLauncher: sendMessage = 1",
                "StartAppAd: load",
                "StartAppAd: loaded a blank ad",
                "StartAppAd: show the blank ad",
                "StartAppAd: closed",
                "Bunny: game started"),
                log("AndroidLauncher", "StartAppAd", "Bunny").subList(0, 7));
    }

    @Test
    public void enterAdFailingStillStartsTheGame() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes loadAd treat the device as offline, so the enter ad's load
        // fails.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        createGame();
        List<String> lines = log("StartAppAd", "Bunny");
        assertEquals(Arrays.asList("StartAppAd: load", "StartAppAd: failed: network error", "Bunny: game started"),
                lines.subList(0, 3));
        assertFalse(lines.contains("StartAppAd: show the blank ad"));
    }

    @Test
    public void tapBeforeTheGameStartsFinishesNoLevel() {
        launcher.getApplicationListener().create();
        // Messages 0 and 1 are still queued: the enter ad isn't done.
        assertFalse(Gdx.input.getInputProcessor().touchDown(1, 1, 0, 0));
        // Draining the queue now starts the game, and the rejected tap must still leave no trace
        // afterwards.
        idle();
        assertFalse(log("AndroidLauncher").contains("AndroidLauncher: sendMessage = 2"));
        assertFalse(log("Bunny").contains("Bunny: level 1 finished"));
    }

    @Test
    public void levelAdsAlternateAdmobAndStartapp() {
        InputProcessor input = createGame();
        // Clearing the log drops the startup lines, so only the level ads remain.
        ShadowLog.clear();
        for (int i = 0; i < 3; i++) {
            assertTrue(input.touchDown(1, 1, 0, 0));
            // Idling after each tap lets that level's ad show, close and reload before the next
            // tap.
            idle();
        }
        List<String> shown = new ArrayList<>();
        for (String line : log("AndroidLauncher", "InterstitialAd", "StartAppAd")) {
            // Keeping only level messages and shows, three taps give InterstitialAd, StartAppAd,
            // InterstitialAd, so the first level ad comes from AdMob.
            if (line.endsWith("sendMessage = 2") || line.endsWith("show the blank ad")) shown.add(line);
        }
        assertEquals(Arrays.asList(
                "AndroidLauncher: sendMessage = 2", "InterstitialAd: show the blank ad",
                "AndroidLauncher: sendMessage = 2", "StartAppAd: show the blank ad",
                "AndroidLauncher: sendMessage = 2", "InterstitialAd: show the blank ad"), shown);
    }

    @Test
    public void closedLevelAdIsFollowedByANewLoad() {
        InputProcessor input = createGame();
        ShadowLog.clear();
        input.touchDown(1, 1, 0, 0);
        idle();
        // Closing the ad triggers auto-load, so the same unit id is loaded again straight after
        // the close.
        assertEquals(Arrays.asList(
                "InterstitialAd: show the blank ad",
                "InterstitialAd: closed",
                "InterstitialAd: load " + AndroidLauncher.ADMOB_ID,
                "InterstitialAd: loaded a blank ad"), log("InterstitialAd"));
    }

    @Test
    public void backShowsTheLoadedExitAdAndClosingItQuits() {
        InputProcessor input = createGame();
        ShadowLog.clear();
        assertTrue(input.keyDown(Input.Keys.BACK));
        idle();
        // Showing and closing happen within one call, and the launcher is finishing once the close
        // is reported.
        assertEquals(Arrays.asList("StartAppAd: show the blank ad", "StartAppAd: closed"), log("StartAppAd"));
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void backBeforeTheExitAdIsLoadedQuitsAtOnce() {
        launcher.getApplicationListener().create();
        // Back during the enter ad: the exit ad only loads once the game has started.
        Gdx.input.getInputProcessor().keyDown(Input.Keys.BACK);
        idle();
        // Finishing must not wait on an ad callback that will never come.
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void lifecycleReachesTheEnterAdAndDestroyReleasesIt() {
        createGame();
        ShadowLog.clear();
        // Only StartApp logs lifecycle calls, because FullAds' default onPause and onResume do
        // nothing for AdMob.
        controller.pause().resume();
        assertEquals(Arrays.asList("StartAppAd: onPause", "StartAppAd: onResume"), log("StartAppAd"));
        // Destroy goes through the shadowed AndroidGraphics, whose destroy() returns at once
        // instead of waiting for a GL thread.
        controller.pause().stop().destroy();
        assertTrue(launcher.isDestroyed());
    }
}
