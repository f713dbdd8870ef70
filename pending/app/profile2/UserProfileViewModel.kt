package app.profile2

import android.app.Application
import android.telephony.PhoneNumberUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.base.BaseViewModel
import account.DeleteAccountResult
import account.DeleteAccountUseCaseImpl
import app.actions.DismissProfileFunction
import app.actions.EditNamesRef
import app.actions.UserCommunicationLanguageFunction
import app.actions.UserEmailEntryFunction
import app.analytics.DeleteAccountFailedEvent
import app.analytics.DeleteAccountSuccessEvent
import app.analytics.UserProfileViewedEvent
import app.analytics2.TrackEventUseCaseImpl
import app.cell.model.InputFieldModel
import app.cell.model.ToolbarModel
import app.dialogs.DeleteAccountInProgressError
import app.dialogs.GenericDialogErrorEvent
import app.locales.SupportedLocalesProviderImpl
import app.session.LogoutUseCaseImpl
import app.text.asText
import app.ui.decor.getAppString
import app.useraccount.FetchUserUseCaseImpl
import app.useraccount.UserAccountUseCaseImpl
import app.useraccount.UserDetails
import app.util2.Event
import app.util2.displayLanguageCapitalized
import cellmodel.IconModel
import fees.validation.InputValidator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import result.Outcome
import java.util.Locale

class UserProfileViewModel(
    application: Application,
    private val params: UserAccountUseCaseImpl,
    private val settingsService: LogoutUseCaseImpl,
    private val useCaseRunner: TrackEventUseCaseImpl,
    private val fetchUserUseCase: FetchUserUseCaseImpl,
    private val languageChecker: InputValidator,
    private val featureFlags: SupportedLocalesProviderImpl,
    private val deleteAccountUseCase: DeleteAccountUseCaseImpl,
    private val onNameClick: EditNamesRef,
    private val onEmailClick: UserEmailEntryFunction,
    private val onLanguageClick: UserCommunicationLanguageFunction,
    private val onLogoutClick: DismissProfileFunction,
) : BaseViewModel(application) {

    val screenState = MutableLiveData<ToolbarModel>().apply {
        value = ToolbarModel(
            title = getAppString(R.string.profile_screen_title).asText(),
            navIcon = IconModel(
                drawableResId = R.drawable.ic_arrow_left,
                action = {
                    requestDismiss()
                }
            )
        )
    }

    val userFields = MutableLiveData<List<InputFieldModel>>()

    private suspend fun displayUserContent(user: Outcome<UserDetails>, locales: List<Locale>) {
        when (user) {
            is Outcome.SuccessOutcome -> {
                displayUserContentFields(user.data, locales)
                updateState(ContentStatusHolded.Status.DISPLAY_CONTENT)
            }
            is Outcome.ErrorOutcome -> {
                updateState(ContentStatusHolded.Status.ERROR)
            }
        }
    }

    private suspend fun displayUserContentFields(account: UserDetails, locales: List<Locale>) {
        val fields = mutableListOf<InputFieldModel>()

        fields.addAll(getUserNameFields(account))
        fields.addAll(getUserFields(account, locales))
        userFields.postValue(fields)
    }

    private suspend fun getUserNameFields(account: UserDetails): List<InputFieldModel> {
        val fields = mutableListOf<InputFieldModel>()

        fields.add(
            InputFieldModel(
                labelText = getAppString(R.string.profile_screen_label_name),
                value = "${account.user.firstName} ${account.user.lastName}",
                hint = getAppString(R.string.profile_screen_label_name).asText(),
                action = onNameClick
            )
        )

        return fields
    }

    private suspend fun getUserFields(account: UserDetails, locales: List<Locale>): List<InputFieldModel> {
        val fields = mutableListOf<InputFieldModel>()
        fields.add(
            InputFieldModel(
                labelText = getAppString(R.string.profile_screen_label_phoneNumber),
                value = getUserPhoneNumber(account),
                hint = getAppString(R.string.profile_screen_label_phoneNumber).asText()
            )
        )

        fields.add(
            InputFieldModel(
                labelText = getAppString(R.string.profile_screen_label_email),
                value = account.user.email.ifEmpty {
                    getAppString(R.string.profile_screen_button_addEmail)
                },
                error = if (account.user.email.isEmpty()) {
                    getAppString(R.string.profile_screen_text_invoiceByEmail)
                } else null,
                hint = getAppString(R.string.profile_screen_label_email).asText(),
                icon = when (isEmailConfirmed()) {
                    true -> IconModel(
                        drawableResId = R.drawable.ic_confirm,
                        contentDescription = getAppString(R.string.profile_screen_email_verified_value_accessibility)
                    )
                    false -> IconModel(
                        drawableResId = R.drawable.ic_warning,
                        contentDescription = getAppString(R.string.profile_screen_email_not_verified_value_accessibility)
                    )
                    else -> null
                },
                action = onEmailClick
            )
        )

        // The language field is shown only for a valid language that matches one of the given locales
        val appLanguage = account.user.locale?.toLanguageTag().orEmpty()
        val isSupported = languageChecker.isValid(appLanguage) && locales.any {
            it.toLanguageTag() == account.user.locale?.toLanguageTag() && account.user.locale?.toLanguageTag() != null ||
                    it.language == account.user.locale?.language && account.user.locale?.language != null
        }

        if (isSupported) {
            fields.add(
                InputFieldModel(
                    labelText = getAppString(R.string.profile_screen_label_communicationLanguage),
                    value = account.user.locale?.displayLanguageCapitalized(),
                    hint = getAppString(R.string.profile_screen_label_communicationLanguage).asText(),
                    action = onLanguageClick
                )
            )
        }

        return fields
    }

    private fun getUserPhoneNumber(account: UserDetails): String {
        // Formats the normalized number for the device's country, else keeps the raw value
        val localNormalized = PhoneNumberUtils.normalizeNumber(account.user.phone)
        return if (localNormalized.isNotEmpty()) {
            PhoneNumberUtils.formatNumber(localNormalized, Locale.getDefault().country)
        } else {
            account.user.phone
        }
    }

    private suspend fun isEmailConfirmed(): Boolean? {
        return when (val r = fetchUserUseCase.fetchUser()) {
            is Outcome.ErrorOutcome -> null
            is Outcome.SuccessOutcome -> r.data
        }
    }

    override fun onRetry() {
        viewModelScope.launch(context = Dispatchers.IO) {
            useCaseRunner.track(UserProfileViewedEvent)
        }
        updateState(ContentStatusHolded.Status.LOADING)
        viewModelScope.launch(context = Dispatchers.IO) {
            displayUserContent(params.getUser(), featureFlags.getSupportedLocales())
        }
    }

    override fun requestDismiss() {
        onLogoutClick()
    }

    fun deleteAccount() {
        viewModelScope.launch {
            when (deleteAccountUseCase.deleteAccount()) {
                is DeleteAccountResult.DeleteAccountSuccess -> useCaseRunner.track(DeleteAccountSuccessEvent)
                is DeleteAccountResult.HasActiveBookings -> {
                    useCaseRunner.track(DeleteAccountFailedEvent)
                    secondaryEvent.postValue(Event(DeleteAccountInProgressError))
                }
                is DeleteAccountResult.DeleteAccountError -> {
                    useCaseRunner.track(DeleteAccountFailedEvent)
                    secondaryEvent.postValue(Event(GenericDialogErrorEvent()))
                }
                else -> {}
            }
        }
    }
}
