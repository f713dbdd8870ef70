/*
 * Saves the edited user with the device's language code and reacts to the result.
 */
package app.profile.username

import app.analytics.UpdateNameFailedEvent
import app.analytics.UpdateNameSucceededEvent
import app.dialogs.GenericDialogErrorEvent
import result.Result
import app.user3.DomainUser
import app.util2.Event
import java.util.Locale
import com.belronex.passengerapp.presentation.base.trackAnalyticsEvent

suspend fun EditNamesViewModel.saveNames(domainUser: DomainUser) {
    when (val result = updateNamesUseCase.saveUser(domainUser, Locale.getDefault().language)) {
        is Result.Loading -> {
            trackAnalyticsEvent(messageHandler, UpdateNameSucceededEvent)
            onSaveSuccess()
            return
        }
        is Result.ErrorResult -> {
            trackAnalyticsEvent(messageHandler, UpdateNameFailedEvent)
        }
        else -> {
            return
        }
    }
    dialogEvent.postValue(Event(GenericDialogErrorEvent()))
}
