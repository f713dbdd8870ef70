/*
 * No-argument callback that casts a HistoryCoordinatorImpl to HistoryCoordinator and calls
 * finishActivity.
 */
package app.actions

import history.navigation.HistoryCoordinator
import history.navigation.HistoryCoordinatorImpl

class EndHistoryRef(private val receiver: HistoryCoordinatorImpl) : () -> Unit {
  override fun invoke(): Unit = (receiver as HistoryCoordinator).finishActivity()
}
