/*
 * Shows a shop screen where coins from GameData buy extra play time, and a button starts a
 * rewarded ad that earns coins. onCreate sets the layout and creates the coin sound, then
 * setupButtons wires the three buttons. Each purchase handler checks the balance, spends coins,
 * moves GameData.playTimeEndMillis forward, saves, then animates the shown count. The static
 * loadingDialog is shared by every instance and is shown and dismissed by the ad classes.
 * mediaPlayer exists only between onCreate and onDestroy, so users read it through getMediaPlayer
 * and null-check it.
 */
package app.eldelin;

import res.AppResources;

import android.animation.ValueAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class EldeLinActivity extends AppCompatActivity {
    /**
     * Log tag used by this activity and by every ad callback that reaches it.
     */
    public String logTag = "JDOE101";
    /**
     * Set true by WatchAdClickListener when a request starts, and cleared by the load-failure,
     * dismissal and show-failure callbacks; while true, further taps start no new request.
     */
    public boolean adLoading = false;
    /**
     * Value the coin TextView was last animated to, used as the start of the next animation;
     * setupButtons writes the balance without touching it, so the first refresh after launch
     * counts up from 0.
     */
    public int displayedCoins = 0;
    /**
     * Static, so one dialog object is reused across activity instances and the ad callbacks can
     * dismiss it without an activity reference.
     */
    public static LoadingDialog loadingDialog;
    public MediaPlayer mediaPlayer;

    /**
     * Returns null before onCreate has run or after onDestroy has released the player.
     */
    public static MediaPlayer getMediaPlayer(EldeLinActivity activity) {
        return activity.mediaPlayer;
    }

    /**
     * Does nothing unless the dialog is attached to a FragmentManager; once state is saved, plain
     * dismiss() throws IllegalStateException, so the state-loss variant is used instead.
     */
    public static void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.getFragmentManager() != null) {
            if (!loadingDialog.getFragmentManager().isStateSaved()) {
                loadingDialog.dismiss();
            } else {
                loadingDialog.dismissAllowingStateLoss();
            }
        }
    }

    /**
     * The isAdded check and the tag lookup keep repeated calls from showing a second copy; any
     * failure, including the non-FragmentActivity case thrown below, is swallowed, so the call can
     * silently show nothing.
     */
    public static void showLoadingDialog(Context context) {
        try {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog();
            }

            if (context instanceof FragmentActivity) {
                FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
                if (!loadingDialog.isAdded() && fragmentManager.findFragmentByTag("LoadingDialog") == null) {
                    loadingDialog.show(fragmentManager, "LoadingDialog");
                }
            } else {
                throw new IllegalArgumentException("Context must be an instance of FragmentActivity");
            }
        } catch (Exception ignored) {
        }
    }


    /**
     * displayedCoins takes the target before the animation runs, so a refresh that starts
     * mid-animation begins from the target, not from the number currently on screen.
     */
    public final void animateCoinCount(int startValue, int endValue, TextView textView) {
        ValueAnimator animator = ValueAnimator.ofInt(startValue, endValue);
        animator.setDuration(3000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                textView.setText(animation.getAnimatedValue().toString());
            }
        });
        displayedCoins = endValue;
        animator.start();
    }

    public void refreshCoinCount() {
        TextView textCoinCount = findViewById(AppResources.ViewIds.textCoinCount);
        if (textCoinCount != null) {
            animateCoinCount(displayedCoins, GameData.coins, textCoinCount);
        } else {
            Log.e(logTag, "TextView textCoinCount is null");
        }
    }

    /**
     * Whole hours rounded down to an even count: 5400 s gives 1 hour, which is odd, so 0; 7200 s
     * gives 2.
     */
    public int evenHours(int numberSeconds) {
        int hours = numberSeconds / 3600;
        if (hours % 2 != 0) {
            hours -= 1;
        }
        return hours;
    }

    /**
     * Same rounding for minutes: 1860 s gives 31, returned as 30; 90 s gives 1, returned as 0.
     */
    public int evenMinutes(int numberSeconds) {
        int minutes = numberSeconds / 60;
        if (minutes % 2 != 0) {
            minutes -= 1;
        }
        return minutes;
    }

    /**
     * Expects setContentView to have run; the TextView lookup is null-checked, but the buttons are
     * used directly.
     */
    public final void setupButtons() {
        // Hiển thị số xu hiện tại
        TextView textCoinCount = findViewById(AppResources.ViewIds.textCoinCount);
        if (textCoinCount != null) {
            textCoinCount.setText(String.valueOf(GameData.coins));
        } else {
            Log.e(logTag, "TextView textCoinCount is null");
        }

        // Nút Quay về
        Button buttonBack = findViewById(AppResources.ViewIds.buttonBack);
        buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Nút buy minutes
        Button buttonBuyMinutes = findViewById(AppResources.ViewIds.buttonBuyMinutes);
        // The label shows the even-rounded minutes, while a purchase adds the full
        // minutesPackSeconds.
        buttonBuyMinutes.setText("Use " + GameData.minutesPackPrice + " coins for " + evenMinutes(GameData.minutesPackSeconds) + " minutes play ^^!");
        buttonBuyMinutes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EldeLinActivity.this.getWindow().getDecorView().performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                if (GameData.coins >= GameData.minutesPackPrice) {
                    MediaPlayer mediaPlayer = getMediaPlayer(EldeLinActivity.this);
                    if (mediaPlayer != null) {
                        mediaPlayer.start();
                    }
                    GameData.spendCoins(GameData.minutesPackPrice);
                    // If the paid time has already ended, the new end counts from now; otherwise
                    // the pack is added on top, so unused time is kept. Example: end 10 minutes
                    // ahead and a 1800 s pack gives an end 40 minutes ahead.
                    long currentTime = System.currentTimeMillis();
                    if (GameData.playTimeEndMillis < currentTime) {
                        GameData.setPlayTimeEndMillis(currentTime + (GameData.minutesPackSeconds * 1000));
                    } else {
                        GameData.setPlayTimeEndMillis(GameData.playTimeEndMillis + (GameData.minutesPackSeconds * 1000));
                    }
                    // Saved after both the spend and the new end time, so they are persisted
                    // together.
                    GameData.save();
                    refreshCoinCount();
                    Toast.makeText(EldeLinActivity.this, "Buy success", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(EldeLinActivity.this, "Not enough 500 coins !", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Nút buy hours
        Button buttonBuyHours = findViewById(AppResources.ViewIds.buttonBuyHours);
        // Same flow as the minutes button, using the hours price and pack length.
        buttonBuyHours.setText("Use " + GameData.hoursPackPrice + " coins for " + evenHours(GameData.hoursPackSeconds) + " hours play ^^!");
        buttonBuyHours.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EldeLinActivity.this.getWindow().getDecorView().performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                if (GameData.coins >= GameData.hoursPackPrice) {
                    MediaPlayer mediaPlayer = getMediaPlayer(EldeLinActivity.this);
                    if (mediaPlayer != null) {
                        mediaPlayer.start();
                    }
                    GameData.spendCoins(GameData.hoursPackPrice);
                    long currentTime = System.currentTimeMillis();
                    if (GameData.playTimeEndMillis < currentTime) {
                        GameData.setPlayTimeEndMillis(currentTime + (GameData.hoursPackSeconds * 1000));
                    } else {
                        GameData.setPlayTimeEndMillis(GameData.playTimeEndMillis + (GameData.hoursPackSeconds * 1000));
                    }
                    GameData.save();
                    refreshCoinCount();
                    Toast.makeText(EldeLinActivity.this, "Buy success", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(EldeLinActivity.this, "Not enough 500 coins !", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Nút xem quảng cáo
        Button watchAdButton = findViewById(AppResources.ViewIds.buttonWatchAd);
        watchAdButton.setText("Watch Ad to earn " + GameData.adRewardCoins + " coins");
        // The listener keeps the button so later ad callbacks can restore its tint.
        watchAdButton.setOnClickListener(new WatchAdClickListener(this, watchAdButton));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before setupButtons, because its findViewById calls need the
        // inflated views.
        setContentView(AppResources.LayoutIds.activityEldeLin);
        // MediaPlayer.create returns null if creation fails, which is why every use null-checks
        // the player.
        mediaPlayer = MediaPlayer.create(this, AppResources.RawIds.coinSound);
        setupButtons();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the field after release makes getMediaPlayer return null, so late ad callbacks
        // skip the sound.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
