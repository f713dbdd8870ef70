/*
 * Holds a tip as a single monetary amount.
 */
package app.tip4

import com.belronex.core.domain.model.monetary.DomainMonetaryAmount

data class DomainTip(
    val monetaryAmount: DomainMonetaryAmount
)
