package app.ads

import android.widget.FrameLayout
import com.mbridge.msdk.newinterstitial.out.NewInterstitialWithCodeListener
import com.mbridge.msdk.out.MBSplashLoadWithCodeListener
import com.mbridge.msdk.out.MBSplashShowListener
import org.junit.Assert.assertEquals
import org.junit.After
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
    private val context = RuntimeEnvironment.getApplication()
    private val expected = listOf("load u", "show u", "close u")

    @Test
    fun bidInterstitialForwardsOnlyAfterCreate() {
        val handler = AdHandlerFactory.createBidInterstitial()
        repeat(2) {
            handler.setInterstitialVideoListener(listener)
            handler.loadFromBid("token")
            handler.showFromBid()
            assertEquals(if (it == 0) emptyList<String>() else expected, heard)
            handler.create(context, "p", "u")
        }
    }

    @Test
    fun interstitialForwardsOnlyAfterCreate() {
        val handler = AdHandlerFactory.createInterstitial()
        repeat(2) {
            handler.setInterstitialVideoListener(listener)
            handler.load()
            handler.show()
            assertEquals(if (it == 0) emptyList<String>() else expected, heard)
            handler.create(context, "p", "u")
        }
    }

    @Test
    fun splashForwardsOnlyAfterCreate() {
        val handler = AdHandlerFactory.createSplash()
        repeat(2) {
            handler.setSplashLoadListener(listener)
            handler.setSplashShowListener(listener)
            handler.preLoadByToken("token")
            handler.show(FrameLayout(context), "token")
            assertEquals(if (it == 0) emptyList<String>() else expected, heard)
            handler.create("p", "u")
        }
    }
}
