package app.ui.prebook

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.cell.model.PrimaryButtonModel
import app.ui.ButtonComposables
import app.ui.PrimaryButton
import app.ui.SecondaryButton
import theme.AppDimens
import theme.AppTextStyles
import theme.PassengerAppTypography

// The styles, sizes and buttons the payment-authorization sheet's composables (PrebookAuthenticationContent2,
// AuthenticationFailedDialog, ErrorMessage) name: the app theme's, under those names.

/** The sheet's headings (its title: the theme's second heading). */
internal val AppTextStyles.headings: PassengerAppTypography get() = secondaryTypography

/** The sheet's body texts. */
internal val AppTextStyles.body: PassengerAppTypography get() = primaryTypography

/** A heading in the type scale. */
internal val PassengerAppTypography.heading: TextStyle get() = heading2

/** A descriptive text in the type scale. */
internal val PassengerAppTypography.description: TextStyle get() = bodyText

/** The space between the sheet's buttons. */
internal val AppDimens.Companion.buttonSpacing: Dp get() = 24.dp

/** Padding given by the theme's size scale (plain numbers, in dp). */
internal fun Modifier.padding(all: Float): Modifier = padding(all.dp)

/** A height given by the theme's size scale (plain numbers, in dp). */
internal fun Modifier.height(size: Float): Modifier = height(size.dp)

@Composable
internal fun ButtonComposables.primaryButton(modifier: Modifier, model: PrimaryButtonModel) = PrimaryButton(modifier = modifier, data = model)

@Composable
internal fun ButtonComposables.secondaryButton(modifier: Modifier, model: PrimaryButtonModel) = SecondaryButton(modifier = modifier, data = model)
