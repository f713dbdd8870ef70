/*
 * Callback contract reporting a single boolean called state.
 */
package app.calls

interface CalledCallback {
    fun onCalled(called: Boolean)
}
