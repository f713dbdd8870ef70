/*
 * Suspending check of a Double price that reports a Result.
 */
package app.pricing

import result.Result

interface PaymentAmountUseCase {
	suspend fun checkPaymentAmount(
		price: Double
	): Result
}
