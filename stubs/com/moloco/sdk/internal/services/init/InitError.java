// Stand-in for the ad-renderer SDK's init error (not served here): a bare type for the contracts' signatures.
package com.moloco.sdk.internal.services.init;

public final class InitError {
}
