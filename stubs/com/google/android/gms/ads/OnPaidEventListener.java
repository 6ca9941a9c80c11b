// Stand-in for Google Mobile Ads' OnPaidEventListener (ad service, not served here).
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
