/*
 * A checked exception for media failures, declared by MediaFetcher.fetch; it defines no message or
 * cause of its own.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class MediaException extends Exception {
  public static final int COMPOSER_PARAMETERS = 0;
}
