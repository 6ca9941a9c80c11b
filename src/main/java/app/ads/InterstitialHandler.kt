/*
 * Interstitial ad without a bid token: create comes first, then load and show; before create,
 * calls give no callbacks.
 */
package app.ads

import android.content.Context
import com.mbridge.msdk.newinterstitial.out.NewInterstitialWithCodeListener

interface InterstitialHandler {
    fun setInterstitialVideoListener(listener: NewInterstitialWithCodeListener)
    fun playVideoMute(mute: Int)
    fun create(context: Context, placementId: String, adUnitId: String)
    fun load()
    fun show()
}
