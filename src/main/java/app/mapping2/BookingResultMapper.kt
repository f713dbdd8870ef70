/*
 * Maps an ETA to a Result by handing it to the wrapped gateway's save.
 */
package app.mapping2

import app.events.DomainEta
import gateway.Gateway
import result.Result

class BookingResultMapper(
    private val delegate: Gateway<DomainEta>
) : ResultMapper<DomainEta> {
    override fun map(input: DomainEta): Result {
        return delegate.save(input)
    }
}
