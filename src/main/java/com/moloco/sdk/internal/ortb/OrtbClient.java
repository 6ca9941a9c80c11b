package com.moloco.sdk.internal.ortb;

import com.moloco.sdk.internal.ApiResult;
import com.moloco.sdk.internal.ortb.model.OrtbResponse;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
   * Client that performs bid requests.
   */
public interface OrtbClient {
  /**
   * Performs a bid request.
   *
   * @param appKey The application key
   * @return The [OrtbResponse] if the request is successful, or an [Exception] otherwise
   */
  @Nullable
  Object requestBid(@NotNull String appKey, @NotNull Continuation<? super ApiResult<OrtbResponse, Exception>> continuation);
}
