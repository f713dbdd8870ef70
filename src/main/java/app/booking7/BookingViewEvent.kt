package app.booking7

import com.belronex.core.presentation.AddressFieldType

/**
 * Used to handle events that are relevant to the BookingFlow and Booking UI itself.
 */
sealed class BookingViewEvent {
    /**
     * Event is triggered when new content is triggered.
     */
    data object ContentUpdatedEvent : BookingViewEvent()

    /**
     * Event is triggered when coordinates are fetched.
     */
    data object CoordinatesFetchedEvent : BookingViewEvent()

    /**
     * Event is triggered when ETA is fetched.
     */
    data object EtaFetchedEvent : BookingViewEvent()

    /**
     * Event is triggered when PickupMapPin is triggered.
     */
    data object PickupMapPinSelectedEvent : BookingViewEvent()

    /**
     * Event triggered when marker is selected.
     */
    data class OnMarkerSelectedEvent(val addressFieldType: AddressFieldType) : BookingViewEvent()
}
