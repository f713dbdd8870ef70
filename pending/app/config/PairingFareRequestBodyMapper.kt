package app.config

import app.mapping.mapToPairingFareRequestBody
import com.belronex.core.data.model.fare.FetchFareRequestBody
import com.belronex.core.domain.model.booking.DomainBooking

object PairingFareRequestBodyMapper : Function1<DomainBooking, FetchFareRequestBody?> {
    // Yields null unless the booking has both the id and a pickup location to price.
    override fun invoke(p1: DomainBooking): FetchFareRequestBody? {
        return mapToPairingFareRequestBody(p1)
    }
}
