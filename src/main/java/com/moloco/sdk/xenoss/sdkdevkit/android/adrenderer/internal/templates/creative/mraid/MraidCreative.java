/*
 * Declares the control surface of an MRAID creative. It covers showing and hiding, pushing
 * visibility with MraidProperties, running commands that may throw JSONException, resuming and
 * destroying, and observing its status as a StateFlow.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.creative.mraid;

import kotlinx.coroutines.flow.StateFlow;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidProperties;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidState;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

public interface MraidCreative {
  void hide();

  void show();

  void updateState(boolean visible, @NotNull MraidProperties properties);

  void execute(@NotNull String command) throws JSONException;

  void resume();

  @NotNull
  StateFlow<MraidState.Status> getStateFlow();

  void destroy();
}
