/*
 * Lays out a centered, full-width column asking the user whether to share their location during
 * ride tracking: a title, a divider between large spacers, explanatory text, then two full-width
 * buttons. Each button forwards its click to a callback supplied by the caller, and its label
 * defaults to a string resource that the caller may override. The composable keeps no state of its
 * own, so what happens after a tap is decided entirely by the two callbacks.
 */
package app.injection.elnovia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.PrimaryButton
import app.ui.PrimaryButtonWithColors
import androidx.compose.ui.unit.dp
import app.cell.model.PrimaryButtonModel
import com.belronex.fleetcars.R
import theme.AppTextStyles
import theme.AppDimens

/**
 * Default labels are resolved with stringResource when the function is called without them, so
 * they follow the current locale; passing explicit strings bypasses the resources entirely.
 */
@Composable
public fun locationSharingContent(
  allowShareLocationOnClick: () -> Unit,
  denyShareLocationOnClick: () -> Unit,
  allowShareLocationText: String =
      stringResource(R.string.ride_tracking_location_sharing_screen_share_location_button),
  denyShareLocationText: String =
      stringResource(R.string.ride_tracking_location_sharing_screen_stop_sharing_location_button),
): Unit {
  Column(
    modifier = Modifier.fillMaxWidth(),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    Text(
      text = stringResource(R.string.ride_tracking_location_sharing_screen_title),
      color = MaterialTheme.colors.onSurface,
      style = AppTextStyles.primaryTypography.heading3,
    )
    Spacer(modifier = Modifier.height(AppDimens.sizeLg.dp))
    Divider()
    Spacer(modifier = Modifier.height(AppDimens.sizeLg.dp))
    Text(
      text = stringResource(R.string.ride_tracking_location_sharing_screen_text),
      color = MaterialTheme.colors.onSurface,
      style = AppTextStyles.primaryTypography.bodyText,
    )
    Spacer(modifier = Modifier.height(AppDimens.sizeMd.dp))
    // Allow uses the plain PrimaryButton and deny uses PrimaryButtonWithColors; both take the same
    // model shape and differ only in which button composable draws them.
    PrimaryButton(
      modifier = Modifier.fillMaxWidth(),
      primaryButtonModel = PrimaryButtonModel(
        title = allowShareLocationText,
        onClick = allowShareLocationOnClick,
      ),
    )
    Spacer(modifier = Modifier.height(AppDimens.sizeMd.dp))
    PrimaryButtonWithColors(
      modifier = Modifier.fillMaxWidth(),
      primaryButtonModel = PrimaryButtonModel(
        title = denyShareLocationText,
        onClick = denyShareLocationOnClick,
      ),
    )
  }
}
