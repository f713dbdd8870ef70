package app.ui

// Forwards the invocation to the wrapped callback
class InvokeCallback(val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback.invoke()
    }
}
