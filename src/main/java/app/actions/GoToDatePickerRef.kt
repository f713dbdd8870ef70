/*
 * Suspending callback taking two optional times, passed unchanged and in order to
 * HelpScreen.validateRange, whose Outcome is returned as is.
 */
package app.actions

import app.navigation.ElnoViaCoordinatorImpl
import app.navigation2.HelpScreen
import java.time.ZonedDateTime
import result.Outcome

class GoToDatePickerRef(private val receiver: ElnoViaCoordinatorImpl) :
  suspend (ZonedDateTime?, ZonedDateTime?) -> Outcome<ZonedDateTime> {
  override suspend fun invoke(p1: ZonedDateTime?, p2: ZonedDateTime?): Outcome<ZonedDateTime> =
    (receiver as HelpScreen).validateRange(p1, p2)
}
