// Stand-in for the ad SDK's bidding interstitial handler (not served here): no network; a load is ready at once and a show closes at once.
package com.mbridge.msdk.newinterstitial.out;

import android.content.Context;

import org.json.JSONObject;

public class MBBidNewInterstitialHandler {
    private final String unitId;
    private NewInterstitialWithCodeListener listener;

    public MBBidNewInterstitialHandler(Context context, String placementId, String unitId) {
        this.unitId = unitId;
    }

    public void setInterstitialVideoListener(NewInterstitialWithCodeListener listener) {
        this.listener = listener;
    }

    public void playVideoMute(int mute) {
    }

    public void setExtraInfo(JSONObject extraInfo) {
    }

    public void loadFromBid(String bidToken) {
        if (listener != null) listener.onLoadSuccess(unitId);
    }

    public void showFromBid() {
        if (listener != null) {
            listener.onAdShow(unitId);
            listener.onAdClose(unitId);
        }
    }
}
