/*
 * Checks the mapping between the banner and fullscreen forms of the ad error enums, and the
 * default-argument entry point of MediaDownloader.downloadMedia. asForm derives each error's
 * expected counterpart from its name, so the mapping test covers every enum constant without a
 * hand-written table. The download test calls DefaultImpls directly with an argument mask, the way
 * a Java caller reaches the Kotlin default.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaDownloader
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaResults.MediaResult
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.MediaStreamListener
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdRendererTest {
    @After
    fun stop() = stopKoin()

    /** The kind named [form] (BANNER_ or FULLSCREEN_) of the same failure. */
    private fun MraidError.asForm(form: String) =
        MraidError.valueOf(name.replace("BANNER_", "").replace("FULLSCREEN_", "").replace("MRAID_", "MRAID_$form"))

    @Test
    fun everyErrorMapsToTheSameKindInTheOtherForm() {
        // asForm strips any BANNER_ or FULLSCREEN_ and puts the form after MRAID_, so with form
        // FULLSCREEN_ both MRAID_BANNER_X and MRAID_X become MRAID_FULLSCREEN_X.
        for (error in MraidError.values()) {
            // This timeout keeps its own name in both directions; the activity-show failure keeps
            // its name only when turned into a banner error.
            val keep = error == MraidError.MRAID_WEBVIEW_INTERNAL_TIMEOUT_ERROR
            val banner = if (keep || error == MraidError.MRAID_FULLSCREEN_AD_ACTIVITY_SHOW_FAILED_ERROR) error else error.asForm("BANNER_")
            assertEquals(banner, error.toBannerError())
            assertEquals(if (keep) error else error.asForm("FULLSCREEN_"), error.toFullscreenError())
        }
        for (error in StaticAdError.values()) {
            // replace changes every _AD_ in the name, so a name X_AD_Y maps to X_BANNER_AD_Y and
            // to X_FULLSCREEN_AD_Y.
            assertEquals(StaticBannerError.valueOf(error.name.replace("_AD_", "_BANNER_AD_")), error.toStaticBannerError())
            assertEquals(StaticFullscreenError.valueOf(error.name.replace("_AD_", "_FULLSCREEN_AD_")), error.toStaticFullscreenError())
        }
    }

    @Test
    fun downloadMediaDefaultListenerAndSuperGuard() {
        var passed: MediaStreamListener? = null
        val downloader = object : MediaDownloader {
            override fun isPlayable(file: File) = false
            override fun isCached(file: File) = false
            override suspend fun downloadMedia(url: String, file: File, mediaId: String, listener: MediaStreamListener?): MediaResult? {
                passed = listener
                return null
            }
        }
        val listener = object : MediaStreamListener {}
        // Never resumed, because the stub returns null without suspending.
        val done = Continuation<MediaResult>(EmptyCoroutineContext) {}
        // A mask of 0 means every argument was given, so the listener passes through unchanged.
        MediaDownloader.DefaultImpls.downloadMedia(downloader, "u", File("m"), "id", listener, done, 0, null)
        assertSame(listener, passed)
        // Mask 8 sets bit 3, the listener's position when url counts as 0, so the listener is
        // replaced by its default, null.
        MediaDownloader.DefaultImpls.downloadMedia(downloader, "u", File("m"), "id", listener, done, 8, null)
        assertNull(passed)
        assertThrows(UnsupportedOperationException::class.java) {
            // A non-null last argument is refused before any call is made, whatever the mask.
            MediaDownloader.DefaultImpls.downloadMedia(downloader, "u", File("m"), "id", listener, done, 0, Any())
        }
    }
}
