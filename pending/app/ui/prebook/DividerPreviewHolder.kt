/*
 * Holds one shared composable lambda that draws the loading indicator with vertical padding taken
 * from the large padding dimension resource.
 */
package app.ui.prebook

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.belronex.fleetcars.R
import app.ui.IndicatorKt

internal object DividerPreviewHolder {
    val dividerContent: @Composable () -> Unit = {
        IndicatorKt.loadingIndicator(
            Modifier.padding(vertical = dimensionResource(R.dimen.padding_large))
        )
    }
}
