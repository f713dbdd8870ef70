/*
 * Wraps a Boolean callback in a function object that forwards each call unchanged.
 */
package app.menu

private class BooleanCallbackAdapter(
    private val callback: (Boolean) -> Unit,
) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        callback(p1)
    }
}
