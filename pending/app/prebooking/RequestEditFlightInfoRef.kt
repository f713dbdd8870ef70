/*
 * Holds the view model as the receiver of a no-argument reference; invoking it runs that view
 * model's onAddFlightInfo callback.
 */
package app.prebooking

import kotlin.jvm.internal.FunctionReference

internal class RequestEditFlightInfoRef(receiver: EditPrebookingViewModel) :
    FunctionReference(0, receiver, EditPrebookingViewModel::class.java, "requestEditFlightInfo", "requestEditFlightInfo()V"),
    Function0<Unit> {
    override fun invoke() {
        (receiver as EditPrebookingViewModel).onAddFlightInfo.invoke()
    }
}
