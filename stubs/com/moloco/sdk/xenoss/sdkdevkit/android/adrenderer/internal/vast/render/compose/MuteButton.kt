// Stand-in for the ad-renderer SDK's VAST mute button (not served here): draws the mute or unmute image and reports a tap.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.UserEventService.Interaction.Button

/** The button's content takes: muted, visible, the button-event report and the mute change (the new muted value). */
@Composable
@JvmName("muteButton")
fun muteButton(
    size: DpSize = DpSize(32.dp, 32.dp),
    padding: DpSize = DpSize(8.dp, 8.dp),
    shape: Shape? = null,
    backgroundColor: Color = Color(0x66000000),
    alignment: Alignment = Alignment.TopEnd,
    modifier: Modifier? = null,
    color: Color = Color.White,
    mutePainter: Painter,
    unmutePainter: Painter,
    contentDescription: String? = null
): @Composable BoxScope.(Boolean, Boolean, (Button, Button.Type) -> Unit, (Boolean) -> Unit) -> Unit =
    { muted, visible, onButtonEvent, onMuteChange ->
        if (visible) {
            Image(
                if (muted) mutePainter else unmutePainter,
                contentDescription,
                (modifier ?: Modifier).align(alignment).padding(padding.width, padding.height).size(size)
                    .clip(shape ?: CircleShape).background(backgroundColor).border(1.dp, color, shape ?: CircleShape)
                    .clickable {
                        onButtonEvent(Button(), if (muted) Button.Type.UNMUTE else Button.Type.MUTE)
                        onMuteChange(!muted)
                    }
            )
        }
    }
