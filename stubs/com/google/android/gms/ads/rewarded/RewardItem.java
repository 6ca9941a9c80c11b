// Stand-in for Google Mobile Ads' RewardItem (ad service, not served here): the reward, read by no one here.
package com.google.android.gms.ads.rewarded;

public class RewardItem {
}
