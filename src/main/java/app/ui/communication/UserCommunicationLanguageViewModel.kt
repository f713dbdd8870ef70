/*
 * Backs a screen where the user picks the language used to communicate with them, built from the
 * supported locales and the user's current language. fetchLanguages loads both in parallel and,
 * only when the current language is among the supported ones, publishes selectable items and
 * records that language. Each tap then re-marks the items and shows the save button only when the
 * pick differs from the recorded language. Saving sends the picked locale to the repository,
 * reports the outcome through analytics, loader and dialog events, and then resets the button's
 * loading flag.
 */
package app.ui.communication

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.actions.GoBackToUserProfileRef3
import app.analytics.SessionCommandProvider
import app.analytics.SessionEventProvider
import app.analytics.SessionNavigationProvider
import app.analytics.SessionStateProvider
import app.analytics2.TrackAnalyticsEventUseCase
import app.analytics2.TrackEventUseCaseImpl
import app.cell.model.PrimaryButtonModel
import app.cell.model.ToolbarModel
import app.dialogs.GenericDialogErrorEvent
import app.locales.SupportedLocalesProvider
import app.locales.SupportedLocalesProviderImpl
import app.ui.decor.getAppString
import app.jalbevik.FetchUserCommunicationLanguageUseCase
import app.jalbevik.FetchUserCommunicationLanguageUseCaseImpl
import app.util2.Event
import app.util2.displayLanguageCapitalized
import app.util2.letIfBothNonNull
import cellmodel.IconModel
import cellmodel.SelectableCellModel
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.base.EmptyLoaderInput
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import language.LanguageRepository
import language.LanguageRepositoryImpl
import result.Outcome
import result.Result
import strings.toTitle
import java.util.Locale

