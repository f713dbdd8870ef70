/*
 * Wraps an OfferViewModelImpl as a () -> Unit; each invoke casts w to OfferViewModelImpl and calls
 * onNotesSubmitted.
 */
package app.actions

import app.booking.offer.OfferViewModelImpl
import zz.i_2 as FunctionReferenceImpl

class OnNotesSubmittedRef(vm: OfferViewModelImpl) :
    FunctionReferenceImpl(0, vm, OfferViewModelImpl::class.java, "onNotesSubmitted", "onNotesSubmitted()V"),
    () -> Unit {

    override fun invoke() {
        (this.w as OfferViewModelImpl).onNotesSubmitted()
    }
}
