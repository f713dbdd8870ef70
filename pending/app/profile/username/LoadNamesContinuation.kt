package app.profile.username

import result.Outcome
import com.belronex.passengerapp.presentation.base.UiState

suspend fun EditNamesViewModel.loadNames() {
    when (val result = profileRepository.fetchUserProfile(refresh = false)) {
        is Outcome.SuccessOutcome -> {
            updateState(UiState.IDLE)
            domainUser = result.data
            setFirstName(result.data.firstName)
            setLastName(result.data.lastName)
        }
        is Outcome.ErrorOutcome -> {
            updateState(UiState.ERROR)
            setFirstName("")
            setLastName("")
        }
    }
}
