/*
 * Reacts to typed names. Only custom favourites are validated through the navigator, and the
 * result posts new saveEnabled and loading values to the view model.
 */
package app.favourite.confirm

import result.Outcome
import com.belronex.core.domain.model.favourites.DomainFavouriteType

internal class NameSubmitHandler(
    private val viewModel: ConfirmFavouriteViewModel
) : (String) -> Unit {
    override fun invoke(favouriteName: String) {
        /** Validate the name only for custom favourites */
        if (viewModel.favouriteType == DomainFavouriteType.CUSTOM) {
            val validateName = viewModel.navigator.validateName(favouriteName)
            // Success posts saveEnabled false and loading true, and an error posts the reverse.
            // Any other outcome posts nothing.
            if (validateName is Outcome.SuccessOutcome<*>) {
                with(viewModel) {
                    saveEnabled.postValue(false)
                    loading.postValue(true)
                }
            } else if (validateName is Outcome.ErrorOutcome) {
                with(viewModel) {
                    saveEnabled.postValue(true)
                    loading.postValue(false)
                }
            }
        }
    }
}
