/*
 * Converts monetary amounts and their base between network and domain tip models. Field names
 * cross over: the domain amount holds the network value and the domain currencyAmount holds the
 * network amount.
 */
package app.mapping

import app.tip.TipType
import app.tip4.DomainTip
import com.belronex.core.data.model.monetary.MonetaryAmount
import com.belronex.core.data.model.monetary.MonetaryAmountBase
import com.belronex.core.domain.model.monetary.DomainMonetaryAmount

object MonetaryAmountMapper {
    /**
     * A result is built when either field is set; for example value 10 with no amount and base
     * percentage gives amount 10, type PERCENTAGE, currencyAmount null.
     */
    fun toDomainMonetaryAmount(networkMonetary: MonetaryAmount?): DomainMonetaryAmount? =
        if (networkMonetary?.amount != null || networkMonetary?.value != null) {
            DomainMonetaryAmount(
                amount = networkMonetary.value,
                type = toDomainAmountBase(networkMonetary.base),
                currencyAmount = networkMonetary.amount
            )
        } else {
            null
        }

    fun toMonetaryAmount(domainTip: DomainTip?) = domainTip?.monetaryAmount?.let { domainMonetaryAmount:  DomainMonetaryAmount ->
        MonetaryAmount(
            amount = domainMonetaryAmount.currencyAmount,
            base = toMonetaryAmountBase(domainMonetaryAmount.type),
            value = domainMonetaryAmount.amount
        )
    }

    fun toDomainAmountBase(networkMonetaryBase: MonetaryAmountBase?): TipType = when (networkMonetaryBase) {
        MonetaryAmountBase.percentage -> TipType.PERCENTAGE
        MonetaryAmountBase.currency -> TipType.CURRENCY
        null -> TipType.UNKNOWN
    }
    fun toMonetaryAmountBase(domainMonetaryBase: TipType): MonetaryAmountBase? = when (domainMonetaryBase) {
        TipType.PERCENTAGE -> MonetaryAmountBase.percentage
        TipType.CURRENCY -> MonetaryAmountBase.currency
        TipType.UNKNOWN -> null
    }
}
