package app.actions

import app.navigation.ElnoViaCoordinatorImpl
import app.navigation2.HelpScreen
import java.time.ZonedDateTime

internal class GoToTimePickerRef(
  private val receiver: ElnoViaCoordinatorImpl,
) : suspend (ZonedDateTime) -> ZonedDateTime? {
  override suspend fun invoke(p1: ZonedDateTime): ZonedDateTime? =
    (receiver as HelpScreen).pickTime(p1).successOrNull()
}
