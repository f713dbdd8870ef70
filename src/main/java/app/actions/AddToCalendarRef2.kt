/*
 * Exposes HistoryCoordinatorImpl.mapEvent as a (DomainEvent) -> Result function, returning the
 * coordinator's Result for each event without changing it.
 */
package app.actions

import domainevent.DomainEvent
import history.navigation.HistoryCoordinatorImpl
import result.Result

/** Method reference (DomainEvent) -> EmptyResult */
class AddToCalendarRef2(private val receiver: HistoryCoordinatorImpl) : (DomainEvent) -> Result {
    override operator fun invoke(p0: DomainEvent): Result = receiver.mapEvent(p0)
}
