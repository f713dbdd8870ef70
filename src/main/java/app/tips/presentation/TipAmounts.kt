package app.tips.presentation

import app.tip4.Tip
import com.belronex.core.domain.model.monetary.DomainMonetaryAmount
import domain.configuration.ConfigurationRepository

/** The amount in the unit its type names (a percentage or a currency amount). */
val DomainMonetaryAmount.amountAsType: Double?
    get() = amount

/** The currency the remote configuration names. */
suspend fun ConfigurationRepository.currencyCodeRemote(): String = getCurrencyCodeRemote()

/** [DefaultTipOptionsViewModel.formatTipAmount] in the form the default-tip menu calls it. */
fun DefaultTipOptionsViewModel.formatTipAmount(tipValue: Tip?): String = formatTipAmount(tip = tipValue)
