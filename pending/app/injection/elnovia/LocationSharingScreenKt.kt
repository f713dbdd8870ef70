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
import app.ui.ButtonComposables
import app.cell.model.PrimaryButtonModel
import com.belronex.fleetcars.R
import theme.AppTextStyles
import theme.AppDimens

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
    verticalArrangement = Arrangement.c,
    horizontalAlignment = Alignment.l,
  ) {
    Text(
      text = stringResource(R.string.ride_tracking_location_sharing_screen_title),
      color = MaterialTheme.colors.g(),
      style = AppTextStyles.primaryTypography().headings().title(),
    )
    Spacer(modifier = Modifier.height(AppDimens.sizeLg()))
    Divider()
    Spacer(modifier = Modifier.height(AppDimens.sizeLg()))
    Text(
      text = stringResource(R.string.ride_tracking_location_sharing_screen_text),
      color = MaterialTheme.colors.g(),
      style = AppTextStyles.primaryTypography().bodyText(),
    )
    Spacer(modifier = Modifier.height(AppDimens.sizeMd()))
    ButtonComposables.primaryButton(
      modifier = Modifier.fillMaxWidth(),
      model = PrimaryButtonModel(
        text = allowShareLocationText,
        onClick = allowShareLocationOnClick,
      ),
    )
    Spacer(modifier = Modifier.height(AppDimens.sizeMd()))
    ButtonComposables.secondaryButton(
      modifier = Modifier.fillMaxWidth(),
      model = PrimaryButtonModel(
        text = denyShareLocationText,
        onClick = denyShareLocationOnClick,
      ),
    )
  }
}
