/*
 * One-argument callback that forwards each selected DomainOffer to onOfferSelected on the
 * OfferViewModelImpl obtained by casting w, returning Unit.
 */
package app.actions

import domain.DomainOffer
import app.booking.offer.OfferViewModelImpl
import zz.i_2 as FunctionReferenceImpl

class OnOfferSelectedRef(vm: OfferViewModelImpl) :
    FunctionReferenceImpl(1, vm, OfferViewModelImpl::class.java, "onOfferSelected", "onOfferSelected(Lcom/belronex/core/domain/model/booking/DomainOffer;)V"),
    (DomainOffer) -> Unit {

    override fun invoke(offer: DomainOffer) {
        (this.w as OfferViewModelImpl).onOfferSelected(offer)
    }
}
