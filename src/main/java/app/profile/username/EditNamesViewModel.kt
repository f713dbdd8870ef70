/*
 * Holds the state and actions for editing a user's first and last name. The constructor takes
 * concrete implementations and stores them under their interface types. Names flow from loadNames
 * into domainUser and the two field states. Each setter mutates domainUser, updates its field and
 * recomputes whether save is enabled. Saving runs saveNames on a background dispatcher while the
 * save button shows loading, and the back arrow leads to onBack through requestDismiss.
 */
package app.profile.username

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.actions.GoBackToUserProfileAltRef
import app.actions.GoBackToUserProfileRef
import app.analytics.UpdateNameFailedEvent
import app.analytics.UpdateNameSelectedEvent
import app.analytics.UpdateNameViewedEvent
import app.analytics2.TrackAnalyticsEventUseCase
import app.analytics2.TrackEventUseCaseImpl
import app.cell.model.InputFieldModel
import app.cell.model.PrimaryButtonModel
import app.cell.model.ToolbarModel
import app.name.NameValidator
import app.name.NonBlankNameValidator
import app.profile.UserProfileUseCase
import app.profile.FetchUserProfileUseCaseImpl as UserProfileUseCaseImpl
import app.support.BookingLogHelper
import app.ui.decor.getAppString
import app.user.UserDetailsSaver
import app.user.ValidatingUserDetailsSaver
import app.user3.DomainUser
import app.util2.letIfBothNonNull
import cellmodel.IconModel
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.base.trackAsync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EditNamesViewModel(
    application: Application,
    nameValidator: NonBlankNameValidator,
    profileRepository: UserProfileUseCaseImpl,
    updateNamesUseCase: ValidatingUserDetailsSaver,
    messageHandler: TrackEventUseCaseImpl,
    onSaveSuccess: GoBackToUserProfileRef,
    onBack: GoBackToUserProfileAltRef
) : BaseViewModel(application) {
    /**
     * Null until a profile load succeeds; while it is null the form is never valid, and a save
     * request only logs a failure event.
     */
    var domainUser: DomainUser? = null
    val nameValidator: NameValidator = nameValidator
    val profileRepository: UserProfileUseCase = profileRepository
    val updateNamesUseCase: UserDetailsSaver = updateNamesUseCase
    val messageHandler: TrackAnalyticsEventUseCase = messageHandler
    val onSaveSuccess: () -> Unit = onSaveSuccess
    val onBack: () -> Unit = onBack
    val firstNameState: MutableState<InputFieldModel> = mutableStateOf(InputFieldModel())
    val lastNameState: MutableState<InputFieldModel> = mutableStateOf(InputFieldModel())
    /**
     * The back arrow goes through requestDismiss, so both exits share onBack.
     */
    val topBarState: MutableLiveData<ToolbarModel> = MutableLiveData(ToolbarModel(
        title = BookingLogHelper.formatTitle(getAppString(R.string.edit_name_title)),
        toolbarNavigationIconModel = IconModel(R.drawable.ic_arrow_left, onClick = { requestDismiss() }),
    ))
    /**
     * isFormValid runs during construction while domainUser is still null, so the button starts
     * disabled.
     */
    val saveButtonState: MutableLiveData<PrimaryButtonModel> = MutableLiveData(
        PrimaryButtonModel(
            getAppString(R.string.generic_save),
            isLoading = false,
            isEnabled = isFormValid(),
            onClick = ::onRequestSaveNames
        )
    )

    fun onRequestSaveNames() {
        // postValue is used because the completion callback below may run off the main thread.
        saveButtonState.postValue(saveButtonState.value?.copy(isLoading = true))
        trackAsync(messageHandler, UpdateNameSelectedEvent)
        domainUser?.let {
            // The save runs on Dispatchers.Default; invokeOnCompletion clears the loading flag
            // whether the job finishes, fails or is cancelled.
            viewModelScope.launch(Dispatchers.Default) {
                saveNames(it)
            }.invokeOnCompletion {
                saveButtonState.postValue(
                    saveButtonState.value?.copy(
                        isLoading = false
                    ))
            }
        } ?: trackAsync(messageHandler, UpdateNameFailedEvent)
    }

    fun setFirstName(name: String) {
        firstNameState.value = firstNameState.value.copy(value = name)

        // apply mutates the existing DomainUser in place and returns the same reference; with
        // domainUser null, only the field state changes.
        domainUser = domainUser?.apply {
            firstName = name
        }

        // For example, after a failed load domainUser stays null, so isFormValid returns false
        // whatever is typed.
        saveButtonState.postValue(saveButtonState.value?.copy(isEnabled = isFormValid()))
    }

    fun setLastName(name: String) {
        lastNameState.value = lastNameState.value.copy(value = name)

        domainUser = domainUser?.apply {
            lastName = name
        }
        saveButtonState.postValue(saveButtonState.value?.copy(isEnabled = isFormValid()))
    }

    fun isFormValid(): Boolean {
        // Returns false when domainUser or either name is null; otherwise the validator decides
        // from both names together.
        return letIfBothNonNull(domainUser?.firstName, domainUser?.lastName) { firstName, lastName -> nameValidator.isValid(firstName, lastName) } ?: false
    }

    /**
     * A retry only logs a viewed event and does not reload the names.
     */
    override fun onRetry() {
        trackAsync(messageHandler, UpdateNameViewedEvent)
    }

    override fun requestDismiss() {
        onBack()
    }
}
