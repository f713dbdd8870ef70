/*
 * Lays out a full-screen, centred column with the toolbar text on top and one of three states
 * below it.
 */
package app.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.cell.model.ToolbarModel
import app.ui.Spinner
import com.belronex.fleetcars.R
import components.ToolbarText

/**
 * A screen under the toolbar: the spinner while loading, the generic error when loading failed, else the content.
 */
@Composable
fun toolbar(
    isErrorVisible: Boolean,
    isLoaderVisible: Boolean,
    isScreenEnabled: Boolean,
    toolbarModel: ToolbarModel,
    content: @Composable () -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        ToolbarText(toolbarModel)
        // Loading wins over error: with both flags true the spinner shows. The content appears
        // only when neither flag is set.
        when {
            isLoaderVisible -> Spinner()
            isErrorVisible -> Text(text = stringResource(R.string.generic_error_title))
            else -> content()
        }
    }
}
