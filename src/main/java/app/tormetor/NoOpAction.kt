package app.tormetor

/**
 * A callback that does nothing, used where an action must be supplied.
 */
object NoOpAction : () -> Unit {
    override fun invoke() {}
}
