/*
 * Declares a suspending download of a URL into a given file, plus checks for whether a file is
 * already cached or playable; the result arrives through the continuation as a MediaResult.
 * DefaultImpls forwards calls that rely on Kotlin default arguments to downloadMedia.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaResults.MediaResult;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.MediaStreamListener;

import java.io.File;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MediaDownloader {
  boolean isPlayable(@NotNull File file);

  boolean isCached(@NotNull File file);

  @Nullable
  Object downloadMedia(@NotNull String url, @NotNull File file, @NotNull String mediaId, @Nullable MediaStreamListener listener, @NotNull Continuation<? super MediaResult> continuation);

  final class DefaultImpls {
    // Applies the default listener (null) when bit 8 of the mask is set
    public static Object downloadMedia(MediaDownloader $this, String url, File file, String mediaId, MediaStreamListener listener, Continuation<? super MediaResult> continuation, int mask, Object superMarker) {
      // A non-null marker means a super call with default arguments, which this helper rejects
      // instead of forwarding.
      if (superMarker != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: downloadMedia");
      }
      // Only the listener has a default here; the other arguments always pass through unchanged.
      return $this.downloadMedia(url, file, mediaId, (mask & 8) != 0 ? null : listener, continuation);
    }
  }
}
