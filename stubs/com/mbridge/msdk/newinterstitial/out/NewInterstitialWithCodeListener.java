// Stand-in for the ad SDK's interstitial listener (not served here): hears of load, show and close.
package com.mbridge.msdk.newinterstitial.out;

public interface NewInterstitialWithCodeListener {
    void onLoadSuccess(String unitId);

    void onAdShow(String unitId);

    void onAdClose(String unitId);
}
