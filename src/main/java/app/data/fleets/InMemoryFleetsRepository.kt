/*
 * Keeps one fleets value in a volatile field. A set replaces it, clear empties it, and a get on an
 * empty holder returns an error.
 */
package app.data.fleets

import app.error.AppError
import app.fleet.current.CurrentFleetsRepository
import domain.DomainFleets
import lanlarex.LanlaRex
import result.Outcome
import result.Result

/**
 * Holds the fleets last fetched for the current booking, in memory.
 */
class InMemoryFleetsRepository : CurrentFleetsRepository, LanlaRex {
    /**
     * Volatile, so a value set on one thread is seen by reads on another.
     */
    @Volatile
    private var fleets: DomainFleets? = null

    override fun clearDomainFleets(): Result.Loading {
        fleets = null
        return Result.Loading
    }

    override fun setDomainFleets(fleets: DomainFleets): Result.Loading {
        this.fleets = fleets
        return Result.Loading
    }

    override suspend fun getDomainFleets(): Outcome<DomainFleets> {
        // An empty holder gives an error outcome rather than null data.
        val current = fleets ?: return Outcome.ErrorOutcome(AppError("No fleets fetched."))
        return Outcome.SuccessOutcome(current)
    }
}
