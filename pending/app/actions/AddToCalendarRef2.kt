package app.actions

import domainevent.DomainEvent
import history.navigation.HistoryNavigator

/** Method reference (DomainEvent) -> EmptyResult */
class AddToCalendarRef2(private val receiver: HistoryNavigator) : (DomainEvent) -> Any {
    override operator fun invoke(p0: DomainEvent): Any = receiver.addToCalendar(p0)
}
