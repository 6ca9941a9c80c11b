// Stand-in for the ad-renderer SDK's VAST render base (not served here): a bare type for the contracts' signatures.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec;

public interface VastRenderBase {
}
