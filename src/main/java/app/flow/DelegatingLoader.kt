package app.flow

import result.Result
import domain.Booking2
import repository.ElreVioRepository

/**
 * This implementation of [Loader] simply delegates the call to
 * [ElreVioRepository.submitField].
 */
class DelegatingLoader(
    private val delegate: ElreVioRepository
) : Loader {

    override suspend fun load(booking: Booking2): Result {
        return delegate.submitField(booking)
    }
}
