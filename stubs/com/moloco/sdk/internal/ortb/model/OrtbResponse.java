// Stand-in for the ad-renderer SDK's bid response (not served here): a bare type for the contracts' signatures.
package com.moloco.sdk.internal.ortb.model;

public final class OrtbResponse {
}
