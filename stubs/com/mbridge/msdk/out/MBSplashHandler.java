// Stand-in for the ad SDK's splash handler (not served here): no network; a load is ready at once and a show closes at once.
package com.mbridge.msdk.out;

import android.view.ViewGroup;

import org.json.JSONObject;

public class MBSplashHandler {
    private final String unitId;
    private MBSplashLoadWithCodeListener loadListener;
    private MBSplashShowListener showListener;

    /**
     * canSkip and countDownSeconds go unused, unlike the SDK.
     */
    public MBSplashHandler(String placementId, String unitId, boolean canSkip, int countDownSeconds) {
        this.unitId = unitId;
    }

    public void setSplashLoadListener(MBSplashLoadWithCodeListener listener) {
        loadListener = listener;
    }

    public void setSplashShowListener(MBSplashShowListener listener) {
        showListener = listener;
    }

    public void setExtraInfo(JSONObject extraInfo) {
    }

    public void preLoad() {
        if (loadListener != null) loadListener.onLoadSuccess(unitId);
    }

    public void preLoadByToken(String token) {
        preLoad();
    }

    /**
     * Adds nothing to group and closes at once, unlike the SDK.
     */
    public void show(ViewGroup group) {
        if (showListener != null) {
            showListener.onShow(unitId);
            showListener.onClose(unitId);
        }
    }

    public void show(ViewGroup group, String bidToken) {
        show(group);
    }

    public void onDestroy() {
    }
}
