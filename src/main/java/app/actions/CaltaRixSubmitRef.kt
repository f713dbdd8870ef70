/*
 * Wraps OfferViewModelImpl.onCaltaRixSubmitted as a no-argument Function0, forwarding each invoke
 * to the receiver.
 */
package app.actions

import app.booking.offer.OfferViewModelImpl

/** Method reference () -> Unit */
class CaltaRixSubmitRef(private val receiver: OfferViewModelImpl) : Function0<Unit> {
    override operator fun invoke() {
        receiver.onCaltaRixSubmitted()
    }
}
