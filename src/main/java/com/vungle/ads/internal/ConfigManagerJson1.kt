package com.vungle.ads.internal

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.L_2
import ui.f_2

// Builder settings applied to the Json instance used for the config.
internal object `ConfigManager$json$1` : L_2(1), Function1<f_2, Unit> {
    override fun invoke(json: f_2) {
        json.J(true)
        json.H(true)
        json.I(false)
    }
}
