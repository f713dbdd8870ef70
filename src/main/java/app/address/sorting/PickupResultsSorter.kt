/*
 * Default sorter variant that holds the booking addresses use case for pickup.
 */
package app.address.sorting

import app.booking.addresses.BookingAddressesUseCase

class PickupResultsSorter(
    val bookingAddressesUseCase: BookingAddressesUseCase,
) : DefaultResultsSorter()
