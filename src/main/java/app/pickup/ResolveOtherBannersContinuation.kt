/*
 * A suspending block, run by withContext, that returns the view model's rating banner or null.
 */
package app.pickup

import app.cell.model.BannerModel
import kotlinx.coroutines.CoroutineScope

class ResolveOtherBannersContinuation(
  private val viewModel: PickupViewModel
) : suspend (CoroutineScope) -> BannerModel? {

  override suspend fun invoke(scope: CoroutineScope): BannerModel? {
    return viewModel.resolveRatingBannerIfNecessary()
  }
}
