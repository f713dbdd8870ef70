/*
 * Implements FetchService by returning the payment repository's payment token as it is, including
 * null.
 */
package app.fetch

import app.payment.PaymentRepository
import app.payment.PaymentRepositoryImpl

class FetchServiceImpl(
    repository: PaymentRepositoryImpl
) : FetchService {

    private val repository: PaymentRepository = repository

    override suspend fun fetch(): String? =
        repository.getPaymentToken()
}
