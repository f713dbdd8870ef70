/*
 * Lets a DomainEvent be handed on as a one-argument callback: invoke casts w to BookingFlowView,
 * calls addToCalendar with the event and returns its result untyped as Any?.
 */
package app.actions

import app.navigation.PlaceBookingCoordinatorImpl
import domainevent.DomainEvent
import app.navigation2.BookingFlowView

class AddToCalendarRef(coordinator: PlaceBookingCoordinatorImpl) :
    zz.i_2(1, coordinator, BookingFlowView::class.java, "addToCalendar", "addToCalendar(Lcom/belronex/core/domain/model/calendar/DomainEvent;)Lcom/belronex/core/result/EmptyResult;"),
    (DomainEvent) -> Any? {
    override fun invoke(event: DomainEvent): Any? {
        val receiver = this.w as BookingFlowView
        return receiver.addToCalendar(event)
    }
}
