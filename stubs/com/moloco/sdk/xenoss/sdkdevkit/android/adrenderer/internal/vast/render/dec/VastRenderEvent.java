// Stand-in for the ad-renderer SDK's VAST render event (not served here): a bare type for the contracts' signatures.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec;

public interface VastRenderEvent {
}
