package app.actions

import app.navigation3.SettingsFlowNavigator
import app.navigation3.SettingsFlowNavigatorImpl
import com.belronex.core.domain.model.DomainNavigationParams

internal class GoToEditFavouriteRef(
  private val receiver: SettingsFlowNavigatorImpl,
) : (DomainNavigationParams.EditFavourite) -> Unit {
  override fun invoke(p1: DomainNavigationParams.EditFavourite):
    Unit = (receiver as SettingsFlowNavigator).goToEditFavourite(p1)
}
