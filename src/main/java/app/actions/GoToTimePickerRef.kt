/*
 * Suspending callback passing an optional time to HelpScreen.pickTime and returning its Outcome
 * unchanged, so callers inspect the Outcome themselves.
 */
package app.actions

import app.navigation.ElnoViaCoordinatorImpl
import app.navigation2.HelpScreen
import java.time.ZonedDateTime
import result.Outcome

class GoToTimePickerRef(
  private val receiver: ElnoViaCoordinatorImpl,
) : suspend (ZonedDateTime?) -> Outcome<ZonedDateTime> {
  override suspend fun invoke(p1: ZonedDateTime?): Outcome<ZonedDateTime> =
    (receiver as HelpScreen).pickTime(p1)
}
