package app.prebooking

import androidx.lifecycle.viewModelScope
import domain.DomainOffer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * What the edit's address searches and vehicle list call once they have saved the new address or vehicle type on the
 * booking being edited: the edit screen reads that booking again (rows, vehicle, fare priced anew), as
 * [OnOfferSelectedLambda] does for the history's edit.
 */
class EditPrebookingRefreshRef(private val viewModel: EditPrebookingViewModel) : () -> Unit, (DomainOffer) -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch(Dispatchers.IO) { OnOfferSelectedLambda(viewModel)() }
    }

    override fun invoke(offer: DomainOffer) = invoke()
}
