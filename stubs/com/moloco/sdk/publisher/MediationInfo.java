// Stand-in for the ad-renderer SDK's mediation info (not served here): a bare type for the contracts' signatures.
package com.moloco.sdk.publisher;

public final class MediationInfo {
}
