/*
 * Zero-argument action that announces a selected address marker to the view model's observers.
 */
package app.booking7

import app.util2.Event
import com.belronex.core.domain.model.address.DomainAddress
import fieldmodel.ViaFieldType
import kotlin.jvm.internal.Lambda

/** Posts a marker-selected event for the given address. */
internal class PostAddressAction(private val viewModel: BookingViewModel, private val address: DomainAddress) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        // A null address id becomes an empty string; postValue lets this run off the main thread.
        viewModel.markerSelectedEvent.postValue(Event(BookingViewEvent.OnMarkerSelectedEvent(ViaFieldType(address.id.orEmpty()))))
    }
}
