/*
 * Renders the ride tracking call options sheet. ElnoViaCallScreen turns the view model's two
 * LiveData button models into Compose state and passes them, inside PassengerTheme, to
 * CallOptions. CallOptions lays out a heading followed by up to two tappable cells, and skips any
 * button whose model is null, so the sheet shows only the options the view model has posted.
 */
package hilt.elnovia

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import cellmodel.CellModel
import app.ui.CellRenderers
import com.belronex.fleetcars.R
import androidx.compose.material.Text as b
import theme.AppTextStyles
import theme.LocalPassengerColors
import theme.PassengerTheme
import theme.sizeSpacing
import theme.sizeSpacingLarge

@Composable
fun ElnoViaCallScreen(viewModel: ElnoViaCallViewModel) {
    // observeAsState starts from the LiveData's current value, which is null until the view model
    // posts one, and recomposes on each later post, so a later post of null removes that option.
    val primaryButton = viewModel.primaryButtonState.observeAsState()
    val secondaryButton = viewModel.secondaryButtonState.observeAsState()

    PassengerTheme {
        CallOptions(
            primaryButton = primaryButton.value,
            secondaryButton = secondaryButton.value
        )
    }
}

@Suppress("LongMethod")
@Composable
fun CallOptions(primaryButton: CellModel?, secondaryButton: CellModel?) {
    // The column gets top and bottom spacing, while the heading gets its own side padding so its
    // text lines up with the horizontally padded cells below.
    val modifierContainer = Modifier.padding(
        top = sizeSpacing,
        bottom = sizeSpacingLarge
    )
    val modifier = Modifier.padding(
        start = sizeSpacing,
        end = sizeSpacing,
        bottom = sizeSpacingLarge
    )

    Column(modifier = modifierContainer, horizontalAlignment = Alignment.Start) {
        b(
            text = stringResource(id = R.string.call_alert_title),
            modifier = modifier,
            color = LocalPassengerColors.current.onPrimary,
            style = AppTextStyles.secondaryTypography.heading3
        )
        // Each button becomes a slot layout that takes its click handler from the model's onClick
        // and wraps a table cell drawn from the same model.
        primaryButton?.let {
            CellRenderers.renderSlotLayout(
                modifierContainer = Modifier.padding(horizontal = sizeSpacing),
                content = {
                    CellRenderers.renderTableCell(
                        cellModel = primaryButton,
                    )
                },
                onClick = primaryButton.onClick
            )
        }

        secondaryButton?.let {
            CellRenderers.renderSlotLayout(
                modifierContainer = Modifier.padding(horizontal = sizeSpacing),
                content = {
                    CellRenderers.renderTableCell(
                        cellModel = secondaryButton,
                    )
                },
                onClick = secondaryButton.onClick
            )
        }
    }
}
