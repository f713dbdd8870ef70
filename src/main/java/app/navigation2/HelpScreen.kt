/*
 * Contract for the help screen: details, warnings, messages, notices, status, title and snackbars,
 * plus menu, progress, address and location handling. It also covers cancellation-reason routes,
 * rating prompts and payment authorization for a booking. Suspend members let callers wait on
 * screen steps such as details, refresh, close or a result.
 */
package app.navigation2

import java.time.ZonedDateTime
import result.Outcome
import result.Result

interface HelpScreen : NavigationEventHandler {

    fun showDetails(title: String, description: String)

    fun showHelp()

    fun showWarning(description: String)

    /**
     * The chosen time comes back as the Outcome's ZonedDateTime, and the optional argument is
     * passed in as a starting value.
     */
    suspend fun pickTime(zonedDateTime: ZonedDateTime?): Outcome<ZonedDateTime>

    fun loadAddress(id: String): Unit?

    fun resolveAddress(address: String): Result

    fun showMessage(title: String, description: String)

    suspend fun awaitDetails()

    fun openMenu()

    fun closeMenu()

    fun hideProgress()

    fun setStatus(status: String)

    fun showTitle(title: String)

    fun showNotice(notice: String?)

    fun clearAddress()

    fun refreshView()

    suspend fun awaitRefresh()

    fun showSnack(message: String)

    fun openHome(): Unit?
    fun resolveLocation(): Result

    fun hideHelp()

    fun openPayment(): Unit?

    suspend fun awaitClose()

    /**
     * The result is untyped, so callers must check or cast it.
     */
    suspend fun awaitResult(): Any?

    suspend fun validateRange(start: ZonedDateTime?, end: ZonedDateTime?): Outcome<ZonedDateTime>

    suspend fun bookingCancelled(bookingId: String)

    fun goToRideRating()

    suspend fun goToAssigningDriverCancellationReasons(bookingId: String)

    suspend fun confirmReschedulingForDriverNotFoundBooking()

    suspend fun goToStoreRatingPrompt()

    suspend fun goToDriverDetailsCancellationReasons(bookingId: String)

    /**
     * The bookingId is nullable here, unlike the suspend cancellation-reason routes, which need a
     * non-null id.
     */
    fun goToDriverDetailsCustomCancellationReason(bookingId: String?)

    fun goToWaitingConfirmationCustomCancellationReason(bookingId: String?)

    fun goToPaymentAuthorization(paymentMethodId: String?, bookingId: String?)
}
