package app.favourites2

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.util2.Event
import com.belronex.passengerapp.presentation.base.BaseViewModel

/**
 * The favourite quick-actions sheet's view model, shared in the booking screen's activity scope: the address screens
 * observe [confirmationState], which reports a finished action on a favourite, to refresh their suggestions.
 */
class FavouriteActionsViewModel(application: Application) : BaseViewModel(application) {

    val confirmationState = MutableLiveData<Event<ErrorCleared>>()
}
