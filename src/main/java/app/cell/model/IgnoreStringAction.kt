/*
 * Shared callback that accepts a String and any extra value, then does nothing.
 */
package app.cell.model

object IgnoreStringAction : (String, Any?) -> Unit {
    override fun invoke(value: String, other: Any?) {}
}
