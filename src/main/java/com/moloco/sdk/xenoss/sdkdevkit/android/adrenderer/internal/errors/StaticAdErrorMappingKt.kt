/*
 * Translates a format-neutral StaticAdError into the matching banner or fullscreen error,
 * one-to-one by cause, so each of the four causes keeps its meaning in both formats. Unlike the
 * MRAID mapping, the result is a separate type, and the when without an else branch means a new
 * StaticAdError constant must be mapped in both functions before the code compiles.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors

/**
 * This extension method maps the StaticAdError to the corresponding StaticBannerError.
 *
 * @return The mapped StaticBannerError.
 */
internal fun StaticAdError.toStaticBannerError(): StaticBannerError =
    when (this) {
        StaticAdError.STATIC_AD_WEBVIEW_DATA_WITH_DEFAULT_BASE_URL_ERROR -> {
            StaticBannerError.STATIC_BANNER_AD_WEBVIEW_DATA_WITH_DEFAULT_BASE_URL_ERROR
        }

        StaticAdError.STATIC_AD_WEBVIEW_RECEIVED_ERROR -> {
            StaticBannerError.STATIC_BANNER_AD_WEBVIEW_RECEIVED_ERROR
        }

        StaticAdError.STATIC_AD_WEBVIEW_RENDER_PROCESS_GONE_ERROR -> {
            StaticBannerError.STATIC_BANNER_AD_WEBVIEW_RENDER_PROCESS_GONE_ERROR
        }

        // The unknown cause also maps one-to-one, to the banner unknown error, rather than being
        // folded into another cause.
        StaticAdError.STATIC_AD_UNKNOWN_ERROR -> {
            StaticBannerError.STATIC_BANNER_AD_UNKNOWN_ERROR
        }
    }

/**
 * This extension method maps the StaticAdError to the corresponding StaticFullscreenError.
 *
 * @return The mapped StaticFullscreenError.
 */
internal fun StaticAdError.toStaticFullscreenError(): StaticFullscreenError =
    when (this) {
        StaticAdError.STATIC_AD_WEBVIEW_DATA_WITH_DEFAULT_BASE_URL_ERROR -> {
            StaticFullscreenError.STATIC_FULLSCREEN_AD_WEBVIEW_DATA_WITH_DEFAULT_BASE_URL_ERROR
        }

        StaticAdError.STATIC_AD_WEBVIEW_RECEIVED_ERROR -> {
            StaticFullscreenError.STATIC_FULLSCREEN_AD_WEBVIEW_RECEIVED_ERROR
        }

        StaticAdError.STATIC_AD_WEBVIEW_RENDER_PROCESS_GONE_ERROR -> {
            StaticFullscreenError.STATIC_FULLSCREEN_AD_WEBVIEW_RENDER_PROCESS_GONE_ERROR
        }

        // Same for fullscreen: unknown stays unknown, giving a four-to-four mapping with no shared
        // targets.
        StaticAdError.STATIC_AD_UNKNOWN_ERROR -> {
            StaticFullscreenError.STATIC_FULLSCREEN_AD_UNKNOWN_ERROR
        }
    }
