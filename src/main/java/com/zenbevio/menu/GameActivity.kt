/*
 * Entry activity with Compose content: KoinContext makes the Koin container reachable from
 * composables, and a Voyager Navigator opens on the screen registered for LauncherScreenProvider.
 */
package com.zenbevio.menu

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.screens.LauncherScreenProvider
import cafe.adriel.voyager.core.registry.rememberScreen
import cafe.adriel.voyager.navigator.Navigator
import org.koin.compose.KoinContext

class GameActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            KoinContext { Navigator(rememberScreen(LauncherScreenProvider)) }
        }
    }
}
