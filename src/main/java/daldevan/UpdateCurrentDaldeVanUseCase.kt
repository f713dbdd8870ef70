/*
 * Writes an address into the current not-yet-placed booking and hands the booking to a loader. The
 * field type decides which address is set. Any other lookup result returns an ErrorResult and the
 * booking is left untouched.
 */
package daldevan

import app.booking3.CurrentBookingUseCase
import app.booking3.FetchCurrentInMemoryBookingUseCaseImpl as CurrentInMemoryBookingUseCaseImpl
import app.error.AppError
import app.flow.DelegatingLoader
import app.flow.Loader
import booking2.BookingLookupResult.NotPlacedBooking
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.presentation.AddressFieldType
import fieldmodel.DefaultFieldType
import fieldmodel.EmptyFieldType
import result.Result
import result.Result.ErrorResult

class UpdateCurrentDaldeVanUseCase(currentBookingUseCase: CurrentInMemoryBookingUseCaseImpl, loader: DelegatingLoader) : DaldeVanUpdater {
    private val repository: CurrentBookingUseCase = currentBookingUseCase
    private val bookingRepository: Loader = loader

    override suspend fun updateAddress(fieldType: EmptyFieldType, address: DomainAddress): Result {
        val type: AddressFieldType = fieldType
        // Only a NotPlacedBooking can be edited. Every other lookup result falls through to the
        // error branch.
        when (val bookingLookupResult = repository.fetchCurrentBooking()) {
            is NotPlacedBooking -> {
                // Branches are checked in order, so DefaultFieldType wins if a value matches both.
                // A type matching neither sets nothing.
                when (type) {
                    is DefaultFieldType -> bookingLookupResult.domainBooking.pickupAddress = address // Pickup address
                    is EmptyFieldType -> bookingLookupResult.domainBooking.destinationAddress = address // Drop off address
                    else -> Unit
                }
                // load runs even when the else branch left both addresses unchanged.
                return bookingRepository.load(bookingLookupResult.domainBooking)
            }

            else -> return ErrorResult(AppError("Can only update addresses on a NotPlacedBooking"))
        }
    }
}
