/*
 * Keeps at most one Fare in memory. authorize stores it, getConfig reads it back, and getResult
 * clears it, so getConfig succeeds only after authorize and before getResult.
 */
package app.fares

import app.error.AppError
import fare2.Fare
import payment2.PaymentGateway
import result.Outcome
import result.Result

class InMemoryFareRepository : PaymentGateway {
    @JvmField
    var fare: Fare? = null

    override fun authorize(fare: Fare): Result.Loading {
        this.fare = fare
        return Result.Loading
    }

    override fun getConfig(): Outcome<Fare> {
        val fare = this.fare
        // Copying into a local lets the null check smart-cast the mutable field.
        return if (fare != null) Outcome.SuccessOutcome(fare) else Outcome.ErrorOutcome(AppError("No in memory fare found"))
    }

    override fun getResult(): Result.Loading {
        this.fare = null
        return Result.Loading
    }
}
