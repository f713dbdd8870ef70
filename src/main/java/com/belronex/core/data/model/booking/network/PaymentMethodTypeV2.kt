package com.belronex.core.data.model.booking.network

enum class PaymentMethodTypeV2 {
    cash,
    card,
    creditCard,
    personalCard,
    businessCard,
    businessDispatchInvoice,
    applePay,
    googlePay
}
