package app.actions

import com.belronex.core.domain.model.booking.DomainBooking
import history.navigation.HistoryCoordinator
import history.navigation.HistoryCoordinatorImpl

internal class GoToHistoryDetailsRef(
  private val receiver: HistoryCoordinatorImpl,
) : (DomainBooking) -> Unit {
  override fun invoke(p1: DomainBooking): Unit =
    (receiver as HistoryCoordinator).goToHistoryDetails(p1)
}
