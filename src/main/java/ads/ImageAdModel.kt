package ads

import androidx.annotation.DrawableRes

/** An image shown under the address list. */
data class ImageAdModel(@DrawableRes val imageResId: Int, val contentDescription: String? = null)
