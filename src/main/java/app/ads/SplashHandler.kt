/*
 * Splash ad contract: preLoad and show each come with and without a bid token, and loading and
 * showing get separate listeners. As AdHandlerFactoryTest shows, nothing is reported before
 * create.
 */
package app.ads

import android.view.ViewGroup
import com.mbridge.msdk.out.MBSplashLoadWithCodeListener
import com.mbridge.msdk.out.MBSplashShowListener
import org.json.JSONObject

interface SplashHandler {
    fun preLoad()
    fun create(placementId: String, adUnitId: String)
    fun setSplashLoadListener(listener: MBSplashLoadWithCodeListener)
    fun show(group: ViewGroup, bidToken: String)
    fun preLoadByToken(token: String)
    fun setSplashShowListener(listener: MBSplashShowListener)
    fun show(group: ViewGroup)
    fun onDestroy()
    fun setExtraInfo(jsonObject: JSONObject)
}
