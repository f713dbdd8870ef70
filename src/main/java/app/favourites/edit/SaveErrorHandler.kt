/*
 * Save-failure callback: it ignores whatever Throwable arrives, null included, and only posts an
 * EmptyLoaderInput event on the view model's loaderEvent.
 */
package app.favourites.edit

import app.util2.Event
import com.belronex.passengerapp.presentation.base.EmptyLoaderInput

internal class SaveErrorHandler(private val viewModel: EditFavouriteViewModel) :
    (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        viewModel.loaderEvent.postValue(Event(EmptyLoaderInput))
    }
}
