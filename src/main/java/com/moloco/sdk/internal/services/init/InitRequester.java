package com.moloco.sdk.internal.services.init;

import com.moloco.sdk.Init.InitResponse;
import com.moloco.sdk.internal.ApiResult;
import com.moloco.sdk.publisher.MediationInfo;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Contract for the network init call. requestInit suspends, so its Object return may be the
 * suspension marker instead of the ApiResult.
 */
public interface InitRequester {

  /**
   * Default configuration values for SDK initialization.
   */
  final class Defaults {
    /** The default timeout in milliseconds. */
    public static final long TIMEOUT_MS = 3000L;
    public static final Defaults INSTANCE = new Defaults();
  }

  @NotNull
  Defaults DEFAULT = Defaults.INSTANCE;
  /**
   * The same 3000 ms (3 s) as Defaults.TIMEOUT_MS.
   */
  long TIMEOUT_MS = Defaults.TIMEOUT_MS;

  /**
   * Sends a request to initialize the SDK with the given app key.
   *
   * @param appKey The unique key associated with the application
   * @param mediationInfo Optional [MediationInfo] for mediation, or `null` if not applicable
   * @param continuation The continuation for resuming the coroutine
   *
   * @return ApiResult containing [InitResponse] if successful, or [InitError] if failed
   */
  @Nullable
  Object requestInit(@NotNull String appKey, @Nullable MediationInfo mediationInfo, @NotNull Continuation<? super ApiResult<InitResponse, InitError>> continuation);
}
