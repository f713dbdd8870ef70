/*
 * A payment contract that fetches a fare config, authorizes a fare and reports the result.
 */
package payment2

import fare2.Fare
import result.Outcome
import result.Result

interface PaymentGateway {
    fun getConfig(): Outcome<Fare>

    fun authorize(f: Fare): Result.Loading?

    fun getResult(): Result.Loading?
}
