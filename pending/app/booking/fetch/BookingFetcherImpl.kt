/*
 * Implements BookingFetcher by passing the continuation straight to the update repository's
 * sendRequest and returning whatever it yields, unchanged.
 */
package app.booking.fetch

import app.navigation.StartUpdateContinuation
import app.update.ApplicationUpdateRepository
import app.update.ApplicationUpdateRepositoryImpl

class BookingFetcherImpl(bookingApi: ApplicationUpdateRepositoryImpl) : BookingFetcher {
    private val bookingApi: ApplicationUpdateRepository = bookingApi

    override fun fetchBooking(startUpdate: StartUpdateContinuation): Any? {
        return bookingApi.sendRequest(startUpdate)
    }
}
