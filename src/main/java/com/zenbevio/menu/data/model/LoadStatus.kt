/*
 * The only status values LauncherScreenState can hold.
 */
package com.zenbevio.menu.data.model

enum class LoadStatus { DEFAULT, SUCCESS, ERROR }
