package app.booking7

import app.cell.model.ChipModel
import app.cell.model.DrawableResourceImageModel
import com.belronex.fleetcars.R
import domain.Booking
import domain.BookingStatus
import domain.DriverAssignmentState
import domain.isInProgress
import app.map.models.GoogleFleetSession
import app.map.models.MapModel
import app.map.models.MapSettingsModel
import mapmodel.MarkerType
import resources.str

class BookingUiUpdater(
    private val viewModel: BookingViewModel,
    private val booking: Booking,
    private val previousBooking: Booking?,
    private val isEditable: Boolean,
) {

    suspend fun update() = with(viewModel) {
        val bookingInProgress = booking.isInProgress()
        if (bookingInProgress) {
            chipModel.postValue(
                ChipModel(
                    icon = DrawableResourceImageModel(image = R.drawable.ic_new_car),
                    onClick = {
                        startEditBookingFlow()
                    }
                )
            )
        } else {
            chipModel.postValue(null)
        }

        val driver = booking.driver
        when {
            driver != null -> {
                val previousDriver = previousBooking?.driver
                // Branches are selected by the ordinal of the booking status
                when (booking.status?.ordinal) {
                    4, 5, 6, 11 -> {
                        updatePickupMarker(isVisible = false)
                        cancelRefreshLocationJob()
                        publishUiState(
                            mapToBookingState(
                                booking = booking,
                                previousBooking = previousBooking,
                            )
                        )
                        selraDexMeUseCase.clear()
                        selraDexMeUseCase.stop()
                    }

                    7 -> {
                        updatePickupMarker(isVisible = false)
                        cancelRefreshLocationJob()

                        val message = MapModel(
                            mapSettings = MapSettingsModel(
                                currentLocationEnabled = false,
                                shouldSetDefaultZoom = false,
                                gestureEnabled = true,
                            ),
                            pickupMarker = createMarker(
                                type = MarkerType.DESTINATION,
                                anchor = BookingViewModel.calculateMarkerAnchor(
                                    destination = booking.destination?.coordinates,
                                    pickup = driver.currentPosition?.coordinates,
                                ),
                                address = booking.destination,
                                isVisible = true
                            ),
                            driverMarker = BookingViewModel.buildVehicleBearing(driver, previousDriver),
                            moveRandomly = false,
                            selraDex = emptyList(),
                            googleFleetSession = booking.googleFleetEngine?.tripId?.let {
                                sdkUseCase.createSession(it)
                            }?.let { GoogleFleetSession(it) },
                        )

                        publishUiState(message)
                        selraDexMeUseCase.clear()
                        selraDexMeUseCase.stop()
                    }

                    else -> {
                        updatePickupMarker(isVisible = false)
                        publishUiState(mapToRouteUiState(booking))
                        centerMapOnPickup()
                    }
                }
            }

            booking.assignment != null -> {
                cancelRefreshLocationJob()

                updatePickupMarker(isVisible = false)

                if (booking.status == BookingStatus.DRIVER_NOT_FOUND) {
                    cancelRefreshLocationJob()
                    publishUiState(
                        mapToBookingState(
                            booking = booking,
                            previousBooking = previousBooking,
                        )
                    )
                } else {
                    val isAssigning =
                        booking.driverAssignmentState == DriverAssignmentState.ASSIGNING_DRIVER_SHORT_WAIT
                    if (isAssigning) {
                        centerMapOnPickup()
                    }
                    publishUiState(
                        mapToRouteUiState(
                            booking = booking,
                            isAssigning = isAssigning
                        )
                    )
                }
            }

            booking.pickup != null && booking.destination != null -> {
                updatePickupMarker(isVisible = false)
                publishUiState(
                    mapToRouteUiState(
                        booking = booking,
                        showPickup = true
                    )
                )
            }

            else -> {
                if (hasLocationFix) {
                    updatePickupMarker(isVisible = currentLocation != null)
                }
                updatePickupMarker {
                    it.copy(
                        description = pickupState.pickupAddress?.description
                            ?: str(R.string.pickup_address_empty_state_label),
                        isVisible = true
                    )
                }

                val mapSettings = MapSettingsModel(
                    currentLocationEnabled = hasLocationFix,
                    shouldSetDefaultZoom = isEditable,
                    gestureEnabled = true,
                )
                val pickupPinCoordinates = booking.pickup?.coordinates

                sdkUseCase.stop()
                updatePickupMarker {
                    it.copy(description = str(R.string.loading_screen_loading_message))
                }

                publishUiState(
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
