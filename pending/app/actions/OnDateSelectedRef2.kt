/*
 * Binds a view model to a no-argument callback; each invoke calls onDateSelected on the
 * EditPrebookingViewModelImpl passed in as receiver.
 */
package app.actions

import app.prebooking.EditPrebookingViewModelImpl
import zz.FunctionReferenceImpl

class OnDateSelectedRef2(vm: EditPrebookingViewModelImpl) :
    FunctionReferenceImpl(0, vm, EditPrebookingViewModelImpl::class.java, "onDateSelected", "onDateSelected()V"),
    () -> Unit {

    override fun invoke() {
        (this.receiver as EditPrebookingViewModelImpl).onDateSelected()
    }
}
