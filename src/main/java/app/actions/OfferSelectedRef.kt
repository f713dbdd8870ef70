/*
 * Callback that takes a DomainOffer, starts a coroutine on the IO dispatcher in the
 * TripDetailsViewModel's scope and returns at once, before the launched work runs.
 */
package app.actions

import androidx.lifecycle.viewModelScope
import domain.DomainOffer
import app.selritec.TripDetailsViewModel
import kotlinx.coroutines.launch
import app.prebooking.OnOfferSelectedLambda
import kotlinx.coroutines.Dispatchers
import zz.i_2

class OfferSelectedRef(
    receiver: TripDetailsViewModel,
) : i_2(1, receiver, TripDetailsViewModel::class.java, "onOfferSelected", "onOfferSelected(Lcom/belronex/core/domain/model/booking/DomainOffer;)V"),
    Function1<DomainOffer, Unit> {
    override fun invoke(p1: DomainOffer) {
        val viewModel = w as TripDetailsViewModel
        // The launched coroutine is cancelled if the view model is cleared.
        viewModel.viewModelScope.launch(Dispatchers.IO) { OnOfferSelectedLambda(viewModel)() }
    }
}
