/*
 * Drives the onboarding name form. onRetry2 loads the profile into fields still empty, and
 * validateForm keeps isEditable in step with the two names. launchContinue checks the form, saves
 * the trimmed values and then either completes the step or changes the screen state. The fetched
 * user is kept so that the save carries over its other fields.
 */
package or

import android.app.Application
import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.actions.OnStepCompletedAltRef
import app.name.NameValidator
import app.name.NonBlankNameValidator
import app.profile.FetchUserProfileUseCaseImpl
import app.user.ValidatingUserDetailsSaver
import app.user3.DomainUser
import com.belronex.passengerapp.presentation.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import result.Outcome
import result.Result
import java.util.Locale

/** The onboarding name step: the user's names (and email) from `GET v1/me`, saved with `PUT v2/me`, then the next step. */
class NameViewModel(
    application: Application,
    private val userProfileUseCase: FetchUserProfileUseCaseImpl,
    private val userDetailsSaver: ValidatingUserDetailsSaver,
    nameValidator: NonBlankNameValidator,
    private val onStepCompleted: OnStepCompletedAltRef
) : BaseViewModel(application) {

    private val nameValidator: NameValidator = nameValidator

    /**
     * Starts as a default user and is replaced by a successful fetch. If no fetch has succeeded,
     * launchContinue saves the names onto this default user.
     */
    private var user = DomainUser()

    val uiState = MutableStateFlow(NameUiState())

    val isLoading = MutableLiveData(false)

    override fun onRetry2() {
        viewModelScope.launch(Dispatchers.IO) {
            // On any outcome other than success, nothing changes and the form keeps what was
            // typed.
            val result = userProfileUseCase.fetchUserProfile(false)
            if (result is Outcome.SuccessOutcome) {
                user = result.data
                uiState.update {
                    // Typed values win. For example, with firstName "Ann" typed and lastName
                    // empty, only the last name, plus the email if it is empty, come from the
                    // profile.
                    it.copy(
                        firstName = it.firstName.ifEmpty { user.firstName },
                        lastName = it.lastName.ifEmpty { user.lastName },
                        email = it.email.ifEmpty { user.email }
                    )
                }
                validateForm()
            }
        }
    }

    fun validateForm() {
        // Only the two names decide isEditable; the email is checked only in launchContinue.
        uiState.update { it.copy(isEditable = nameValidator.isValid(it.firstName, it.lastName)) }
    }

    fun launchContinue() {
        val state = uiState.value
        if (!nameValidator.isValid(state.firstName, state.lastName)) {
            // The error flags follow blankness, so a field holding only spaces is flagged too.
            uiState.update { it.copy(firstNameError = it.firstName.isBlank(), lastNameError = it.lastName.isBlank(), isEditable = false) }
            return
        }
        // Email is optional. An empty value passes, and anything else must match the platform's
        // email pattern; for example, "name@" is rejected.
        if (state.email.isNotEmpty() && !Patterns.EMAIL_ADDRESS.matcher(state.email).matches()) {
            uiState.update { it.copy(showEmailError = true) }
            return
        }
        isLoading.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            // Uses the state read before launching, so edits made during the save are not sent.
            // Trimming happens after validation.
            val named = user.copy(firstName = state.firstName.trim(), lastName = state.lastName.trim(), email = state.email.trim())
            val result = userDetailsSaver.saveUser(named, Locale.getDefault().language)
            // postValue is used because this runs off the main thread. The value is cleared before
            // branching, so loading ends whatever the save returned.
            isLoading.postValue(false)
            if (result is Result.Loading) {
                user = named
                onStepCompleted()
            } else {
                updateState(2)
            }
        }
    }
}
