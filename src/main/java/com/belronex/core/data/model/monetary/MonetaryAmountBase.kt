/*
 * Defines two bases an amount can use; valueOf needs these exact lowercase names.
 */
package com.belronex.core.data.model.monetary

enum class MonetaryAmountBase {
    currency, percentage
}
