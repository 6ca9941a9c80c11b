/*
 * Checks the settings ConfigManager's Json builder action applies, by building a Json with it and
 * reading the resulting configuration: unknown keys are ignored, defaults are encoded, and null
 * fields may be left out.
 */
package com.vungle.ads.internal

import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfigManagerJsonTest {
    @After
    fun stop() = stopKoin()

    @Test
    fun setsTheThreeBuilderFlags() {
        val config = Json(builderAction = `ConfigManager$json$1`).configuration
        assertTrue(config.ignoreUnknownKeys)
        assertTrue(config.encodeDefaults)
        assertFalse(config.explicitNulls)
    }
}
