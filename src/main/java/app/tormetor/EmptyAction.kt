package app.tormetor

/**
 * A callback that does nothing, used where an action must be supplied.
 */
object EmptyAction : () -> Unit {
    override fun invoke() {}
}
