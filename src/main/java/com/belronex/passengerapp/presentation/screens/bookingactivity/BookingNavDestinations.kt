/*
 * Groups four navigation destination ids from the booking and ride-tracking graphs into one
 * payment-flow list.
 */
package com.belronex.passengerapp.presentation.screens.bookingactivity

import com.belronex.fleetcars.R

/**
 * JvmField lets Java code read this list as a static field, with no getter.
 */
@JvmField
val paymentFlowDestinations: List<Int> = listOf(
    R.id.nav_graph_booking_booking_payment_authorization,
    R.id.nav_graph_booking_delivery_payment_authorization,
    R.id.nav_graph_ride_tracking_assigning_driver,
    R.id.nav_graph_ride_tracking_payment_authorization_confirmation
)
