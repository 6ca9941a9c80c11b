/*
 * Joins VastRenderBase and AdRenderer with a SharedFlow of VastRenderEvent values that
 * sub-components can collect, and a dismiss action.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec;

import kotlinx.coroutines.flow.SharedFlow;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdRenderer;

import org.jetbrains.annotations.NotNull;

/**
 * Shared state of the VastRender sub-components.
 */
public interface VastRenderState extends VastRenderBase, AdRenderer {
  @NotNull
  SharedFlow<VastRenderEvent> getEvents();

  void dismiss();
}
