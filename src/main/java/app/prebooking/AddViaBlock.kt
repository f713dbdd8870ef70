package app.prebooking

import domain.Booking2
import kotlinx.coroutines.CoroutineScope

/**
 * The add-stop coroutine's body as [AddViaRef] launches it: the stop rows built again for [booking], which is saved. Its
 * third argument is the compiled lambda's continuation, which the call hands over as null.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun AddViaSuspendLambda(viewModel: EditPrebookingViewModel, booking: Booking2, completion: Nothing?): suspend CoroutineScope.() -> Unit =
    { AddViaSuspendLambda(viewModel, booking)() }
