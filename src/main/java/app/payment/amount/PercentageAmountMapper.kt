/*
 * Checks a percentage tip against the validator's percentage limit. Within the limit, it saves the
 * tip and returns the save result; otherwise it returns an ErrorResult with null.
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

class PercentageAmountMapper(
    private val percentageValidator: FeeAmountValidator,
    private val paymentAmountUseCase: UserSettingsRepository
) : PaymentAmountUseCase {
    override suspend fun checkPaymentAmount(amount: Double): Result {
        // toInt truncates, so 10.9 is checked as 10 while 10.9 is saved.
        return if (percentageValidator.isWithinPercentageLimit(amount.toInt())) {
            val tip = Tip(DomainMonetaryAmount(TipType.PERCENTAGE, amount))
            paymentAmountUseCase.saveUserSettings(UserSettings2(tip))
        } else {
            Result.ErrorResult(null)
        }
    }
}
