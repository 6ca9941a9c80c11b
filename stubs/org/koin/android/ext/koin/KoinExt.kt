// Stand-in for koin-android's androidContext (an AAR, not served here): registers the Context as a single.
package org.koin.android.ext.koin

import android.content.Context
import org.koin.core.KoinApplication
import org.koin.dsl.module

/**
 * Binds no Application, unlike koin-android.
 */
fun KoinApplication.androidContext(androidContext: Context): KoinApplication = modules(module { single<Context> { androidContext } })
