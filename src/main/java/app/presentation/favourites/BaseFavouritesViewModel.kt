/*
 * Abstract view-model base that passes all three constructor arguments unchanged to
 * BaseFlowViewModel and adds one shared favourite holder for subclasses.
 */
package app.presentation.favourites

import android.app.Application
import androidx.lifecycle.MutableLiveData
import booking4.DelegatingBookingStateProvider
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.passengerapp.presentation.base.BaseFlowViewModel

abstract class BaseFavouritesViewModel(
    application: Application,
    bookingStateProvider: DelegatingBookingStateProvider,
    historyUseCase: Function2<*, *, *>
) : BaseFlowViewModel(
    application,
    bookingStateProvider,
    historyUseCase
) {
    /**
     * Holds one DomainFavourite, not a list, and starts with no value.
     */
    @JvmField
    val favourites = MutableLiveData<DomainFavourite>()
}
