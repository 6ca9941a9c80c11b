package com.moloco.sdk.internal.services.init;

import androidx.annotation.VisibleForTesting;

import com.moloco.sdk.Init.InitResponse;
import com.moloco.sdk.internal.ApiResult;
import com.moloco.sdk.publisher.MediationInfo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Unlike InitRequester.requestInit, initialize requires a non-null MediationInfo. reset is marked
 * otherwise = NONE, so only tests should call it.
 */
public interface InitManager {
  /**
   * Returns the [InitResponse] if available, or null if not yet initialized.
   */
  @Nullable
  InitResponse getConfig();

  /**
   * Initializes the SDK.
   * @param appKey app key of the SDK.
   * @param mediationInfo Represents mediation details.
   * @param continuation The continuation for resuming the coroutine.
   * @return The [InitResponse] if the request is successful, or an [InitError] if an error occurs.
   */
  @Nullable
  Object initialize(@NotNull String appKey, @NotNull MediationInfo mediationInfo, @NotNull Continuation<? super ApiResult<InitResponse, InitError>> continuation);

  /**
   * Clear init data.
   */
  @VisibleForTesting(otherwise = VisibleForTesting.NONE)
  @Nullable
  Object reset(@NotNull Continuation<? super Unit> continuation);
}
