/*
 * Renders a full-width confirm button with horizontal padding and a localized label. Each press
 * runs BookLaterConfirmedAction, which saves the currently selected time.
 */
package app.ui.prebook2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.cell.model.PrimaryButtonModel
import app.ui.PrimaryButton
import com.belronex.fleetcars.R
import theme.AppDimens

@Composable
fun ConfirmButtonComposable(viewModel: DateTimeViewModel) {
            PrimaryButton(
                Modifier.fillMaxWidth().padding(horizontal = AppDimens.sizeHorizontal),
                PrimaryButtonModel(
                    stringResource(R.string.preBookDateTimePicker_screen_button_confirm),
                    null,
                    false,
                    onClick = BookLaterConfirmedAction(viewModel),
                ),
            )
}
