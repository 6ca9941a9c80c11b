/*
 * Builds the mute/unmute button composable for native video ads by configuring
 * MuteButtonKt.muteButton with a fully opaque white tint, top-end alignment and the ic_mute and
 * ic_unmute drawables. The work runs inside one Compose replaceable group, with trace events
 * around it only while tracing is active. The seven-argument function it returns is meant to be
 * invoked inside a BoxScope.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.res.PainterResources_androidKt;

import com.moloco.sdk.R;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.MuteButtonKt;
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.UserEventService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function7;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NativeVideoMuteButtonKt {
  @Composable
  @NotNull
  public static final Function7<BoxScope, Boolean, Boolean, Function2<? super UserEventService.Interaction.Button, ? super UserEventService.Interaction.Button.Type, Unit>, Function1<? super Boolean, Unit>, Composer, Integer, Unit> nativeVideoMuteButton(@Nullable Composer $composer, int $changed) {
    // The group opened here must be closed by endReplaceableGroup before returning; an early
    // return in between would leave the composer's group stack unbalanced.
    $composer.startReplaceableGroup(-314360066);
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(-314360066, $changed, -1, "com.moloco.sdk.internal.publisher.nativead.ui.nativeVideoMuteButton (NativeVideoMuteButton.kt:11)");
    }
    long color = ColorKt.Color(0xFFFFFFFFL);
    // Both painterResource calls load drawables through the caller's composer, so this function
    // only works while composition is running.
    Function7 muteButton = MuteButtonKt.muteButton(0L, 0L, null, 0L, Alignment.Companion.getTopEnd(), null, color, PainterResources_androidKt.painterResource(R.drawable.ic_mute, $composer, 0), PainterResources_androidKt.painterResource(R.drawable.ic_unmute, $composer, 0), null, $composer, 152592384, 559);
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }
    $composer.endReplaceableGroup();
    return muteButton;
  }
}
