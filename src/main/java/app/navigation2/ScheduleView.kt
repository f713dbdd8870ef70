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

    fun hideProgress()

    fun saveFavourite(favourite: DomainFavourite)

    fun hideKeyboard()

    fun hideDialog()

    fun closeScreen()

    suspend fun validateDate(zonedDateTime: ZonedDateTime): Outcome<ZonedDateTime>

    suspend fun validateRange(startTime: ZonedDateTime, endTime: ZonedDateTime): Outcome<ZonedDateTime>

    fun showTimeError()

    fun openTimeSlots()

    suspend fun awaitSchedule()

    fun openSchedule()

    suspend fun awaitConfirm()

    suspend fun awaitClose()

    fun showMessage(title: String, description: String)

    fun saveCard(card: DomainCard)
}
