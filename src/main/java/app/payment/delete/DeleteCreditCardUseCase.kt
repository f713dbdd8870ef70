/*
 * Deletes a stored credit card and reports the result as Result.
 */
package app.payment.delete

import com.belronex.core.domain.model.payment.DomainCard
import result.Result

interface DeleteCreditCardUseCase {
  suspend fun deleteCreditCard(domainCard: DomainCard): Result
}
