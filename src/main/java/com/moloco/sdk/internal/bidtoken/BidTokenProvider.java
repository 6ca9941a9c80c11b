package com.moloco.sdk.internal.bidtoken;

import com.moloco.sdk.internal.ApiResult;
import com.moloco.sdk.internal.BidTokenError;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
   * Provides bid tokens.
   */
public interface BidTokenProvider {
  /**
   * Fetches a bid token.
   *
   * @param appKey The application key.
   * @return The [BidToken] fetched on success, or a [BidTokenError] if the operation fails.
   */
  @Nullable
  Object fetchToken(@NotNull String appKey, @NotNull Continuation<? super ApiResult<BidToken, BidTokenError>> continuation);
}
