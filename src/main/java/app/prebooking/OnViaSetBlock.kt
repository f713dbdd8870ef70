package app.prebooking

import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine's body as the history edit's stop search's [app.actions.ViaSetRef] launches it once the stop is saved: the
 * edit screen reads the booking again ([onViaSet]). Its second argument is the compiled lambda's continuation, handed over
 * as null.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun OnViaSetLambda(viewModel: EditPrebookingViewModel, completion: Nothing?): suspend CoroutineScope.() -> Unit =
    { viewModel.onViaSet() }
