/*
 * Declares one suspending, parameterless operation that reports its outcome as a Result.
 */
package app.payment2

import result.Result

interface SelectDefaultCreditCardIfNecessaryUseCase {

	suspend fun selectDefaultCreditCardIfNecessary(): Result
}
