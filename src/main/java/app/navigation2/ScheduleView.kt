/*
 * Contract for the scheduling screen, covering progress, success and error display, and selection
 * and favourite or card saving. It also opens booking, schedule and time-slot screens. Date and
 * range validation suspend and return an Outcome with a ZonedDateTime, and delivery and payment
 * callbacks suspend.
 */
package app.navigation2

import app.events.Action
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.payment.DomainCard
import java.time.ZonedDateTime
import result.Outcome

interface ScheduleView : NavigationEventHandler {

    fun finish()

    fun handleEvent(event: Action.CreateFavourite)

    fun showNetworkError()

    fun clearSelection()

    fun showProgress()

    fun showSuccess()

    fun saveFavourite(favourite: DomainFavourite)

    fun hideKeyboard()

    fun hideDialog()

    fun openBookingScreen()

    suspend fun validateDate(zonedDateTime: ZonedDateTime?): Outcome<ZonedDateTime>

    /**
     * Both ends are optional, and a single ZonedDateTime comes back in the Outcome.
     */
    suspend fun validateRange(startTime: ZonedDateTime?, endTime: ZonedDateTime?): Outcome<ZonedDateTime>

    fun showTimeError()

    fun openTimeSlots()

    suspend fun onDeliveryOrderDismissed()

    fun openSchedule()

    suspend fun onDeliveryConfirmed()

    suspend fun onPaymentAuthorizationDismissed()

    fun showMessage(title: String?, description: String?)

    fun saveCard(card: DomainCard)
}
