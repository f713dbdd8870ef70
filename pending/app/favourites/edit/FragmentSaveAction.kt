/*
 * Deletes the favourite held by the fragment's view model once the user confirms, on an IO
 * coroutine in viewModelScope. It sets state 2, shows the delete loader, tracks a confirm event
 * chosen by favourite type, then calls favouriteDeleter. A Loading result posts
 * FavouriteDeletedState and calls onDeleted, while an ErrorResult restores state 0 and posts the
 * delete-failed dialog.
 */
package app.favourites.edit

import androidx.lifecycle.viewModelScope
import app.analytics.FavouriteCustomDeleteConfirmSelectedEvent
import app.analytics.FavouriteHomeDeleteConfirmSelectedEvent
import app.analytics.FavouriteWorkDeleteConfirmSelectedEvent
import app.dialogs.ErrorDialogEvent
import app.util2.Event
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.passengerapp.presentation.base.DeleteFavouriteLoaderInput
import com.belronex.passengerapp.presentation.base.EmptyLoaderInput
import com.belronex.passengerapp.presentation.screens.favourites.editfavourite.EditFavouriteFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import result.Result

class FragmentSaveAction(private val fragment: EditFavouriteFragment) : Function0<Unit> {
    override operator fun invoke() {
        val vm = fragment.viewModel
        val fav = vm.favourite
        // With no favourite loaded the action does nothing, so there is no loader and no state
        // change.
        if (fav != null) {
            vm.updateState(2)
            vm.viewModelScope.launch(Dispatchers.IO) {
                vm.loaderEvent.postValue(Event(DeleteFavouriteLoaderInput))
                val resRes = when (fav.type) {
                    DomainFavouriteType.HOME -> FavouriteHomeDeleteConfirmSelectedEvent
                    DomainFavouriteType.WORK -> FavouriteWorkDeleteConfirmSelectedEvent
                    else -> FavouriteCustomDeleteConfirmSelectedEvent
                }
                vm.resourceLoader.track(resRes)
                val delR = vm.favouriteDeleter.deleteFavourite(fav)
                if (delR is Result.Loading) {
                    vm.deletedEvents.postValue(Event(FavouriteDeletedState))
                    vm.onDeleted()
                } else if (delR is Result.ErrorResult) {
                    vm.updateState(0)
                    vm.primaryEvent.postValue(Event(ErrorDialogEvent.FavouriteDeleteFailedError))
                }
            }.invokeOnCompletion {
                vm.loaderEvent.postValue(Event(EmptyLoaderInput))
            }
        }
    }
}
