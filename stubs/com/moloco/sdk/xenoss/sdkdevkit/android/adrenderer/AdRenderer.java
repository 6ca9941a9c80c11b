// Stand-in for the ad-renderer SDK's ad renderer (not served here): a bare type for the contracts' signatures.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer;

public interface AdRenderer {
}
