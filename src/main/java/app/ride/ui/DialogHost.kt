/*
 * Provides two dialog layouts. ShowAlertDialog puts caller content into a surface inside a
 * full-size box, in a dialog not held to the platform default width. ShowTitledDialog stacks a
 * title, a scrolling content area and an OK button. A dismiss request passes false to the
 * callback, and the OK button does the same through ConfirmDismissAction or DismissAction, so
 * callers get one value however the dialog closes.
 */
package app.ride.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.cell.model.PrimaryButtonModel
import app.ui.PrimaryButton
import app.ui.PrimaryButtonWithColors
import com.belronex.fleetcars.R
import theme.AppTextStyles
import theme.Dimens
import theme.PassengerTheme

object DialogHost {

    @Composable
    fun ShowAlertDialog(
        setShowDialog: (Boolean) -> Unit,
        content: @Composable BoxScope.() -> Unit
    ) {
        // remember keyed on setShowDialog keeps one dismiss lambda across recompositions and
        // builds a new one only for a different setShowDialog.
        val onDismissRequest = remember(setShowDialog) { { setShowDialog(false) } }
        // usePlatformDefaultWidth = false frees the content from the platform's default dialog
        // width, so the fillMaxSize box is not held to it.
        Dialog(onDismissRequest = onDismissRequest, properties = DialogProperties(usePlatformDefaultWidth = false)) {
            Box(modifier = Modifier.fillMaxSize()) {
                val dialogRadius = Dimens.dialogRadius
                val horizontalPadding = Dimens.spaceXxxxs
                val verticalPadding = Dimens.spaceXS
                // clip comes before background so the colour stays inside the shape. Two corner
                // sizes round only the top-start and top-end corners. Padding comes last, inside
                // the coloured area, as start, top, end and bottom.
                Surface(
                    modifier = Modifier
                        .height(IntrinsicSize.Min)
                        .clip(RoundedCornerShape(dialogRadius, dialogRadius))
                        .background(PassengerTheme.colors.surface)
                        .padding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                ) {
                    Box { content() }
                }
            }
        }
    }

    @Composable
    fun ShowTitledDialog(
        title: String,
        showSystemBackDialog: Boolean = true,
        onDismiss: (Boolean) -> Unit,
        content: @Composable () -> Unit
    ) {
        // Back presses and outside clicks reach onDismiss(false) through a lambda remembered per
        // onDismiss.
        val onDismissRequest = remember(onDismiss) { { onDismiss(false) } }
        // showSystemBackDialog only picks which button is drawn and leaves DialogProperties at
        // their defaults.
        val isPrimary: Boolean = showSystemBackDialog
        Dialog(onDismissRequest = onDismissRequest) {
            val spacing = Dimens.spaceXxxxs
            Column(
                modifier = Modifier
                    .height(IntrinsicSize.Min)
                    .clip(RoundedCornerShape(Dimens.dialogRadius))
                    .background(PassengerTheme.colors.surface)
                    .padding(spacing)
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(title, color = PassengerTheme.colors.onSurface, style = AppTextStyles.secondaryTypography.heading2)
                }
                Spacer(modifier = Modifier.height(spacing))
                // weight(1f) gives the content the height left after the title, spacers and
                // button, and verticalScroll makes taller content scroll inside that area instead
                // of pushing the button out.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1.0f)
                        .verticalScroll(rememberScrollState())
                ) {
                    content()
                }
                Spacer(modifier = Modifier.height(spacing))
                val label = stringResource(R.string.dialog_button_ok)
                // Both branches use the same label and pass false. They differ only in the button
                // composable and the action class, each remembered per onDismiss.
                if (isPrimary) {
                    val onClick = remember(onDismiss) { ConfirmDismissAction(onDismiss) }
                    PrimaryButton(
                        modifier = Modifier.fillMaxWidth(),
                        primaryButtonModel = PrimaryButtonModel(title = label, onClick = onClick)
                    )
                } else {
                    val onClick = remember(onDismiss) { DismissAction(onDismiss) }
                    PrimaryButtonWithColors(
                        modifier = Modifier.fillMaxWidth(),
                        primaryButtonModel = PrimaryButtonModel(title = label, onClick = onClick)
                    )
                }
            }
        }
    }
}
