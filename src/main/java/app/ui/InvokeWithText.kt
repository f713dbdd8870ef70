package app.ui

/**
 * Binds a fixed text to a one-argument callback so it can run without arguments.
 */
class InvokeWithText(val text: String, val callback: Function1<String, Unit>) : Function0<Unit> {
    override fun invoke() {
        callback.invoke(text)
        return Unit
    }
}
