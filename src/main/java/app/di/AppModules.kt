/*
 * Koin module: one LauncherRepository is shared app-wide, and each request gets a fresh
 * LauncherViewModel, given that repository through get().
 */
package app.di

import launcher.ui.LauncherViewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import repository.LauncherRepository

object AppModules {
    fun appModule(): Module = module {
        single { LauncherRepository() }
        factory { LauncherViewModel(get()) }
    }
}
