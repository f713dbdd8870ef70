package app.ui

import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.cell.model.PrimaryButtonModel
import theme.AppTextStyles

// The loading indicator and the buttons of the prebooking payment-authorization sheet (app/ui/prebook), under the names
// and parameters those composables call them by.

/** The spinner shown while the sheet works. */
@Composable
fun LoadingIndicator(modifier: Modifier = Modifier) = Spinner(modifier)

/** The primary button for [data]. */
@Composable
fun PrimaryButton(modifier: Modifier = Modifier, data: PrimaryButtonModel) =
    PrimaryButton(modifier = modifier, primaryButtonModel = data)

/** The secondary button for [data]: outlined, in the primary colour on the surface. */
@Composable
fun SecondaryButton(modifier: Modifier = Modifier, data: PrimaryButtonModel) =
    CoreButton(
        modifier = modifier,
        model = data,
        colors = ButtonDefaults.buttonColors(MaterialTheme.colors.surface),
        contentColor = MaterialTheme.colors.primary,
        titleStyle = AppTextStyles.secondaryTypography.buttonText,
        isUppercase = false,
        hasBorder = true,
    )
