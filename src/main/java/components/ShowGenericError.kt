package components

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.belronex.fleetcars.R
import theme.AppTextStyles

/**
 * The generic "something went wrong" message that a screen shows in place of its content when loading it failed.
 */
@Composable
fun ShowGenericError(modifier: Modifier = Modifier) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = stringResource(R.string.generic_error_title), style = AppTextStyles.secondaryTypography.heading2)
        Text(text = stringResource(R.string.generic_error_message), style = AppTextStyles.primaryTypography.bodyText)
    }
}
