/*
 * Tracks the full-screen life of a shown rewarded ad. Dismissal and show failure end the ad flow
 * the same way: they clear the activity's adLoading flag so the button can start a new request,
 * dismiss the shared loading dialog, and restore the default tint that WatchAdClickListener
 * replaced on tap. Click, impression and show events are only logged.
 */
package app.eldelin;

import res.AppResources;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class RewardFullScreenCallback extends FullScreenContentCallback {
    public final RewardLoadCallback loadCallback;

    public RewardFullScreenCallback(final RewardLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdClicked() {
        Log.d(loadCallback.listener.eldeLin.logTag, "Ad was clicked.");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d(loadCallback.listener.eldeLin.logTag, "Ad dismissed fullscreen content.");
        loadCallback.listener.eldeLin.adLoading = false;
        EldeLinActivity.dismissLoadingDialog();
        loadCallback.listener.button.setBackgroundTintList(loadCallback.listener.eldeLin.getResources().getColorStateList(AppResources.ColorIds.buttonDefault));
    }

    /**
     * Without this reset, adLoading would stay true, and every later tap would return early after
     * recoloring the button.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.e(loadCallback.listener.eldeLin.logTag, "Ad failed to show fullscreen content.");
        loadCallback.listener.eldeLin.adLoading = false;
        EldeLinActivity.dismissLoadingDialog();
        loadCallback.listener.button.setBackgroundTintList(loadCallback.listener.eldeLin.getResources().getColorStateList(AppResources.ColorIds.buttonDefault));
    }

    @Override
    public void onAdImpression() {
        Log.d(loadCallback.listener.eldeLin.logTag, "Ad recorded an impression.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d(loadCallback.listener.eldeLin.logTag, "Ad showed fullscreen content.");
    }

}
