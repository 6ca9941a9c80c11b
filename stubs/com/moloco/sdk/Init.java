// Stand-in for the ad-renderer SDK's init messages (not served here): a bare type for the contracts' signatures.
package com.moloco.sdk;

public final class Init {
    public static final class InitResponse {
    }
}
