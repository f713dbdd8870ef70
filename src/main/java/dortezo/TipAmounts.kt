package dortezo

import app.tips.presentation.amountAsType
import com.belronex.core.domain.model.monetary.DomainMonetaryAmount

/** The amount in the unit its type names, as [T] (null when there is none or it isn't a [T]). */
internal inline fun <reified T> DomainMonetaryAmount.getAmountAsType(): T? = amountAsType as? T
