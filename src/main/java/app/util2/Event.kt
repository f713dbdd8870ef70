package app.util2

/**
 * Wraps a value posted through LiveData that must be consumed only once (navigation, dialogs, toasts).
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    /**
     * Returns the content and marks it handled, or null when it was already handled.
     */
    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    /**
     * Returns the content, even if it was already handled.
     */
    fun peekContent(): T = content
}
