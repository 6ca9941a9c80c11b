/*
 * Exposes one shared mute-button composable as a static field and its getter. The field is taken
 * once from MuteButtonLambdas.INSTANCE when the class loads.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function5;

import org.jetbrains.annotations.NotNull;

public final class MuteButtonHolderKt {
  @NotNull
  public static final Function5<BoxScope, Boolean, Function0<Unit>, Composer, Integer, Unit> muteButton = MuteButtonLambdas.INSTANCE.muteButton();

  /**
   * Returns the same instance on every call; nothing here rebuilds it.
   */
  @NotNull
  public static final Function5<BoxScope, Boolean, Function0<Unit>, Composer, Integer, Unit> getMuteButton() {
    return muteButton;
  }
}
