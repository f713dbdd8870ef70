/*
 * Keeps one DomainFleets value in a mutable field: selectFleet stores it, and fetchFleets wraps it
 * in a success outcome, or in an AppError outcome when none has been stored.
 */
package data.fleet

import app.error.AppError
import domain.DomainFleets
import lanlarex.LanlaRex
import result.Outcome
import result.Result

class InMemoryFleets: LanlaRex {
    var initFleets: DomainFleets? = null

    override fun getSelectedFleet(): Result.Loading {
        initFleets = null
        return Result.Loading
    }

    override fun selectFleet(fleets: DomainFleets): Result.Loading {
        initFleets = fleets
        return Result.Loading
    }

    override fun fetchFleets(): Outcome<DomainFleets> {
        return if (initFleets != null) {
            Outcome.SuccessOutcome(initFleets!!)
        } else {
            Outcome.ErrorOutcome(AppError("No in memory fleets found"))
        }
    }
}
