package com.moloco.sdk.internal.error.crash;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Implementations suspend while sending. The Object return may be the coroutine suspension marker
 * rather than Unit.
 */
public interface CrashReporter {
  /**
   * Sends the pending crash reports.
   *
   * @param continuation The continuation used for resuming the coroutine
   */
  @Nullable
  Object sendReports(@NotNull Continuation<? super Unit> continuation);
}
