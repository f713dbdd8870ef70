/*
 * Supplies the app version as a fixed string through a Function0.
 */
package app.config

object AppVersionProvider : Function0<String> {
    override fun invoke(): String {
        return "4.8.0"
    }
}
