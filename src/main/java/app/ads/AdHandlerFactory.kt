/*
 * Wraps three MBridge ad handlers behind the app's own BidInterstitialHandler, InterstitialHandler
 * and SplashHandler interfaces. Each factory call returns a new anonymous object that holds its
 * own nullable SDK handler, and only create assigns it. Every other method forwards through a safe
 * call, so listeners, load, show and extra info are silently ignored until create runs. Callers
 * must call create first, then set listeners, then load and show.
 */
package app.ads

import android.content.Context
import android.view.ViewGroup
import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler
import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler
import com.mbridge.msdk.newinterstitial.out.NewInterstitialWithCodeListener
import com.mbridge.msdk.out.MBSplashHandler
import com.mbridge.msdk.out.MBSplashLoadWithCodeListener
import com.mbridge.msdk.out.MBSplashShowListener
import org.json.JSONObject

object AdHandlerFactory {

    @JvmStatic
    fun createBidInterstitial(): BidInterstitialHandler {
        return object : BidInterstitialHandler {
            /**
             * Null until create runs; each wrapper owns one SDK handler and never shares it with
             * another wrapper.
             */
            private var handler: MBBidNewInterstitialHandler? = null
            override fun setInterstitialVideoListener(listener: NewInterstitialWithCodeListener) {
                handler?.setInterstitialVideoListener(listener)
            }

            override fun playVideoMute(mute: Int) {
                handler?.playVideoMute(mute)
            }

            override fun create(context: Context, placementId: String, adUnitId: String) {
                // Replaces any handler built by an earlier create, and listeners set on the old
                // one are not carried over, so set them again after each create.
                handler = MBBidNewInterstitialHandler(context, placementId, adUnitId)
            }

            override fun loadFromBid(bidToken: String) {
                handler?.loadFromBid(bidToken)
            }

            override fun showFromBid() {
                handler?.showFromBid()
            }

            override fun setExtraInfo(jsonObject: JSONObject) {
                handler?.setExtraInfo(jsonObject)
            }
        }
    }

    @JvmStatic
    fun createInterstitial(): InterstitialHandler {
        return object : InterstitialHandler {
            private var handler: MBNewInterstitialHandler? = null
            override fun setInterstitialVideoListener(listener: NewInterstitialWithCodeListener) {
                handler?.setInterstitialVideoListener(listener)
            }

            override fun playVideoMute(mute: Int) {
                handler?.playVideoMute(mute)
            }

            override fun create(context: Context, placementId: String, adUnitId: String) {
                handler = MBNewInterstitialHandler(context, placementId, adUnitId)
            }

            override fun load() {
                handler?.load()
            }

            override fun show() {
                handler?.show()
            }
        }
    }

    @JvmStatic
    fun createSplash(): SplashHandler {
        return object : SplashHandler {
            private var handler: MBSplashHandler? = null
            override fun preLoad() {
                handler?.preLoad()
            }

            /**
             * Unlike the interstitial wrappers, the splash handler is built without a Context; the
             * two trailing arguments are fixed literals passed straight to the SDK constructor.
             */
            override fun create(placementId: String, adUnitId: String) {
                handler = MBSplashHandler(placementId, adUnitId, true, 5)
            }

            override fun setSplashLoadListener(listener: MBSplashLoadWithCodeListener) {
                handler?.setSplashLoadListener(listener)
            }

            /**
             * The token overload forwards to the SDK's token-taking show; the overload below shows
             * without a token.
             */
            override fun show(group: ViewGroup, bidToken: String) {
                handler?.show(group, bidToken)
            }

            override fun preLoadByToken(token: String) {
                handler?.preLoadByToken(token)
            }

            override fun setSplashShowListener(listener: MBSplashShowListener) {
                handler?.setSplashShowListener(listener)
            }

            override fun show(group: ViewGroup) {
                handler?.show(group)
            }

            /**
             * Forwards to the SDK but keeps the reference, so the field stays non-null after
             * destroy and later calls still reach the same SDK object.
             */
            override fun onDestroy() {
                handler?.onDestroy()
            }

            override fun setExtraInfo(jsonObject: JSONObject) {
                handler?.setExtraInfo(jsonObject)
            }
        }
    }
}