class UserCommunicationLanguageViewModel(
    application: Application,
    eventDispatcher: TrackEventUseCaseImpl,
    communicationLanguagesSource: SupportedLocalesProviderImpl,
    userLanguageSource: FetchUserCommunicationLanguageUseCaseImpl,
    languageRepository: LanguageRepositoryImpl,
    dismissAction: GoBackToUserProfileRef3
) : BaseViewModel(application) {

    private val eventDispatcher: TrackAnalyticsEventUseCase = eventDispatcher
    private val communicationLanguagesSource: SupportedLocalesProvider = communicationLanguagesSource
    private val userLanguageSource: FetchUserCommunicationLanguageUseCase = userLanguageSource
    private val languageRepository: LanguageRepository = languageRepository
    /**
     * GoBackToUserProfileRef3 is stored as a plain function, so dismissing only invokes it.
     */
    private val dismissAction: () -> Unit = dismissAction

    /**
     * Language code from the last successful fetch; it stays null otherwise, which keeps the save
     * button hidden.
     */
    private var currentUserLanguage: String? = null
    /**
     * Id of the most recently tapped item, used both for highlighting and for saving.
     */
    private var selectedLanguage: String? = null

    internal val headerState = MutableLiveData<ToolbarModel>()
    internal val saveState = MutableLiveData<PrimaryButtonModel>()
    internal val languageItems = MutableLiveData<List<SelectableCellModel<CommunicationLanguageItemModel>>>()

    init {
        headerState.value = ToolbarModel(
            title = getAppString(R.string.profile_screen_label_communicationLanguage)
                .toTitle(),
            subtitle = getAppString(R.string.changeCommunicationLanguage_screen_text_communicationLanguage),
            toolbarNavigationIconModel = IconModel(
                resourceId = R.drawable.ic_arrow_left,
                onClick = this::requestDismiss
            )
        )
        // The save button starts hidden and not loading; later updates copy this model and change
        // only one flag each.
        saveState.postValue(
            PrimaryButtonModel(
                title = getAppString(R.string.generic_save),
                onClick = ::onRequestSaveCommunicationLanguage,
                isLoading = false,
                isVisible = false
            )
        )
    }

    /**
     * Retrying here only records an analytics event and does not reload the languages.
     */
    override fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            eventDispatcher.track(SessionNavigationProvider.RETRY)
        }
    }

    override fun requestDismiss() {
        dismissAction.invoke()
    }

    /**
     * Both sources are queried concurrently, and the result is used only when both succeed. For
     * example, with supported [en, de, fr] and user language de, three items are built with only
     * de selected. With user language it, the list is emptied and updateState gets 1.
     */
    fun fetchLanguages() {
        viewModelScope.launch(Dispatchers.IO) {
            val communicationLanguageDeferred = viewModelScope.async(Dispatchers.IO) {
                communicationLanguagesSource.getSupportedLocales()
            }

            val userLanguageDeferred = viewModelScope.async(Dispatchers.IO) {
                userLanguageSource.fetchUserCommunicationLanguage()
            }

            val supportedLocales = communicationLanguageDeferred.await()
            val userLanguage = userLanguageDeferred.await()

            if (supportedLocales is Outcome.SuccessOutcome && userLanguage is Outcome.SuccessOutcome) {
                var foundCurrentLanguage: Boolean = false

                var outcome: List<SelectableCellModel<CommunicationLanguageItemModel>> =
                    supportedLocales.data.map { locale ->
                        if (!foundCurrentLanguage) {
                            // Once a match is found, the flag is not re-evaluated for the
                            // remaining locales.
                            foundCurrentLanguage = userLanguage.data.language == locale.language
                        }

                        SelectableCellModel(
                            selection = CommunicationLanguageItemModel(
                                id = locale.language,
                                text = locale.displayLanguageCapitalized()
                            ),
                            text = locale.displayLanguageCapitalized(),
                            onClick = ::onLanguageItemSelected,
                            isSelected = userLanguage.data.language.equals(locale.language)
                        )
                    }

                // without the user's current language among them, no items are shown
                if (!foundCurrentLanguage) {
                    outcome = emptyList()
                }

                // An empty supported list also ends up here, so it is handled like a failed fetch.
                if (outcome.isNotEmpty()) {
                    currentUserLanguage = userLanguage.data.language
                    languageItems.postValue(outcome)
                    updateState(0)
                } else {
                    updateState(1)
                }
            } else {
                updateState(1)
            }
        }
    }

    /**
     * Called when a language item is selected
     */
    fun onLanguageItemSelected(item: CommunicationLanguageItemModel) {

        // The item id is a locale language code.
        this.selectedLanguage = item.id

        // Rebuilds every item so that exactly the tapped id is marked selected.
        languageItems.postValue(languageItems.value?.map {
            SelectableCellModel(
                it.selection,
                it.text,
                it.onClick,
                it.selection.id == selectedLanguage
            )
        }
        )

        // The save button is shown only when the pick differs from the current language. For
        // example, with current de, picking fr shows it and picking de again hides it. When
        // letIfBothNonNull yields null, the run branch hides it.
        letIfBothNonNull(
            currentUserLanguage,
            selectedLanguage,
        ) { safeCurrentUserLanguage, safeSelectedLanguage ->
            saveState.postValue(saveState.value?.copy(isVisible = safeCurrentUserLanguage != safeSelectedLanguage))
        } ?: run {
            saveState.postValue(saveState.value?.copy(isVisible = false))
        }
    }

    /**
     * Called when user press save button
     */
    fun onRequestSaveCommunicationLanguage() {
        // The loading flag is set before the coroutine starts, so the button reacts at once.
        saveState.postValue(saveState.value?.copy(isLoading = true))
        viewModelScope.launch(Dispatchers.IO) {
            eventDispatcher.track(SessionCommandProvider.START_LOADING)

            // With nothing selected, the coroutine returns early, but the completion handler below
            // still clears loading.
            val selectedLanguageTag = selectedLanguage ?: return@launch
            // forLanguageTag turns a bare code such as de into a Locale with only its language
            // set.
            val selectedCommunicationLanguage = Locale.forLanguageTag(selectedLanguageTag)

            when (val saveOutcome =
                languageRepository.saveCommunicationLanguage(selectedCommunicationLanguage)) {
                is Result.ErrorResult -> {
                    eventDispatcher.track(SessionStateProvider.FAILURE)

                    loaderEvent.postValue(Event(EmptyLoaderInput))
                    primaryEvent.postValue(Event(GenericDialogErrorEvent()))
                }

                is Result.Loading -> {
                    eventDispatcher.track(SessionEventProvider.STOP_LOADING)

                    loaderEvent.postValue(Event(EmptyLoaderInput))

                    dismissAction.invoke()
                }

                else -> {}
            }
        }.invokeOnCompletion {
            // Runs after normal completion, early return or cancellation alike, always clearing
            // the button's loading state.
            updateState(0)
            saveState.postValue(saveState.value?.copy(isLoading = false))
        }
    }
}
