/*
 * Tells Voyager's ScreenRegistry to build a new LauncherScreen for LauncherScreenProvider; the
 * module must be registered before rememberScreen resolves that provider.
 */
package app.screens

import cafe.adriel.voyager.core.registry.ScreenProvider
import cafe.adriel.voyager.core.registry.screenModule
import com.zenbevio.menu.ui.LauncherScreen

/** The launcher screen's key in ScreenRegistry. */
object LauncherScreenProvider : ScreenProvider

val appScreenModule = screenModule {
    register<LauncherScreenProvider> { LauncherScreen() }
}
