// Stand-in for the ad SDK's splash load listener (not served here).
package com.mbridge.msdk.out;

public interface MBSplashLoadWithCodeListener {
    void onLoadSuccess(String unitId);
}
