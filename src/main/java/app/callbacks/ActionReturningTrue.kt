/*
 * Runs the wrapped action on each call, then always returns true.
 */
package app.callbacks

class ActionReturningTrue(private val action: () -> Unit ) : () -> Boolean{
    override operator fun invoke() : Boolean {
        action()
        return true
    }
}
