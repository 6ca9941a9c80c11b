// Stand-in for the ad-renderer SDK's bid token error (not served here): a bare type for the contracts' signatures.
package com.moloco.sdk.internal;

public final class BidTokenError {
}
