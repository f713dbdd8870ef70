/*
 * Describes an activity to launch by class name, with optional clear flags.
 */
package app.navigation2

data class Flow(
    val className: String,
    val clearTop: Boolean = false,
    val clearTask: Boolean = false,
)
