/*
 * Re-labels a generic or fullscreen MRAID WebView error as its banner variant, and a generic or
 * banner one as its fullscreen variant, so one failure cause can be reported under the ad format
 * that hit it. Both mappings are when expressions with no else branch, so any constant added to
 * MraidError must be placed in each before the code compiles. Each mapping is idempotent: feeding
 * its own output back in returns the same value.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors

/**
 * This extension method maps the MraidError to the corresponding Banner error.
 *
 * @return The mapped MraidError.
 */
internal fun MraidError.toBannerError(): MraidError =
    when (this) {
        // Generic and fullscreen unrecoverable-client errors both collapse to one banner constant,
        // e.g. the fullscreen one maps to MRAID_BANNER_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR.
        MraidError.MRAID_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR,
        MraidError.MRAID_FULLSCREEN_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR,
        -> MraidError.MRAID_BANNER_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR

        MraidError.MRAID_WEBVIEW_CLIENT_RENDER_PROCESS_GONE_ERROR,
        MraidError.MRAID_FULLSCREEN_WEBVIEW_CLIENT_RENDER_PROCESS_GONE_ERROR,
        -> MraidError.MRAID_BANNER_WEBVIEW_CLIENT_RENDER_PROCESS_GONE_ERROR

        MraidError.MRAID_WEBVIEW_LOAD_DATA_WITH_BASE_URL_ERROR,
        MraidError.MRAID_FULLSCREEN_WEBVIEW_LOAD_DATA_WITH_BASE_URL_ERROR,
        -> MraidError.MRAID_BANNER_WEBVIEW_LOAD_DATA_WITH_BASE_URL_ERROR

        MraidError.MRAID_WEBVIEW_PAGE_DIDNT_LOAD_ERROR,
        MraidError.MRAID_FULLSCREEN_WEBVIEW_PAGE_DIDNT_LOAD_ERROR,
        -> MraidError.MRAID_BANNER_WEBVIEW_PAGE_DIDNT_LOAD_ERROR

        // These pass through unchanged; the banner ones are already in target form, which keeps a
        // second call harmless.
        MraidError.MRAID_FULLSCREEN_AD_ACTIVITY_SHOW_FAILED_ERROR,
        MraidError.MRAID_BANNER_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR,
        MraidError.MRAID_BANNER_WEBVIEW_CLIENT_RENDER_PROCESS_GONE_ERROR,
        MraidError.MRAID_BANNER_WEBVIEW_LOAD_DATA_WITH_BASE_URL_ERROR,
        MraidError.MRAID_BANNER_WEBVIEW_PAGE_DIDNT_LOAD_ERROR,
        -> this

        // The timeout has no banner or fullscreen variant, so both mappings keep it as is.
        MraidError.MRAID_WEBVIEW_INTERNAL_TIMEOUT_ERROR -> MraidError.MRAID_WEBVIEW_INTERNAL_TIMEOUT_ERROR
    }

/**
 * Converts the current [MraidError] to the corresponding fullscreen error representation.
 */
internal fun MraidError.toFullscreenError(): MraidError =
    when (this) {
        // Mirror of the banner mapping: generic and banner causes move to the fullscreen constant
        // of the same cause.
        MraidError.MRAID_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR,
        MraidError.MRAID_BANNER_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR,
        -> MraidError.MRAID_FULLSCREEN_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR

        MraidError.MRAID_WEBVIEW_CLIENT_RENDER_PROCESS_GONE_ERROR,
        MraidError.MRAID_BANNER_WEBVIEW_CLIENT_RENDER_PROCESS_GONE_ERROR,
        -> MraidError.MRAID_FULLSCREEN_WEBVIEW_CLIENT_RENDER_PROCESS_GONE_ERROR

        MraidError.MRAID_WEBVIEW_LOAD_DATA_WITH_BASE_URL_ERROR,
        MraidError.MRAID_BANNER_WEBVIEW_LOAD_DATA_WITH_BASE_URL_ERROR,
        -> MraidError.MRAID_FULLSCREEN_WEBVIEW_LOAD_DATA_WITH_BASE_URL_ERROR

        MraidError.MRAID_WEBVIEW_PAGE_DIDNT_LOAD_ERROR,
        MraidError.MRAID_BANNER_WEBVIEW_PAGE_DIDNT_LOAD_ERROR,
        -> MraidError.MRAID_FULLSCREEN_WEBVIEW_PAGE_DIDNT_LOAD_ERROR

        MraidError.MRAID_WEBVIEW_INTERNAL_TIMEOUT_ERROR -> MraidError.MRAID_WEBVIEW_INTERNAL_TIMEOUT_ERROR

        // Fullscreen constants, including the activity-show failure, are already in fullscreen
        // form and return unchanged.
        MraidError.MRAID_FULLSCREEN_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR,
        MraidError.MRAID_FULLSCREEN_WEBVIEW_CLIENT_RENDER_PROCESS_GONE_ERROR,
        MraidError.MRAID_FULLSCREEN_WEBVIEW_LOAD_DATA_WITH_BASE_URL_ERROR,
        MraidError.MRAID_FULLSCREEN_WEBVIEW_PAGE_DIDNT_LOAD_ERROR,
        MraidError.MRAID_FULLSCREEN_AD_ACTIVITY_SHOW_FAILED_ERROR,
        -> this
    }
