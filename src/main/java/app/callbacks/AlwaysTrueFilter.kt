/*
 * A single shared predicate that accepts every Element, so nothing is filtered out.
 */
package app.callbacks

object AlwaysTrueFilter : (Element) -> Boolean {
    override fun invoke(it: Element): Boolean {
        return true
    }
}
