// Stand-in for the ad-renderer SDK's static fullscreen error (not served here): the constants the mappings use.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors;

public enum StaticFullscreenError {
    STATIC_FULLSCREEN_AD_WEBVIEW_DATA_WITH_DEFAULT_BASE_URL_ERROR,
    STATIC_FULLSCREEN_AD_WEBVIEW_RECEIVED_ERROR,
    STATIC_FULLSCREEN_AD_WEBVIEW_RENDER_PROCESS_GONE_ERROR,
    STATIC_FULLSCREEN_AD_UNKNOWN_ERROR
}
