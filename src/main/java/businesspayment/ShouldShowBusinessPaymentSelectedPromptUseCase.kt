/*
 * Decides whether to show the prompt for a selected business payment method, and records that it
 * was seen. read checks the payment method list, then the repository's current fields, then the
 * stored flag, and stops at the first failure. write sets the same preference key that read
 * checks.
 */
package businesspayment

import app.error.AppError
import data.store.DataStore
import paymentmethods.PaymentMethodUtils
import app.payment6.FetchPaymentMethodsUseCase
import preferences.KeyValueStore
import repository.ElreVioRepository as AccountsRepository
import result.Outcome

class ShouldShowBusinessPaymentSelectedPromptUseCase(
    private val paymentRepository: AccountsRepository,
    private val bookingRepository: FetchPaymentMethodsUseCase,
    private val preferences: KeyValueStore
): DataStore<Boolean> {
    override suspend fun read(): Outcome<Boolean> {
        return when (val methods =
            bookingRepository.fetchPaymentMethods()) {
            is Outcome.SuccessOutcome -> {
                // If the list holds no business account, there is nothing to prompt about, and
                // read returns an ErrorOutcome rather than a false success.
                if (methods.data.paymentMethodsList.indexOfFirst {
                        PaymentMethodUtils.isBusinessAccount(
                            it
                        )
                    } == -1
                ) {
                    return Outcome.ErrorOutcome(AppError("Prompt not needed"))
                }
                // A personal account must also exist, so a list with only business accounts ends
                // here with the same error.
                if (methods.data.paymentMethodsList.indexOfFirst {
                        PaymentMethodUtils.isPersonalAccount(
                            it
                        )
                    } == -1
                ) {
                    return Outcome.ErrorOutcome(AppError("Prompt not needed"))
                }

                when (val paymentMethod =
                    paymentRepository.observeFields()) {
                    is Outcome.SuccessOutcome -> {
                        // A missing or unreadable flag counts as not seen, so the first read with
                        // a business method selected can return true.
                        val hasSeen = when (val seen =
                            preferences.getBoolean("HAS_SEEN_BUSINESS_PAYMENT_SELECTED_PROMPT", null)) {
                            is Outcome.SuccessOutcome -> {
                                seen.data
                            }

                            is Outcome.ErrorOutcome -> false
                        }

                        // True only when the prompt is unseen and the current method is non-null
                        // and business. For example, the same state gives true before write(true)
                        // and false after it.
                        Outcome.SuccessOutcome(!hasSeen && paymentMethod.data.paymentMethod?.let {
                            PaymentMethodUtils.isBusinessAccount(
                                it
                            )
                        } == true)

                    }

                    is Outcome.ErrorOutcome -> Outcome.ErrorOutcome(AppError("Error fetching current booking"))
                }
            }

            is Outcome.ErrorOutcome -> Outcome.ErrorOutcome(AppError("Error - Could not fetch payment methods"))
        }
    }

    override suspend fun write(value: Boolean) {
        preferences.putBoolean("HAS_SEEN_BUSINESS_PAYMENT_SELECTED_PROMPT", value, null)
    }

}
