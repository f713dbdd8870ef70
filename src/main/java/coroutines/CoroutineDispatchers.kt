package coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher that screens start their view model's loading on. */
object CoroutineDispatchers {
    val launchDispatcher: CoroutineDispatcher = Dispatchers.Main
}
