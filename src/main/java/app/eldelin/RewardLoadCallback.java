/*
 * Receives the outcome of the rewarded-ad load started by WatchAdClickListener. On failure it logs
 * the error, tells the user, and undoes the tap's state: adLoading is cleared, the dialog
 * dismissed and the tint reset. On success it attaches the full-screen and paid-event callbacks
 * and shows the ad at once, passing itself so each callback reaches the activity and button
 * through listener.
 */
package app.eldelin;

import res.AppResources;

import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class RewardLoadCallback extends RewardedAdLoadCallback {
    public final WatchAdClickListener listener;

    public RewardLoadCallback(final WatchAdClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        Log.d(listener.eldeLin.logTag, "reward" + loadAdError.toString());
        Toast.makeText(listener.eldeLin, "Can't load reward, try again !", Toast.LENGTH_SHORT).show();
        listener.eldeLin.adLoading = false;
        EldeLinActivity.dismissLoadingDialog();
        listener.button.setBackgroundTintList(listener.eldeLin.getResources().getColorStateList(AppResources.ColorIds.buttonDefault));
    }

    @Override
    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
        Log.d(listener.eldeLin.logTag, "Ad reward was loaded.");

        // Both callbacks are attached before show, so events raised by showing this ad reach them.
        rewardedAd.setFullScreenContentCallback(new RewardFullScreenCallback(this));
        rewardedAd.setOnPaidEventListener(new PaidEventListener(this));

        rewardedAd.show(listener.eldeLin, new RewardEarnedListener(this));
    }

}
