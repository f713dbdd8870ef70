/*
 * Wraps a view model as a no-argument callback: each invoke calls onFlightInfoUpdated on the
 * EditPrebookingViewModelImpl held as receiver.
 */
package app.actions

import app.prebooking.EditPrebookingViewModelImpl
import zz.FunctionReferenceImpl

class FlightInfoUpdatedRef(vm: EditPrebookingViewModelImpl) :
    FunctionReferenceImpl(0, vm, EditPrebookingViewModelImpl::class.java, "onFlightInfoUpdated", "onFlightInfoUpdated()V"),
    () -> Unit {

    override fun invoke() {
        (this.receiver as EditPrebookingViewModelImpl).onFlightInfoUpdated()
    }
}
