/*
 * Serves as the CoroutineExceptionHandler element of a coroutine context, so a scope built with it
 * sends uncaught coroutine exceptions to handleException instead of the default handler.
 */
package image.load

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class LoggingExceptionHandler(
    private val loader: RealImageLoader,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Uncaught exceptions are dropped.
    }
}
