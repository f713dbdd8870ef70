/*
 * Adapts CustomTabUrlOpener.open to a (String) -> Unit function, passing the string through
 * unchanged.
 */
package app.actions

import app.navigation2.CustomTabUrlOpener

/** Method reference (String) -> Unit */
class OpenUrlRef(private val receiver: CustomTabUrlOpener) : (String) -> Unit {
    override operator fun invoke(p0: String) {
        receiver.open(p0)
    }
}
