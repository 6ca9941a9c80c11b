// Stand-in for the ad-renderer SDK's API result (not served here): a bare type for the contracts' signatures.
package com.moloco.sdk.internal;

public interface ApiResult<T, E> {
}
