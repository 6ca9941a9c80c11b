// Stand-in for the ad SDK's splash show listener (not served here): hears of show and close.
package com.mbridge.msdk.out;

public interface MBSplashShowListener {
    void onShow(String unitId);

    void onClose(String unitId);
}
