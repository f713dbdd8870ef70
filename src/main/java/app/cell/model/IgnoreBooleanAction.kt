/*
 * Shared callback that accepts a Boolean and any extra value, then does nothing.
 */
package app.cell.model

object IgnoreBooleanAction : (Boolean, Any?) -> Unit {
    override fun invoke(value: Boolean, other: Any?) {}
}
