/*
 * Holds the state of the email entry and saves a new address. loadEmailContinuation fetches the
 * profile, keeps it as domainUser and seeds the field through setEmail. setEmail validates each
 * value it is given and decides whether Save is enabled. onRequestSaveEmail writes the profile
 * with the new email and, unless that returns an error, sends the verification mail and calls
 * onSaveSuccess. The field lives in Compose state while the toolbar and button are LiveData, and
 * Save stays disabled until a profile has loaded.
 */
package useremail

import android.app.Application
import android.util.Patterns
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.UpdateEmailViewedEvent
import app.analytics2.TrackAnalyticsEventUseCase
import app.cell.model.InputFieldModel
import app.cell.model.PrimaryButtonModel
import app.cell.model.ToolbarModel
import app.dialogs.GenericDialogErrorEvent
import app.profile.UserProfileUseCase
import app.support.BookingLogHelper
import app.ui.decor.getAppString
import app.user3.DomainUser
import app.util2.Event
import app.verification.SendEmailVerificationUseCase
import cellmodel.IconModel
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.base.trackAsync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import result.Outcome
import result.Result
import user.UserProfileRepository
import java.util.Locale

/**
 * The email entry of the profile: the account's email, saved (`PUT v2/me`) once well formed, then the
 * verification mail sent (`POST v1/emails/verify`) and back to the profile.
 */
class EmailViewModel(
    application: Application,
    private val profileRepository: UserProfileUseCase,
    private val userRepository: UserProfileRepository,
    private val sendEmailVerificationUseCase: SendEmailVerificationUseCase,
    private val tracker: TrackAnalyticsEventUseCase,
    private val onSaveSuccess: () -> Unit,
    private val onBack: () -> Unit,
) : BaseViewModel(application) {
    /**
     * Null until the profile loads; setEmail and onRequestSaveEmail both treat null as nothing to
     * save.
     */
    var domainUser: DomainUser? = null
    val emailState: MutableState<InputFieldModel> = mutableStateOf(InputFieldModel())
    /**
     * The toolbar's back arrow calls requestDismiss, which passes control to onBack.
     */
    val topBarState: MutableLiveData<ToolbarModel> = MutableLiveData(ToolbarModel(
        title = BookingLogHelper.formatTitle(getAppString(R.string.profile_screen_button_addEmail)),
        toolbarNavigationIconModel = IconModel(R.drawable.ic_arrow_left, onClick = { requestDismiss() }),
    ))
    val saveButtonState: MutableLiveData<PrimaryButtonModel> = MutableLiveData(
        PrimaryButtonModel(getAppString(R.string.generic_save), isEnabled = false, onClick = ::onRequestSaveEmail)
    )

    /**
     * forceRefresh false lets the repository answer from what it already holds. On success the
     * user is stored before setEmail runs, because setEmail enables Save only when domainUser is
     * set. On failure the field is emptied and Save stays off.
     */
    suspend fun loadEmailContinuation() {
        when (val result = profileRepository.fetchUserProfile(forceRefresh = false)) {
            is Outcome.SuccessOutcome -> {
                updateState(0)
                domainUser = result.data
                setEmail(result.data.email)
            }
            is Outcome.ErrorOutcome -> {
                updateState(2)
                setEmail("")
            }
        }
    }

    /** Shows [email]; a malformed one is marked and can't be saved. */
    fun setEmail(email: String) {
        val malformed = email.isNotEmpty() && !isWellFormed(email)
        emailState.value = emailState.value.copy(
            value = email,
            errorText = if (malformed) getAppString(R.string.addEmail_screen_error_invalid_email) else null,
        )
        // postValue applies later on the main thread; the copy is built from whichever button
        // value is current at this call.
        saveButtonState.postValue(saveButtonState.value?.copy(isEnabled = isWellFormed(email) && domainUser != null))
    }

    private fun isWellFormed(email: String) = Patterns.EMAIL_ADDRESS.matcher(email).matches()

    fun onRequestSaveEmail() {
        val user = domainUser ?: return
        val email = emailState.value.value.orEmpty()
        if (!isWellFormed(email)) return
        // Loading is switched on before the coroutine starts and off in invokeOnCompletion, which
        // runs whether the update succeeds, fails, throws or is cancelled.
        saveButtonState.postValue(saveButtonState.value?.copy(isLoading = true))
        viewModelScope.launch(Dispatchers.Default) {
            // Only the email changes in the saved copy, and the device's language code is sent
            // along with it. Any result other than ErrorResult counts as success.
            when (userRepository.updateUserProfile(user.copy(email = email), Locale.getDefault().language)) {
                is Result.ErrorResult -> primaryEvent.postValue(Event(GenericDialogErrorEvent()))
                else -> {
                    sendEmailVerificationUseCase.send()
                    // onSaveSuccess runs on the Default dispatcher, after the verification send
                    // returns.
                    onSaveSuccess()
                }
            }
        }.invokeOnCompletion {
            saveButtonState.postValue(saveButtonState.value?.copy(isLoading = false))
        }
    }

    override fun onRetry() {
        trackAsync(tracker, UpdateEmailViewedEvent)
    }

    override fun requestDismiss() {
        onBack()
    }
}
