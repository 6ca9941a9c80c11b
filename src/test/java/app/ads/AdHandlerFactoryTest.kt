/*
 * Checks that each factory handler stays silent until create binds it to a unit id, then reports
 * load, show and close to the listener for that id. One listener object plays all three listener
 * roles and logs each callback as an event plus a unit id.
 */
package app.ads

import android.widget.FrameLayout
import com.mbridge.msdk.newinterstitial.out.NewInterstitialWithCodeListener
import com.mbridge.msdk.out.MBSplashLoadWithCodeListener
import com.mbridge.msdk.out.MBSplashShowListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdHandlerFactoryTest {
    @After
    fun stop() = stopKoin()

    private val heard = mutableListOf<String>()
    private val listener = object : NewInterstitialWithCodeListener, MBSplashLoadWithCodeListener, MBSplashShowListener {
        override fun onLoadSuccess(unitId: String) { heard += "load $unitId" }
        override fun onAdShow(unitId: String) { heard += "show $unitId" }
        override fun onAdClose(unitId: String) { heard += "close $unitId" }
        override fun onShow(unitId: String) { heard += "show $unitId" }
        override fun onClose(unitId: String) { heard += "close $unitId" }
    }

    @Test
    fun wrappersForwardOnlyAfterCreate() {
        val context = RuntimeEnvironment.getApplication()
        val bid = AdHandlerFactory.createBidInterstitial()
        val interstitial = AdHandlerFactory.createInterstitial()
        val splash = AdHandlerFactory.createSplash()
        // The same calls run twice, once before create and once after, so create is the only
        // difference.
        val use = {
            bid.setInterstitialVideoListener(listener)
            bid.loadFromBid("token")
            bid.showFromBid()
            interstitial.setInterstitialVideoListener(listener)
            interstitial.load()
            interstitial.show()
            splash.setSplashLoadListener(listener)
            splash.setSplashShowListener(listener)
            splash.preLoadByToken("token")
            splash.show(FrameLayout(context), "token")
        }
        use()
        // Nothing reaches the listener from unbound handlers.
        assertEquals(emptyList<String>(), heard)
        bid.create(context, "p", "b")
        interstitial.create(context, "p", "i")
        splash.create("p", "s")
        use()
        // Expected, in order: load b, show b, close b, then the same for i and s.
        assertEquals("b i s".split(" ").flatMap { listOf("load $it", "show $it", "close $it") }, heard)
    }
}
