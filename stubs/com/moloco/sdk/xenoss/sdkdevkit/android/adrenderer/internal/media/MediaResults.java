// Stand-in for the ad-renderer SDK's media results (not served here): a bare type for the contracts' signatures.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

public final class MediaResults {
    public interface MediaResult {
    }
}
