// Stand-in for the ad-renderer SDK's MRAID state (not served here): a bare type for the contracts' signatures.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid;

public final class MraidState {
    public enum Status {
    }
}
