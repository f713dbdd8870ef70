/*
 * Builds the profile screen's toolbar and loads the user account and supported locales on the IO
 * dispatcher. It turns them into a list of input field rows published through LiveData. onRetry
 * starts a load: it calls updateState(1), fetches the account, then either posts the rows and
 * calls updateState(3) or calls updateState(2) on error. Each editable row and the toolbar back
 * icon forward clicks to injected action functions. deleteAccount maps the deletion result to
 * analytics events and, for failures, posts one-shot dialog events on secondaryEvent.
 */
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
import app.ui.decor.getAppString
import app.useraccount.FetchUserUseCaseImpl
import app.useraccount.UserAccountUseCaseImpl
import account.UserAccount as UserDetails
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
    val settingsService: LogoutUseCaseImpl,
    val useCaseRunner: TrackEventUseCaseImpl,
    private val fetchUserUseCase: FetchUserUseCaseImpl,
    private val languageChecker: InputValidator,
    private val featureFlags: SupportedLocalesProviderImpl,
    private val deleteAccountUseCase: DeleteAccountUseCaseImpl,
    private val onNameClick: EditNamesRef,
    private val onEmailClick: UserEmailEntryFunction,
    private val onLanguageClick: UserCommunicationLanguageFunction,
    private val onLogoutClick: DismissProfileFunction,
) : BaseViewModel(application) {

    /**
     * Built once at construction with a fixed title; the back icon's click calls requestDismiss,
     * so it ends up in the same action as any other dismiss request.
     */
    val screenState = MutableLiveData<ToolbarModel>().apply {
        value = ToolbarModel(
            title = getAppString(R.string.profile_screen_title),
            toolbarNavigationIconModel = IconModel(
                resourceId = R.drawable.ic_arrow_left,
                onClick = {
                    requestDismiss()
                }
            )
        )
    }

    val userFields = MutableLiveData<List<InputFieldModel>>()

    /**
     * On error only the state changes, so userFields keeps whatever list was posted before, or
     * stays unset if nothing loaded yet.
     */
    private suspend fun displayUserContent(user: Outcome<UserDetails>, locales: List<Locale>) {
        when (user) {
            is Outcome.SuccessOutcome -> {
                displayUserContentFields(user.data, locales)
                updateState(3)
            }
            is Outcome.ErrorOutcome -> {
                updateState(2)
            }
        }
    }

    /**
     * Row order is fixed: name, phone, email, then language when supported. postValue is used
     * because this runs inside a Dispatchers.IO coroutine, off the main thread.
     */
    private suspend fun displayUserContentFields(account: UserDetails, locales: List<Locale>) {
        val fields = mutableListOf<InputFieldModel>()

        fields.addAll(getUserNameFields(account))
        fields.addAll(getUserFields(account, locales))
        userFields.postValue(fields)
    }

    private suspend fun getUserNameFields(account: UserDetails): List<InputFieldModel> {
        val fields = mutableListOf<InputFieldModel>()

        // First and last name are joined with one space and no trimming, so a missing last name
        // leaves a trailing space.
        fields.add(
            InputFieldModel(
                title = getAppString(R.string.profile_screen_label_name),
                value = "${account.account.firstName} ${account.account.lastName}",
                hint = getAppString(R.string.profile_screen_label_name),
                onClick = onNameClick
            )
        )

        return fields
    }

    private suspend fun getUserFields(account: UserDetails, locales: List<Locale>): List<InputFieldModel> {
        val fields = mutableListOf<InputFieldModel>()
        // The phone row gets no onClick, so unlike the other rows it forwards no tap action.
        fields.add(
            InputFieldModel(
                title = getAppString(R.string.profile_screen_label_phoneNumber),
                value = getUserPhoneNumber(account),
                hint = getAppString(R.string.profile_screen_label_phoneNumber)
            )
        )

        fields.add(
            InputFieldModel(
                title = getAppString(R.string.profile_screen_label_email),
                value = account.account.email.ifEmpty {
                    // An empty email puts the add-email label in the value and the
                    // invoice-by-email text in errorText; a non-empty email shows as is with no
                    // errorText.
                    getAppString(R.string.profile_screen_button_addEmail)
                },
                errorText = if (account.account.email.isEmpty()) {
                    getAppString(R.string.profile_screen_text_invoiceByEmail)
                } else null,
                hint = getAppString(R.string.profile_screen_label_email),
                trailingIcon = when (isEmailConfirmed()) {
                    // isEmailConfirmed issues its own fetchUser call each time the rows are built.
                    // True shows the confirm icon, false the warning icon, and null from a failed
                    // fetch shows no icon.
                    true -> IconModel(
                        resourceId = R.drawable.ic_confirm,
                        contentDescription = getAppString(R.string.profile_screen_email_verified_value_accessibility)
                    )
                    false -> IconModel(
                        resourceId = R.drawable.ic_warning,
                        contentDescription = getAppString(R.string.profile_screen_email_not_verified_value_accessibility)
                    )
                    else -> null
                },
                onClick = onEmailClick
            )
        )

        // The language field is shown only for a valid language that matches one of the given locales
        val appLanguage = account.account.locale?.toLanguageTag().orEmpty()
        // && binds tighter than ||, so a locale matches on an equal full tag or an equal language,
        // each guarded against null. For example, an account locale of en-GB with only en-US
        // supported fails the tag test but matches on language "en", so the row is shown. A null
        // account locale can match neither clause.
        val isSupported = languageChecker.isValid(appLanguage) && locales.any {
            it.toLanguageTag() == account.account.locale?.toLanguageTag() && account.account.locale?.toLanguageTag() != null ||
                    it.language == account.account.locale?.language && account.account.locale?.language != null
        }

        if (isSupported) {
            fields.add(
                InputFieldModel(
                    title = getAppString(R.string.profile_screen_label_communicationLanguage),
                    value = account.account.locale?.displayLanguageCapitalized(),
                    hint = getAppString(R.string.profile_screen_label_communicationLanguage),
                    onClick = onLanguageClick
                )
            )
        }

        return fields
    }

    private fun getUserPhoneNumber(account: UserDetails): String {
        // Formats the normalized number for the device's country, else keeps the raw value
        val localNormalized = PhoneNumberUtils.normalizeNumber(account.account.phone)
        // normalizeNumber keeps only dialable characters; if none remain, the raw phone string is
        // returned unformatted.
        return if (localNormalized.isNotEmpty()) {
            PhoneNumberUtils.formatNumber(localNormalized, Locale.getDefault().country) ?: account.account.phone
        } else {
            account.account.phone
        }
    }

    private suspend fun isEmailConfirmed(): Boolean? {
        // An error outcome becomes null rather than false, which the email row renders as no icon
        // at all.
        return when (val r = fetchUserUseCase.fetchUser()) {
            is Outcome.ErrorOutcome -> null
            is Outcome.SuccessOutcome -> r.data
        }
    }

    /**
     * Tracking runs in its own coroutine so the account load does not wait for it; the two IO
     * coroutines have no guaranteed order.
     */
    override fun onRetry() {
        viewModelScope.launch(context = Dispatchers.IO) {
            useCaseRunner.track(UserProfileViewedEvent)
        }
        // Called on the caller's thread before the load is launched, so this state is set before
        // the load can set 3 or 2.
        updateState(1)
        viewModelScope.launch(context = Dispatchers.IO) {
            // The fetch is called with true. The locales come from .data directly, with no
            // separate branch for a failed locale lookup.
            displayUserContent(params.fetchUserAccount(true), featureFlags.getSupportedLocales().data)
        }
    }

    /**
     * Invokes the injected action directly; both the toolbar back icon and any other dismiss
     * request reach this call.
     */
    override fun requestDismiss() {
        onLogoutClick()
    }

    /**
     * Launched without a dispatcher, so it runs on viewModelScope's default dispatcher and is
     * cancelled when the ViewModel is cleared. Success only records an event and posts no UI
     * event. Active bookings and errors each record the failure event and post different dialogs.
     * Any other result is ignored.
     */
    fun deleteAccount() {
        viewModelScope.launch {
            when (deleteAccountUseCase.deleteAccount()) {
                is DeleteAccountResult.DeleteAccountSuccess -> useCaseRunner.track(DeleteAccountSuccessEvent)
                is DeleteAccountResult.HasActiveBookings -> {
                    useCaseRunner.track(DeleteAccountFailedEvent)
                    secondaryEvent.postValue(Event(DeleteAccountInProgressError))
                }
                is DeleteAccountResult.Error -> {
                    useCaseRunner.track(DeleteAccountFailedEvent)
                    secondaryEvent.postValue(Event(GenericDialogErrorEvent()))
                }
                else -> {}
            }
        }
    }
}
