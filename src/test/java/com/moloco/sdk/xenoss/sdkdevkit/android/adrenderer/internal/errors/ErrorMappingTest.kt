package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.MraidError.MRAID_FULLSCREEN_AD_ACTIVITY_SHOW_FAILED_ERROR
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.MraidError.MRAID_WEBVIEW_INTERNAL_TIMEOUT_ERROR
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ErrorMappingTest {
    @After
    fun stop() = stopKoin()

    /** The kind named [form] (BANNER_ or FULLSCREEN_) of the same failure. */
    private fun MraidError.asForm(form: String) =
        MraidError.valueOf(name.replace("BANNER_", "").replace("FULLSCREEN_", "").replace("MRAID_", "MRAID_$form"))

    @Test
    fun everyMraidErrorMapsToItsBannerAndFullscreenForm() {
        for (error in MraidError.values()) {
            val keep = error == MRAID_WEBVIEW_INTERNAL_TIMEOUT_ERROR
            val banner = if (keep || error == MRAID_FULLSCREEN_AD_ACTIVITY_SHOW_FAILED_ERROR) error else error.asForm("BANNER_")
            assertEquals(banner, error.toBannerError())
            assertEquals(if (keep) error else error.asForm("FULLSCREEN_"), error.toFullscreenError())
        }
    }

    @Test
    fun everyStaticAdErrorMapsToTheSameKind() {
        for (error in StaticAdError.values()) {
            assertEquals(StaticBannerError.valueOf(error.name.replace("_AD_", "_BANNER_AD_")), error.toStaticBannerError())
            assertEquals(StaticFullscreenError.valueOf(error.name.replace("_AD_", "_FULLSCREEN_AD_")), error.toStaticFullscreenError())
        }
    }
}
