package domain

/** The booking's status as the payment confirmation moves it on (REQUIRES_BOOKING_CONFIRMATION once the bank confirmed). */
var Booking2.paymentConfirmationStatus: BookingStatus2?
    get() = status
    set(value) {
        status = value
    }
