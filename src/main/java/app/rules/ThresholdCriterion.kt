package app.rules

import app.sampling.Reading
import app.sampling.Sample

/**
 * Пороговый критерий: срабатывает, когда и текущее, и предыдущее значение выше [LIMIT].
 * Отсутствующее значение считается бесконечно большим.
 */
class ThresholdCriterion(
    private val source: Source?
) : Criterion() {

    override fun matches(sample: Sample): Boolean {
        // A reading that is not a Value becomes Int.MAX_VALUE, so it always passes.
        val cur = (sample.current as? Reading.Value)?.value ?: Int.MAX_VALUE
        // The test is strict: a reading of exactly 100 fails.
        return cur > LIMIT && ((sample.previous as? Reading.Value)?.value ?: Int.MAX_VALUE) > LIMIT
    }

    override fun isEnabled(): Boolean {
        return SourceUtils.isEnabled(source)
    }

    companion object {
        const val LIMIT = 100
    }
}
