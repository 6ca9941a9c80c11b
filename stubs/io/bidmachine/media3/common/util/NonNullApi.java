// Stand-in for a media library's NonNullApi annotation (not served here): bare.
package io.bidmachine.media3.common.util;

public @interface NonNullApi {
}
