package app.rules

import app.sampling.Sample
import l.J_2
import l.j0_2

/**
 * Базовый контракт для критериев.
 */
sealed class Criterion {

    /**
     * Проверка: вернёт true тогда и только тогда, когда критерий удовлетворён для [sample].
     */
    @J_2
    abstract fun matches(sample: Sample): Boolean

    /**
     * Возвращает true, когда критерий можно вообще принимать во внимание.
     */
    @j0_2
    abstract fun isEnabled(): Boolean
}
