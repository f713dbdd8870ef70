package app.pickup

import app.cell.model.BannerModel
import app.cell.model.BannerType
import cellmodel.CellModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * With location dismissed and no message shown yet, the sheet shows the passenger API's latest message
 * (NordaLiaUseCase) as its banner.
 */
internal suspend fun PickupViewModel.updateBanner() {
    val message = withContext(Dispatchers.IO) { favouriteFactory.fetchLastMessage() } ?: return
    pendingSelection = message
    errorLiveData.postValue(BannerModel(CellModel(title = message.title, subtitle = message.text), BannerType.Info))
}
