// Stand-in for the ad-renderer SDK's compiled lambdas of the native ad (not served here): the mute button drawing ic_mute or ic_unmute.
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.moloco.sdk.R
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.muteButton as vastMuteButton

object MuteButtonLambdas {
    /** The content takes muted and the tap callback. */
    fun muteButton(): @Composable BoxScope.(Boolean, () -> Unit) -> Unit = { muted, onClick ->
        vastMuteButton(
            mutePainter = painterResource(R.drawable.ic_mute),
            unmutePainter = painterResource(R.drawable.ic_unmute)
        )(this, muted, true, { _, _ -> }, { onClick() })
    }
}
