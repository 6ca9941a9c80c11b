// Stand-in for the ad-renderer SDK's bid token (not served here): a bare type for the contracts' signatures.
package com.moloco.sdk.internal.bidtoken;

public final class BidToken {
}
