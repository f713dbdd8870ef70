/*
 * Default sorter variant that holds the booking addresses use case for dropoff.
 */
package app.address.sorting

import app.booking.addresses.BookingAddressesUseCase

class DropoffResultsSorter(
    val bookingAddressesUseCase: BookingAddressesUseCase,
) : DefaultResultsSorter()
