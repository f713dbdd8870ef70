/*
 * Composable alert that asks the user to accept a changed fare estimate and shows the new fare in
 * bold inside the body text. Yes calls onConfirm, while No and a dismiss request both call
 * onDismiss, so the caller cannot tell those two apart.
 */
package app.booking.offer

import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import app.cell.model.PrimaryButtonModel
import androidx.compose.ui.res.stringResource as getStringResource
import app.ui.PrimaryButton
import app.ui.PrimaryButtonWithColors
import theme.Dimens
import com.belronex.fleetcars.R

/**
 * A single top-level lambda, so every call passes the same title instance.
 */
private val fareChangedDialogContent: @Composable () -> Unit = { Text(getStringResource(R.string.fare_estimate_has_changed_dialog_title)) }

@Composable
internal fun showFareChangedDialog(newFare: String, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = fareChangedDialogContent,
        confirmButton = {
            PrimaryButton(
                modifier = Modifier.padding(end = Dimens.buttonSpacing, bottom = Dimens.buttonSpacing),
                primaryButtonModel = PrimaryButtonModel(
                    title = getStringResource(R.string.dialog_button_yes),
                    onClick = onConfirm,
                )
            )
        },
        dismissButton = {
            PrimaryButtonWithColors(
                primaryButtonModel = PrimaryButtonModel(
                    title = getStringResource(R.string.dialog_button_no),
                    onClick = onDismiss,
                )
            )
        },
        text = {
            val fareText = getStringResource(R.string.fare_estimate_has_changed_dialog_text).split("%s")
            Text(buildAnnotatedString {
                // The text resource is split on %s and the fare goes between the two parts. For
                // example, "Fare is now %s. Continue?" gives index 0 "Fare is now " and index 1 ".
                // Continue?", so the resource must contain %s.
                append(fareText[0])
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(newFare) }
                append(fareText[1])
            })
        }
    )
}
