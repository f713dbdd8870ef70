/*
 * Wraps the view model as a no-argument function reference whose recorded name is
 * requestEditFlightInfo, while invoking it runs onAddFlightInfo.
 */
package app.prebooking

import kotlin.jvm.internal.FunctionReference

/** Function reference to `requestEditFlightInfo` as a `() -> Unit`. */
internal class RequestEditFlightInfoAction(viewModel: EditPrebookingViewModel) :
    FunctionReference(0, viewModel, EditPrebookingViewModel::class.java, "requestEditFlightInfo", "requestEditFlightInfo()V"),
    Function0<Unit> {
    /**
     * The call goes through the view model's onAddFlightInfo callback; the name and signature
     * given to FunctionReference are not used here.
     */
    override fun invoke() {
        (receiver as EditPrebookingViewModel).onAddFlightInfo.invoke()
    }
}
