// Stand-in for the ad SDK's bidding interstitial handler (not served here): no network; a load is ready at once and a show closes at once.
package com.mbridge.msdk.newinterstitial.out;

import android.content.Context;

import org.json.JSONObject;

public class MBBidNewInterstitialHandler extends MBNewInterstitialHandler {
    public MBBidNewInterstitialHandler(Context context, String placementId, String unitId) {
        super(context, placementId, unitId);
    }

    public void setExtraInfo(JSONObject extraInfo) {
    }

    /**
     * The token is ignored; the SDK loads the ad its bid names.
     */
    public void loadFromBid(String bidToken) {
        load();
    }

    public void showFromBid() {
        show();
    }
}
