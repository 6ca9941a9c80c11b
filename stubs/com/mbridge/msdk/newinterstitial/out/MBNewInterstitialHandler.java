// Stand-in for the ad SDK's interstitial handler (not served here): no network; a load is ready at once and a show closes at once.
package com.mbridge.msdk.newinterstitial.out;

import android.content.Context;

public class MBNewInterstitialHandler {
    private final String unitId;
    private NewInterstitialWithCodeListener listener;

    public MBNewInterstitialHandler(Context context, String placementId, String unitId) {
        this.unitId = unitId;
    }

    public void setInterstitialVideoListener(NewInterstitialWithCodeListener listener) {
        this.listener = listener;
    }

    public void playVideoMute(int mute) {
    }

    public void load() {
        if (listener != null) listener.onLoadSuccess(unitId);
    }

    /**
     * Closes at once; the SDK closes only when the user dismisses the ad.
     */
    public void show() {
        if (listener != null) {
            listener.onAdShow(unitId);
            listener.onAdClose(unitId);
        }
    }
}
