/*
 * Gives Java callers a static null check that returns the value, or throws
 * IllegalArgumentException when it is null.
 */
package app.ui

class UiModule {
    companion object {
        @JvmStatic
        fun <T : Any> checkNotNull(value: T?): T = requireNotNull(value)
    }
}
