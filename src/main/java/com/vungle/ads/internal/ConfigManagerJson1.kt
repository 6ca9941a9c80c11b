/*
 * Sets up a kotlinx.serialization JsonBuilder so the config tolerates extra input fields and
 * writes default values but leaves out nulls.
 */
package com.vungle.ads.internal

import kotlin.jvm.internal.Lambda
import kotlinx.serialization.json.JsonBuilder

// Builder settings applied to the Json instance used for the config.
internal object `ConfigManager$json$1` : Lambda<Unit>(1), Function1<JsonBuilder, Unit> {
    override fun invoke(json: JsonBuilder) {
        // Keys with no matching property are skipped instead of making decoding throw.
        json.ignoreUnknownKeys = true
        json.encodeDefaults = true
        // Null properties are left out when encoding, and missing nullable fields decode as null.
        json.explicitNulls = false
    }
}
