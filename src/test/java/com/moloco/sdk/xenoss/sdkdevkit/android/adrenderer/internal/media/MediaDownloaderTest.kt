package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaResults.MediaResult
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.MediaStreamListener
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MediaDownloaderTest {
    @After
    fun stop() = stopKoin()

    private var passed: MediaStreamListener? = null
    private val downloader = object : MediaDownloader {
        override fun isPlayable(file: File) = false
        override fun isCached(file: File) = false
        override suspend fun downloadMedia(url: String, file: File, mediaId: String, listener: MediaStreamListener?): MediaResult? {
            passed = listener
            return null
        }
    }
    private val listener = object : MediaStreamListener {}
    private val continuation = Continuation<MediaResult>(EmptyCoroutineContext) {}

    @Test
    fun defaultListenerAndSuperGuard() {
        val file = File("m")
        MediaDownloader.DefaultImpls.downloadMedia(downloader, "u", file, "id", listener, continuation, 0, null)
        assertSame(listener, passed)
        MediaDownloader.DefaultImpls.downloadMedia(downloader, "u", file, "id", listener, continuation, 8, null)
        assertNull(passed)
        assertThrows(UnsupportedOperationException::class.java) {
            MediaDownloader.DefaultImpls.downloadMedia(downloader, "u", file, "id", listener, continuation, 0, Any())
        }
    }
}
