/*
 * Shows a splash screen that runs the bundled content installers on first launch, loops one of two
 * music tracks, rotates hint texts and counts up a percentage before opening GameActivity. A
 * background thread raises the shared progress field and posts view updates to the main-thread
 * Handler. The volatile stopped flag, set in onDestroy, ends that loop early and blocks the final
 * hand-off.
 */
package com.zenbevio.menu;

import installers.AssetsInstaller;
import app.eldelin.BehaviorsInstaller;
import app.eldelin.MapsInstaller;
import app.eldelin.ResourcesInstaller;
import app.eldelin.SkinsInstaller;
import res.AppResources;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {

    public ProgressBar progressBar;
    public TextView titleText, hintText;
    /**
     * Each posted runnable reads this field when it runs, not when it was posted, so the displayed
     * value can skip ahead of the step that posted it.
     */
    public int progress = 0;
    /**
     * The no-argument Handler binds to the looper of the constructing thread, the main thread
     * here, so every posted runnable touches views on that thread.
     */
    public Handler handler = new Handler();
    public int tipIndex = 0;
    public MediaPlayer mediaPlayer;

    public volatile boolean stopped = false;

    public String[] tips = {
            "The world is overrun with the Z-Virus. Keep your guard up and stay safe!",
            "Crafting is key to survival. Don't forget to gather resources and upgrade your gear.",
            "Zombies can hear you! Move quietly to avoid attracting a horde.",
            "Found a blueprint? Craft new weapons and tools to gain an edge.",
            "Headshots deal massive damage. Aim true to take down even the toughest infected.",
            "Some zombies wear armor. Use a powerful weapon to break through their defenses.",
            "Scavenge abandoned structures for rare loot and hidden supplies.",
            "Running low on ammo? Switch to a melee weapon to conserve resources.",
            "Fortify your base! A strong wall is your best defense against the night.",
            "Don't go out alone. Team up with other survivors to increase your chances of survival.",
            "The infected are stronger at night. Find shelter before the sun sets.",
            "Bigger guns mean more noise. Use a silenced weapon to stay undetected.",
            "Watch out for special infected! They have unique abilities and can be very dangerous.",
            "Food and water are scarce. Look for farms or water sources to stay healthy.",
            "The world is full of hidden secrets. Explore the biomes to find new challenges and rewards."
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When this activity is not the root of its task, it finishes at once, so a second splash
        // never plays music or starts the loader.
        if (!isTaskRoot()) {
            finish();
            return;
        }

        setContentView(AppResources.LayoutIds.splash);

        SharedPreferences prefs = getSharedPreferences("MinecraftPreferences", MODE_PRIVATE);
        boolean loadingDone = prefs.getBoolean("resourcesLoaded", false);

        if (!loadingDone) {
            loadResources();
            prefs.edit().putBoolean("resourcesLoaded", true).apply();
        } else {
            Log.d("MinecraftPlatform", "Resource added");
            setProgressFromCache();
        }

        // 🎵 Pick one of the two tracks at random
        int musicRes = Math.random() < 0.5 ? AppResources.RawIds.MUSIC_1 : AppResources.RawIds.MUSIC_2;
        mediaPlayer = MediaPlayer.create(this, musicRes);
        mediaPlayer.setLooping(true);
        mediaPlayer.start();

        // These lookups must come before the two calls below, whose runnables dereference
        // progressBar, titleText and hintText.
        progressBar = findViewById(AppResources.ViewIds.progressBar);
        titleText = findViewById(AppResources.ViewIds.titleText);
        hintText = findViewById(AppResources.ViewIds.hintText);

        scheduleTipRotation();
        startLoadingProgress();
    }

    public final void startLoadingProgress() {

        new Thread(new Runnable() {
            @Override
            public void run() {
                // From 0 the loop takes 100 steps of about 50 ms, roughly five seconds; from the
                // cached 80 it takes 20 steps, about one second.
                while (progress < 100 && !stopped) {
                    progress++;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.setProgress(progress);
                            titleText.setText(progress + "%");
                        }
                    });
                    try {
                        // An interrupt is only logged, so the loop goes on with the next step.
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the main thread, as onDestroy does: a destroyed splash opens
                        // nothing.
                        if (stopped) return;
                        releaseMediaPlayer(); // Stop and release the MediaPlayer
                        Intent intent = new Intent(SplashActivity.this, GameActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                        overridePendingTransition(0, 0);
                        finish();

                    }
                });
            }
        }).start();
    }

    /**
     * Calls the five installers' install methods in order from the calling thread, then records
     * the flag so they do not run again.
     */
    public final void loadResources() {
        SharedPreferences prefs = getSharedPreferences("MinecraftPreferences", MODE_PRIVATE);
        boolean loaded = prefs.getBoolean("resourcesLoaded", false);
        // The flag is read again, so a call made after installation only moves progress to 80
        // instead of reinstalling.
        if (!loaded) {
            new MapsInstaller(this).install();
            new SkinsInstaller(this).install();
            new BehaviorsInstaller(this).install();
            new ResourcesInstaller(this).install();
            new AssetsInstaller(this).install();

            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("resourcesLoaded", true);
            editor.apply();

            Log.i("MinecraftPlatform", "\u0110\u00c3 XONG C\u00c0I SOURCE");
        } else {
            Log.i("MinecraftPlatform", "SOURCE \u0110\u00c3 C\u00c0I R\u1ed2I");
            setProgressFromCache();  // Nhảy thẳng progress lên 80%
        }
    }

    // nhảy progress lên 80
    public void setProgressFromCache() {
        progress = 80;
    }


    /**
     * Clearing the field lets both the hand-off and onDestroy call this; whichever runs second
     * does nothing.
     */
    public final void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Each run shows the current tip, advances the index with wraparound (after index 14 it
     * returns to 0) and schedules itself again. The first tip appears 3 s after onCreate, and the
     * chain only ends when onDestroy clears the handler.
     */
    public final void scheduleTipRotation() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hintText.setText(tips[tipIndex]);
                tipIndex = (tipIndex + 1) % tips.length;
                scheduleTipRotation();
            }
        }, 3000);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The flag is set before callbacks are cleared, so a hand-off the loader thread posts
        // after this point returns without opening GameActivity.
        stopped = true;
        releaseMediaPlayer();
        // Passing null removes every pending runnable on this handler, including the tip chain and
        // queued progress updates.
        handler.removeCallbacksAndMessages(null); // Drop pending callbacks
    }

}
