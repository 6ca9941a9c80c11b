/*
 * Animates a looping four-phase block pattern: a coroutine updates progress and step every 16 ms,
 * and the Canvas redraws from both values. Phase 1 runs at half rate up to 0.5, phases 2 to 4 at
 * full rate up to 1, and the cycle then restarts at phase 1.
 */
package ui.progress

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlinx.coroutines.delay

@Composable
fun ProgressBar(modifier: Modifier = Modifier) {
    var progress by remember { mutableFloatStateOf(0f) }
    // номер фазы анимации, 1..4
    var step by remember { mutableIntStateOf(1) }
    var isHalfRate by remember { mutableStateOf(true) }

    // Keyed on Unit, so the loop runs until ProgressBar leaves composition.
    LaunchedEffect(Unit) {
        while (true) {
            delay(16L)
            // Either rate needs 14 ticks per phase: 14 × 0.0375 = 0.525 and 14 × 0.075 = 1.05.
            progress += if (isHalfRate) 0.075f / 2 else 0.075f
            if (progress >= 1f && !isHalfRate) {
                progress = 0f
                step++
                if (step > 4) {
                    step = 1
                    isHalfRate = true
                }
            } else if (progress >= 0.5 && isHalfRate) {
                // Ending phase 1 resets progress and enters phase 2 at full rate.
                isHalfRate = false
                progress = 0f
                step = 2
            }
        }
    }

    Canvas(modifier = modifier) {
        val w = size.width
        val h = size.height

        when (step) {
            // Full-width block whose top moves down to h/2, leaving the bottom half; truncation
            // snaps edges to whole pixels.
            1 -> drawBar(0f, (h * progress).toInt().toFloat(), w, h)
            2 -> {
                drawBar(0f, h / 2, w / 2, h)
                // Half-height block slides down until it fills the bottom-right quarter.
                val top = (h / 2 * progress).toInt().toFloat()
                drawBar(w / 2, top, w, top + h / 2)
            }
            3 -> {
                drawBar(0f, h / 2, w, h)
                // The +1 keeps the growing block at least one pixel tall at progress 0.
                drawBar(0f, 0f, w / 2, (h / 2 * progress).toInt() + 1f)
            }
            4 -> {
                drawBar(0f, h / 2, w, h)
                drawBar(0f, 0f, w / 2, h / 2)
                drawBar(w / 2, 0f, w, (h / 2 * progress).toInt() + 1f)
            }
        }
    }
}

private fun DrawScope.drawBar(
    left: Float,
    top: Float,
    right: Float,
    bottom: Float,
    color: Color = Color(0xFFFFAC1C)
) {
    drawRect(
        color = color,
        topLeft = Offset(left, top),
        size = Size(right - left, bottom - top)
    )
}
