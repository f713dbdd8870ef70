package app.pickup

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.analytics.events.PairPayIconViewed
import app.cell.model.BannerModel
import app.cell.model.BannerType
import cellmodel.CellModel
import com.belronex.passengerapp.presentation.base.trackAsync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The unrated-trip banner is the sheet's banner (errorLiveData) while rating is on. */
val PickupViewModel.ratingBannerLiveData: LiveData<BannerModel?>
    get() = errorLiveData

fun PickupViewModel.configureRating(enabled: Boolean) {
    if (enabled) viewModelScope.launch(Dispatchers.IO) { resolveRatingBannerIfNecessary()?.let { errorLiveData.postValue(it) } }
}

fun PickupViewModel.onPermissionsResult() = onRetry2()

/** The unrated trip's store: the booking written there is the last one seen, whose banner doesn't come back. */
internal val PickupViewModel.dataWriter get() = ratingSource

/** The pairing widget's "added" chip: its message as the sheet's banner. */
fun PickupViewModel.showNewChip(message: String) =
    errorLiveData.postValue(BannerModel(CellModel(title = message), BannerType.Positive))

/** The pair-pay chip, when the sheet shows it again. */
fun PickupViewModel.requestQrCodes(userExtraVisible: Boolean) {
    if (userExtraVisible && pairPayLiveData.value != null) trackAsync(mainRequestHandler, PairPayIconViewed)
}
