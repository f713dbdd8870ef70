/*
 * A Function0 that returns true on every call, like ConstantTrueProvider.
 */
package app.config

object TrueProvider : Function0<Boolean> {
    override fun invoke(): Boolean {
        return true
    }
}
