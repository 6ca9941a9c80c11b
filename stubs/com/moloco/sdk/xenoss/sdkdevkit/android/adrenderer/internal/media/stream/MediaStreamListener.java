// Stand-in for the ad-renderer SDK's media stream listener (not served here): a bare type for the contracts' signatures.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream;

public interface MediaStreamListener {
}
