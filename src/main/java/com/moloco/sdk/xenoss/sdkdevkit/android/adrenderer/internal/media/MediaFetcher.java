package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaResults.MediaResult;

import java.io.File;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * An interface for fetching media content
 */
public interface MediaFetcher {
  /**
   * Fetches media from the specified source and saves it to the target file.
   *
   * @param source The URL of the media to fetch.
   * @param targetFile The file where the fetched media will be saved.
   * @param continuation The continuation used for resuming the coroutine
   *
   * @return A [MediaResult] of the operation.
   *
   * @throws MediaException if an error occurs during the fetch operation.
   */
  @Nullable
  Object fetch(@NotNull String source, @NotNull File targetFile, @NotNull Continuation<? super MediaResult> continuation) throws MediaException;
}
