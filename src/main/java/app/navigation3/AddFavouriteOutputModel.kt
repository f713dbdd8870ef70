package app.navigation3

import android.annotation.SuppressLint
import android.os.Parcelable
import com.belronex.core.domain.model.address.DomainAddress
import kotlinx.parcelize.Parcelize

/** The extra under which the favourite flows return their [AddFavouriteOutputModel]. */
const val BUNDLE_ADDRESS = "BUNDLE_ADDRESS"

/**
 * The favourite that a favourite flow hands back to the screen that started it.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class AddFavouriteOutputModel(
    val name: String,
    val address: DomainAddress,
) : Parcelable
