/*
 * Interstitial ad loaded from a bid token: create binds the handler to a placement and ad unit,
 * after which loadFromBid and showFromBid act; AdHandlerFactoryTest sees no callbacks before
 * create.
 */
package app.ads

import android.content.Context
import com.mbridge.msdk.newinterstitial.out.NewInterstitialWithCodeListener
import org.json.JSONObject

interface BidInterstitialHandler {
    fun setInterstitialVideoListener(listener: NewInterstitialWithCodeListener)
    fun playVideoMute(mute: Int)
    fun create(context: Context, placementId: String, adUnitId: String)
    fun loadFromBid(bidToken: String)
    fun showFromBid()
    fun setExtraInfo(jsonObject: JSONObject)
}
