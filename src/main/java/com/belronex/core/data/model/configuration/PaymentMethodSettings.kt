/*
 * Flags which payment methods are offered; every flag except Apple Pay defaults to false.
 */
package com.belronex.core.data.model.configuration

import app.annotations.AliasName

data class PaymentMethodSettings(
    @AliasName("isApplePayEnabled") val isApplePayEnabled: Boolean? = null,
    @AliasName("isBusinessAccountEnabled") val isBusinessAccountEnabled: Boolean = false,
    @AliasName("isCashEnabled") val isCashEnabled: Boolean = false,
    @AliasName("isCreditCardEnabled") val isCreditCardEnabled: Boolean = false,
    @AliasName("isGooglePayEnabled") val isGooglePayEnabled: Boolean = false,
)
