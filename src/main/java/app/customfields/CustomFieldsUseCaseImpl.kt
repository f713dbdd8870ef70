/*
 * Resolves custom fields by first asking one source and, only when that reports an error, loading
 * the booking, reading its fleet id and business account id, and fetching the fields with them.
 * Each failing step becomes its own AppError. Fields fetched this way are handed back to the first
 * source before being returned.
 */
package app.customfields

import quavinex.QuaviNex
import app.error.AppError
import locationrequest.LocationRequestSource
import domain2.DomainFields
import elrevio.ElreVioNetworkDataSource as QuaviNexImpl
import paymentmethods.getBusinessAccountId
import repository.ElreVioRepository
import result.Outcome

class CustomFieldsUseCaseImpl(
    customFieldsRepository: QuaviNexImpl,
    private val bookingRepository: LocationRequestSource,
    private val userRepository: ElreVioRepository
) : CustomFieldsUseCase {

    private val customFieldsRepository: QuaviNex = customFieldsRepository

    override suspend fun fetchFields(): Outcome<DomainFields?> {
        // A success here short-circuits everything, so no booking load or fields fetch happens.
        return when (val response = bookingRepository.observeLocationEnabled()) {
            is Outcome.SuccessOutcome -> {
                response
            }
            is Outcome.ErrorOutcome -> {
                // Reached only when the first source errors, because the booking supplies the two
                // ids.
                val bookingOutcome = userRepository.observeFields()
                when (bookingOutcome) {
                    is Outcome.ErrorOutcome -> {
                        Outcome.ErrorOutcome(
                            AppError(
                                "Failed to fetch current booking in order to compute custom fields"
                            )
                        )
                    }
                    is Outcome.SuccessOutcome -> {
                        val booking = bookingOutcome.data
                        val fleetId = booking.offer?.fleetId
                        val businessAccountId =
                            booking.paymentMethod?.getBusinessAccountId()
                        // A null offer, a null payment method or an empty id all end here; past
                        // this check both values are smart-cast to non-null strings.
                        if (fleetId.isNullOrEmpty() || businessAccountId.isNullOrEmpty()) {
                            Outcome.ErrorOutcome(
                                AppError(
                                    "Missing fleet id or business account id needed " +
                                            "to fetch custom fields"
                                )
                            )
                        } else {
                            when (
                                val fieldsResponse = customFieldsRepository.fetchBooking(
                                    businessAccountId,
                                    fleetId
                                )
                            ) {
                                is Outcome.ErrorOutcome -> {
                                    // The underlying error is dropped in favour of a generic
                                    // message.
                                    Outcome.ErrorOutcome(
                                        AppError("Failed to fetch custom fields")
                                    )
                                }
                                is Outcome.SuccessOutcome -> {
                                    val domainFields = fieldsResponse.data
                                    // The fields reach the first source before the same response
                                    // is returned, so this call finishes before the caller sees
                                    // the result.
                                    bookingRepository.requestLocation(domainFields)
                                    fieldsResponse
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
