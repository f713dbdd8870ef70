package app.booking.paymentmethods

internal interface PaymentMethodItem
