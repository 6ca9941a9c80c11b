package com.moloco.sdk.internal.services.usertracker;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * All three methods are suspending, so they must be called from a coroutine. The Object return may
 * be the suspension marker rather than the String or Unit result.
 */
public interface UserIdStore {
  /**
   * Loads the user ID from the data source.
   * @param continuation The continuation used for resuming the coroutine
   * @return The retrieved user ID
   */
  @Nullable
  Object getUserId(@NotNull Continuation<? super String> continuation);

  /**
   * Saves the user ID to the data source.
   * @param userId The user ID to save
   * @param continuation The continuation used for resuming the coroutine
   */
  @Nullable
  Object saveUserId(@NotNull String userId, @NotNull Continuation<? super Unit> continuation);

  /**
   * Clears the user ID from the data source.
   * @param continuation The continuation used for resuming the coroutine
   */
  @Nullable
  Object clearUserId(@NotNull Continuation<? super Unit> continuation);
}
