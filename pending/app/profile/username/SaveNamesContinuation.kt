package app.profile.username

import app.analytics.UpdateNameFailedEvent
import app.analytics.UpdateNameSucceededEvent
import app.dialogs.GenericDialogErrorEvent
import app.result.Result
import app.user3.DomainUser
import app.util2.Event
import com.belronex.passengerapp.presentation.base.trackAnalyticsEvent

suspend fun EditNamesViewModel.saveNames(domainUser: DomainUser) {
    when (val result = updateNamesUseCase.update(domainUser, null)) {
        is Result.Success -> {
            messageHandler.trackAnalyticsEvent(UpdateNameSucceededEvent)
            onSaveSuccess()
            return
        }
        is Result.GenericError -> {
            messageHandler.trackAnalyticsEvent(UpdateNameFailedEvent)
        }
        else -> {
            return
        }
    }
    dialogEvent.postValue(Event(GenericDialogErrorEvent()))
}
