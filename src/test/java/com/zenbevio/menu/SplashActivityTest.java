/*
 * Checks SplashActivity's first run, later runs, a duplicate launch and leaving early. On first
 * run it copies sample packs and settings from assets into the app's data directory and unpacks a
 * sample world from a zip it then deletes. It records this in preferences, plays music, shows tips
 * while progress counts to 100, then opens GameActivity. Copying runs off the main thread, so
 * await polls for files, while timers and navigation run on the paused main looper, which tests
 * advance explicitly.
 */
package com.zenbevio.menu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The app's data directory, parent of its files directory; installed content goes under games
     * here.
     */
    private final File data = context.getFilesDir().getParentFile();

    @Before
    public void giveMedia() {
        // Every MediaPlayer source gets a 400 ms duration and no preparation delay, so the splash
        // music can be prepared and play under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(400, 0));
    }

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    private File await(String path) throws InterruptedException {
        File file = new File(data, path);
        // Polls up to 200 × 25 ms, about 5 s, and returns the file even if it never appeared, so
        // the caller's read fails instead.
        for (int i = 0; i < 200 && !file.exists(); i++) Thread.sleep(25);
        return file;
    }

    private void assertInstalled(String asset, String target) throws Exception {
        try (InputStream in = context.getAssets().open(asset)) {
            // Byte-for-byte equality of the asset and the installed file, with the target path as
            // the failure message.
            assertArrayEquals(target, in.readAllBytes(), Files.readAllBytes(await(target).toPath()));
        }
    }

    @Test
    public void firstRunInstallsContentCountsToHundredAndOpensGameActivity() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertInstalled("skins/sample_skins/manifest.json", "games/com.mojang/skin_packs/sample_skins/manifest.json");
        assertInstalled("behaviors/sample_behaviors/manifest.json", "games/com.mojang/behavior_packs/sample_behaviors/manifest.json");
        assertInstalled("resources/sample_resources/manifest.json", "games/com.mojang/resource_packs/sample_resources/manifest.json");
        assertInstalled("games/com.mojang/minecraftpe/options.txt", "games/com.mojang/minecraftpe/options.txt");
        File level = await("games/com.mojang/minecraftWorlds/sample_world/levelname.txt");
        assertEquals("Sample World\n", new String(Files.readAllBytes(level.toPath())));
        // The world zip staged in the cache is gone once unpacked.
        assertFalse(new File(context.getCacheDir(), "worlds.zip").exists());
        // This flag is what later runs check to skip installing.
        assertTrue(context.getSharedPreferences("MinecraftPreferences", 0).getBoolean("resourcesLoaded", false));
        assertTrue(splash.mediaPlayer.isPlaying());

        // Three seconds of looper time bring up the first tip.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(splash.tips[0], splash.hintText.getText().toString());

        Intent next = null;
        // Up to 400 rounds of idling with 25 ms real sleeps, letting background work and posted
        // steps alternate until GameActivity is started.
        for (int i = 0; i < 400 && next == null; i++, Thread.sleep(25)) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NO_ANIMATION) != 0);
        assertEquals(100, splash.progressBar.getProgress());
        assertEquals("100%", splash.titleText.getText().toString());
        // The player is released and cleared before leaving.
        assertNull(splash.mediaPlayer);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterRunStartsAtEightyWithoutInstalling() {
        context.getSharedPreferences("MinecraftPreferences", 0).edit().putBoolean("resourcesLoaded", true).commit();
        // Only create() runs, so the progress read below is what onCreate sets.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();

        // With the flag already set, progress starts at 80 or more instead of counting from the
        // start, and no games directory is created.
        assertTrue(splash.progress >= 80);
        assertFalse(new File(data, "games").exists());
    }

    @Test
    public void duplicateLaunchOnlyFinishes() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class);
        // Not being the task root marks this as a second launch, and onCreate then finishes at
        // once without starting music.
        shadowOf(controller.get()).setIsTaskRoot(false);
        SplashActivity splash = controller.create().get();

        assertTrue(splash.isFinishing());
        assertNull(splash.mediaPlayer);
    }

    @Test
    public void leavingStopsMusicTimersAndNavigation() throws InterruptedException {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        // Leaves before progress has finished.
        controller.pause().stop().destroy();

        assertNull(splash.mediaPlayer);
        // Ten seconds of looper time would normally bring tips and the end of loading; the hint
        // still shows its first text, so the timers were cancelled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("Loading…", splash.hintText.getText().toString());
        // Further idling with real sleeps gives any background step a chance to navigate, and none
        // does.
        for (int i = 0; i < 8; i++, Thread.sleep(25)) shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
