/*
 * Immutable launcher state; copy(status = ...) yields an updated one.
 */
package com.zenbevio.menu.data.model

data class LauncherScreenState(val status: LoadStatus)
