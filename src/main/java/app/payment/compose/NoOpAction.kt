package app.payment.compose

/**
 * Shared singleton no-argument action whose invocation does nothing.
 */
object NoOpAction : Function0<Unit> {
    override fun invoke() {}
}
