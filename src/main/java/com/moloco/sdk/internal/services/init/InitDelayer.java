package com.moloco.sdk.internal.services.init;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Both methods suspend for their delay. delayThen lets the wait depend on the error and the retry
 * count that the caller passes in.
 */
public interface InitDelayer {
  /**
   * Performs a generic delay.
   *
   * @param milliseconds The amount of time to delay in milliseconds.
   */
  @Nullable
  Object delay(long milliseconds, @NotNull Continuation<? super Unit> continuation);

  /**
   * Performs a delay for the given initialization error.
   *
   * @param initError The error to analyze.
   * @param retryCount The current number of retries.
   */
  @Nullable
  Object delayThen(@NotNull InitError initError, long retryCount, @NotNull Continuation<? super Unit> continuation);
}
