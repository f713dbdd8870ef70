/*
 * Exposes mapToOfferFareRequestBody as a Function1 object, turning a DomainBooking into the
 * FetchFareRequestBody that the mapping function builds.
 */
package app.config

import app.mapping.mapToOfferFareRequestBody
import com.belronex.core.data.model.fare.FetchFareRequestBody
import com.belronex.core.domain.model.booking.DomainBooking

object OfferFareRequestBodyMapper : Function1<DomainBooking, FetchFareRequestBody> {
    override fun invoke(p1: DomainBooking): FetchFareRequestBody {
        return mapToOfferFareRequestBody(p1)
    }
}
