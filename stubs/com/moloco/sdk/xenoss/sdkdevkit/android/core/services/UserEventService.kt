// Stand-in for the ad-renderer SDK's user event service (not served here): only the button interaction a mute button reports.
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services

interface UserEventService {
    interface Interaction {
        class Button : Interaction {
            enum class Type { MUTE, UNMUTE }
        }
    }
}
