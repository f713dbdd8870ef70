/*
 * Checks a currency tip amount against the validator's currency limit. Within the limit, it saves
 * the amount as the user's tip and returns the repository's result; otherwise it returns an
 * ErrorResult with null.
 */
package app.payment.amount

import app.pricing.PaymentAmountUseCase
import app.tip4.Tip
import app.tip4.UserSettings2
import app.usersettings.UserSettingsRepository
import com.belronex.core.domain.model.monetary.DomainMonetaryAmount
import fees.validation.FeeAmountValidator
import tip.TipType
import result.Result

class CurrencyAmountMapper(
    private val amountValidator: FeeAmountValidator,
    private val paymentAmountUseCase: UserSettingsRepository
) : PaymentAmountUseCase {
    override suspend fun checkPaymentAmount(amount: Double): Result {
        return if (amountValidator.isWithinCurrencyLimit(amount)) {
            // The amount is stored as given, as a CURRENCY tip.
            val tip = Tip(DomainMonetaryAmount(TipType.CURRENCY, amount))
            paymentAmountUseCase.saveUserSettings(UserSettings2(tip))
        } else {
            Result.ErrorResult(null)
        }
    }
}
