package com.moloco.sdk.internal.services.usertracker;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Both methods suspend. loadUserId delivers a String through the continuation, and refresh
 * delivers Unit.
 */
public interface UserIdSource {
  /**
   * Loads the user ID from the source.
   * @return The retrieved user ID
   */
  @Nullable
  Object loadUserId(@NotNull Continuation<? super String> continuation);

  /**
   * Refreshes the data source.
   * @param continuation The continuation used for resuming the coroutine
   */
  @Nullable
  Object refresh(@NotNull Continuation<? super Unit> continuation);
}
