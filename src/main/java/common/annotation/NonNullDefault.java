/*
 * Marker interface that carries the imported library's NonNullApi annotation.
 */
package common.annotation;

import io.bidmachine.media3.common.util.NonNullApi;

@NonNullApi
public interface NonNullDefault {
}
