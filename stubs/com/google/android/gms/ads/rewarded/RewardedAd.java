// Stand-in for Google Mobile Ads' RewardedAd (ad service, not served here): no network; load answers on the main thread, show plays the whole ad at once.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        // No network here: an empty unit id fails and any other loads, answered on a later
        // main-looper turn.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId.isEmpty()) {
                callback.onAdFailedToLoad(new LoadAdError("No ad unit id"));
            } else {
                callback.onAdLoaded(new RewardedAd());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        onPaidEventListener = listener;
    }

    /**
     * Fires every event at once, in order; the SDK spreads them over the ad's display.
     */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        if (activity.isFinishing()) {
            fullScreenContentCallback.onAdFailedToShowFullScreenContent(new AdError("Activity is finishing"));
            return;
        }
        fullScreenContentCallback.onAdShowedFullScreenContent();
        fullScreenContentCallback.onAdImpression();
        listener.onUserEarnedReward(new RewardItem());
        onPaidEventListener.onPaidEvent(new AdValue());
        fullScreenContentCallback.onAdDismissedFullScreenContent();
    }
}
