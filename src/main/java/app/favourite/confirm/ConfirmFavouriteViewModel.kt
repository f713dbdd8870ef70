package app.favourite.confirm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.FavouriteScreenTracking
import app.analytics2.TrackAnalyticsEventUseCase
import app.analytics2.TrackEventUseCaseImpl
import resources.getAppString
import resources.getFormattedString
import app.util2.Event
import app.validation3.TrimmedValidator
import app.validation3.Validator
import splash.CollectionsUtil
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.base.BaseViewModel
import favourites2.CreateFavouriteUseCase
import favourites2.CreateFavouriteUseCaseImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Base class used to store all logic, state and handle navigation needed
 * to work with confirming favourite detail.
 */
abstract class ConfirmFavouriteViewModel(
    application: Application,
    createFavouriteUseCase: CreateFavouriteUseCaseImpl,
    val onBackCallback: () -> Unit,
    val onSavedCallback: () -> Unit,
    trackEventUseCase: TrackEventUseCaseImpl,
    validator: TrimmedValidator,
) : BaseViewModel(application) {

    val favouriteRepository: CreateFavouriteUseCase = createFavouriteUseCase

    val resourceProvider: TrackAnalyticsEventUseCase = trackEventUseCase

    val navigator: Validator = validator

    /**
     * Favourite type of the current selected item
     */
    lateinit var favouriteType: DomainFavouriteType
        private set

    /**
     * Address model of the current selected item
     */
    lateinit var address: DomainAddress
        private set

    /**
     * Screen title for the selected favourite type
     */
    val title = MutableLiveData<String>()

    /**
     * Favourite information description, usually
     * the full address description
     */
    val description = MutableLiveData<String>()

    /**
     * Display name to be stored in favourites: an empty string for CUSTOM,
     * and a default value for HOME/WORK types
     */
    val displayName = MutableLiveData<String>()

    /**
     * Error shown if the display name is too long
     */
    val nameError = MutableLiveData<String>()

    /**
     * Whether the save button is enabled
     */
    val saveEnabled = MutableLiveData<Boolean>().apply { value = false }

    /**
     * Whether the top bar actions are enabled; cleared while a favourite
     * is being saved
     */
    val loading = MutableLiveData<Boolean>().apply { value = false }

    /**
     * Used to configure some of the texts and logic specific to CUSTOM type
     */
    val isCustom = MutableLiveData<Boolean>().apply { value = false }

    /**
     * Result of saving the favourite
     */
    val saveResult = MutableLiveData<Event<CollectionsUtil>>()

    fun setFavourite(type: DomainFavouriteType, address: DomainAddress) {
        this.favouriteType = type
        this.address = address
        updateState(TopBarUiState.BackTitleCtaButton)
        loading.postValue(true)
        saveEnabled.postValue(false)
        isCustom.postValue(type == DomainFavouriteType.CUSTOM)
        nameError.postValue(
            getFormattedString(R.string.favourite_detail_screen_name_error, "30")
        )
        title.postValue(
            when (type) {
                DomainFavouriteType.HOME -> getAppString(R.string.favourite_add_screen_title_home)
                DomainFavouriteType.WORK -> getAppString(R.string.favourite_add_screen_title_work)
                DomainFavouriteType.CUSTOM -> getAppString(R.string.favourite_add_screen_title_custom)
            }
        )
        this@ConfirmFavouriteViewModel.description.postValue(address.description)
        this@ConfirmFavouriteViewModel.displayName.postValue(
            when (type) {
                DomainFavouriteType.HOME -> getAppString(R.string.favourite_display_name_home)
                DomainFavouriteType.WORK -> getAppString(R.string.favourite_display_name_work)
                DomainFavouriteType.CUSTOM -> ""
            }
        )
    }

    /**
     * Used to track the screen for analytics
     */
    override fun onRetry2() {
        viewModelScope.launch(Dispatchers.IO) {
            resourceProvider.track(FavouriteScreenTracking)
        }
    }

    /**
     * Go to previous screen
     */
    override fun requestDismiss2() {
        onBackCallback.invoke()
    }
}
