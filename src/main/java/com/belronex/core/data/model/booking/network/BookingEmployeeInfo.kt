/*
 * Wraps one optional employee group id that belongs to a booking.
 */
package com.belronex.core.data.model.booking.network

data class BookingEmployeeInfo(
    val employeeGroupId: String? = null
)
