/*
 * Maps one booking, compared with the previous one, onto the view model's ETA chip and map state.
 * update first posts or clears the ETA chip. It then picks one case in order: a booking with a
 * driver, a placed booking, a booking with both addresses, or anything else. Each case adjusts the
 * pickup marker, may cancel the location refresh job or stop the SDK, and posts a new map model
 * through updateMapModel.
 */
package app.booking7

import app.cell.model.ChipModel
import app.cell.model.DrawableResourceImageModel
import com.belronex.fleetcars.R
import domain.Booking2 as Booking
import domain.BookingStatus2 as BookingStatus
import app.map.models.GoogleFleetSession
import app.map.models.MapModel
import app.map.models.MapSettingsModel
import app.map.models.MarkerType
import app.ui.decor.getAppString as str

/**
 * isEditable is used only to decide whether the case with no addresses asks for the default zoom.
 */
class BookingUiUpdater(
    private val viewModel: BookingViewModel,
    private val booking: Booking,
    private val previousBooking: Booking?,
    private val isEditable: Boolean,
) {

    suspend fun update() = with(viewModel) {
        val bookingInProgress = booking.isPlaced
        if (bookingInProgress) {
            // A placed booking gets a car-icon chip whose click does nothing; any other booking
            // clears the chip by posting null.
            etaChip.postValue(
                ChipModel(
                    image = DrawableResourceImageModel(null, R.drawable.ic_new_car),
                    onClick = NoOpAction
                )
            )
        } else {
            etaChip.postValue(null)
        }

        val driver = booking.driver
        // Cases are tried in order, so having a driver wins over isPlaced, which in turn wins over
        // the address check.
        when {
            driver != null -> {
                val previousDriver = previousBooking?.driver
                // Branches are selected by the ordinal of the booking status
                when (booking.status?.ordinal) {
                    // A null status gives a null ordinal and falls to else; reordering the
                    // BookingStatus entries changes which branch each status takes.
                    4, 5, 6, 11 -> {
                        updatePickupMarker(copyFunc = CopyBookingStateFunction)
                        cancelRefreshLocationJob()
                        updateMapModel(
                            createActiveBookingMapModel(
                                booking = booking,
                                previousBooking = previousBooking,
                            )
                        )
                        // These two branches clear and stop selraDexMe after posting the model;
                        // the else branch leaves it as it is.
                        selraDexMe.clear()
                        selraDexMe.stop()
                    }

                    7 -> {
                        updatePickupMarker(copyFunc = CopyBookingStateFunction)
                        cancelRefreshLocationJob()

                        // Here the destination address fills the pickupMarker slot with type
                        // DESTINATION, and its direction runs from the destination towards the
                        // driver's position.
                        val message = MapModel(
                            mapSettings = MapSettingsModel(
                                currentLocationEnabled = false,
                                shouldSetDefaultZoom = false,
                                gestureEnabled = true,
                            ),
                            pickupMarker = createAddressMarker(
                                type = MarkerType.DESTINATION,
                                direction = getMarkerDirection(
                                    booking.destinationAddress?.coordinates,
                                    driver.currentPosition?.coordinates,
                                ),
                                address = booking.destinationAddress,
                            ),
                            driverMarker = createDriverMarker(driver, previousDriver),
                            moveRandomly = false,
                            selraDex = emptyList(),
                            googleFleetSession = booking.googlePayTripData?.tripId?.let {
                                // A fleet session is created only when the booking carries a trip
                                // id; otherwise googleFleetSession is null.
                                sdk.createSession(it)
                            }?.let { GoogleFleetSession(it) },
                        )

                        updateMapModel(message)
                        selraDexMe.clear()
                        selraDexMe.stop()
                    }

                    else -> {
                        updatePickupMarker(copyFunc = CopyBookingStateFunction)
                        updateMapModel(createBookingMapModel(booking))
                        // Here the map is centered on the pickup after the model is posted, while
                        // the assigning case below centers before posting.
                        centerMapOnPickup()
                    }
                }
            }

            booking.isPlaced -> {
                cancelRefreshLocationJob()

                updatePickupMarker(copyFunc = CopyBookingStateFunction)

                // DRIVER_NOT_FOUND gets the active-booking model, the same one the driver branches
                // chosen by ordinal use.
                if (booking.status == BookingStatus.DRIVER_NOT_FOUND) {
                    cancelRefreshLocationJob()
                    updateMapModel(
                        createActiveBookingMapModel(
                            booking = booking,
                            previousBooking = previousBooking,
                        )
                    )
                } else {
                    // While a driver is being assigned, the booking map model is built with
                    // isLoading true.
                    val isAssigning =
                        booking.status == BookingStatus.ASSIGNING_DRIVER
                    if (isAssigning) {
                        centerMapOnPickup()
                    }
                    updateMapModel(
                        createBookingMapModel(
                            booking = booking,
                            isLoading = isAssigning
                        )
                    )
                }
            }

            booking.pickupAddress != null && booking.destinationAddress != null -> {
                updatePickupMarker(copyFunc = CopyBookingStateFunction)
                updateMapModel(
                    createBookingMapModel(
                        booking = booking,
                    )
                )
            }

            else -> {
                // With a location fix, marker visibility first follows whether currentLocation
                // exists; the next update then makes it visible anyway and sets the description,
                // falling back to the empty-state label.
                if (hasLocationFix) {
                    updatePickupMarker { copy(isVisible = currentLocation != null) }
                }
                updatePickupMarker {
                    copy(
                        description = booking.pickupAddress?.description
                            ?: str(R.string.pickup_address_empty_state_label),
                        isVisible = true
                    )
                }

                // The location dot follows hasLocationFix, and the default zoom is requested only
                // when the booking is editable.
                val mapSettings = MapSettingsModel(
                    currentLocationEnabled = hasLocationFix,
                    shouldSetDefaultZoom = isEditable,
                    gestureEnabled = true,
                )
                val pickupPinCoordinates = booking.pickupAddress?.coordinates

                // The SDK is stopped before a map is posted with no routes, no drivers and only
                // the pickup pin coordinates, which may be null.
                sdk.stop()

                updateMapModel(
                    MapModel(
                        mapSettings = mapSettings,
                        pickupPinCoordinates = pickupPinCoordinates,
                        routes = emptyList(),
                        moveRandomly = false,
                        selraDex = emptyList(),
                    )
                )
            }
        }
    }

}
