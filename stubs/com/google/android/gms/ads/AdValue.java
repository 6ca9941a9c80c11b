// Stand-in for Google Mobile Ads' AdValue (ad service, not served here): the paid event's value, read by no one here.
package com.google.android.gms.ads;

public class AdValue {
}
