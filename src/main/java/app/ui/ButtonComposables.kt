/*
 * Renders pill-shaped Material buttons from view models, with most variants passing their work to
 * CoreButton. PrimaryButton, PrimaryButtonWithColors and ClickableModelButton each choose colors,
 * border and text styles, then hand a PrimaryButtonModel to CoreButton. CoreButton uses the
 * model's flags to hide the button, disable it, vibrate on tap and swap the labels for a loading
 * animation. ButtonLabels draws the title and optional subtitle, and Spacer draws the loading
 * animation. ActionableTextButton stands apart and draws one text label straight from an
 * ActionableTextModel.
 */
package app.ui

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.cell.model.PrimaryButtonModel
import cellmodel.ActionableTextModel
import cellmodel.SelectableButtonModel
import theme.AppTextStyles
import theme.Dimens
import theme.LocalPassengerColors
import util.formatText

/**
 * Takes its click handler and enabled state directly from the model. The label is always drawn in
 * the theme's onPrimary color, whatever background color is passed, so a custom color needs enough
 * contrast with onPrimary.
 */
@Composable
fun ActionableTextButton(
    modifier: Modifier = Modifier,
    actionableTextModel: ActionableTextModel,
    color: Color = MaterialTheme.colors.primary,
    textStyle: TextStyle = AppTextStyles.secondaryTypography.bodyText,
    isUnderlined: Boolean = false,
) {
    Button(
        onClick = actionableTextModel.onClick,
        modifier = modifier,
        enabled = actionableTextModel.enabled,
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors(backgroundColor = color),
    ) {
        // A null decoration leaves whatever decoration the text style already carries.
        val decoration = if (isUnderlined) TextDecoration.Underline else null
        Text(
            text = actionableTextModel.text,
            color = MaterialTheme.colors.onPrimary,
            textDecoration = decoration,
            style = textStyle,
        )
    }
}

/**
 * Shared renderer for the variants below. The button is disabled when the model says so and also
 * while it is loading, so taps during a pending action do not reach model.onClick again. All
 * elevations are zero, so the button stays flat whether idle, pressed or disabled. The caller's
 * modifier comes first, and vertical padding from Dimens is chained after it.
 */
@Composable
fun CoreButton(
    modifier: Modifier = Modifier,
    model: PrimaryButtonModel,
    colors: androidx.compose.material.ButtonColors,
    contentColor: Color,
    titleStyle: TextStyle,
    subtitleStyle: TextStyle = AppTextStyles.primaryTypography.subHead,
    isUppercase: Boolean,
    hasBorder: Boolean = false,
    borderColor: Color = MaterialTheme.colors.primary,
    hapticFeedback: Boolean = false
) {
    // The context is read here, during composition, because the click lambda runs outside
    // composition and cannot read LocalContext itself.
    val context = LocalContext.current
    // A hidden model draws nothing
    if (model.isVisible) {
        // When haptic feedback is on, vibration starts before model.onClick is called.
        Button(
            onClick = {
                if (hapticFeedback) {
                    // From API 31 (S) the vibrator comes from VibratorManager's default vibrator.
                    // Older releases fetch it through the deprecated VIBRATOR_SERVICE.
                    val vibrator = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                        val vibratorManager = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as android.os.VibratorManager
                        vibratorManager.defaultVibrator
                    } else {
                        @Suppress("DEPRECATION")
                        context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    }

                    // Cancel any ongoing vibration
                    vibrator.cancel()

                    // Waveforms need API 26 (O). The repeat index -1 plays the pattern once, about
                    // 1.2 s in total (200 + 200 + 400 + 400 ms). Older devices get a single 50 ms
                    // buzz instead.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        // Longer pattern: wait 200ms, vibrate 200ms, wait 400ms, vibrate 400ms
                        val pattern = longArrayOf(200, 200, 400, 400)
                        vibrator.vibrate(VibrationEffect.createWaveform(pattern, -1))
                    } else {
                        @Suppress("DEPRECATION")
                        vibrator.vibrate(50)
                    }
                }
                model.onClick()
            },
            modifier = modifier.then(Modifier.padding(vertical = Dimens.buttonVerticalPadding)),
            enabled = model.isEnabled && !model.isLoading,
            elevation = ButtonDefaults.elevation(
                defaultElevation = 0.dp,
                pressedElevation = 0.dp,
                disabledElevation = 0.dp,
            ),
            shape = CircleShape,
            border = if (hasBorder) BorderStroke(1.dp, borderColor) else null,
            colors = colors,
        ) {
            // Labels give way to a loading indicator while the model is loading
            AnimatedContent(targetState = model.isLoading, label = "") { isLoading ->
                if (isLoading) {
                    Spacer(contentColor)
                } else {
                    ButtonLabels(
                        model = model,
                        color = contentColor,
                        titleStyle = titleStyle,
                        subtitleStyle = subtitleStyle,
                        isUppercase = isUppercase
                    )
                }
            }
        }
    }
}

/**
 * Filled variant with a primary background, onPrimary labels and no border. It is the only wrapper
 * that forwards the haptic feedback option.
 */
@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    primaryButtonModel: PrimaryButtonModel,
    titleStyle: TextStyle = AppTextStyles.secondaryTypography.buttonText,
    subtitleStyle: TextStyle = AppTextStyles.primaryTypography.subHead,
    isUppercase: Boolean = false,
    hapticFeedback: Boolean = false
) {
    CoreButton(
        modifier = modifier,
        model = primaryButtonModel,
        colors = ButtonDefaults.buttonColors(MaterialTheme.colors.primary),
        contentColor = MaterialTheme.colors.onPrimary,
        titleStyle = titleStyle,
        subtitleStyle = subtitleStyle,
        isUppercase = isUppercase,
        hasBorder = false,
        hapticFeedback = hapticFeedback
    )
}

/**
 * Outlined-style variant. The container is transparent by default and a border is always drawn.
 * Haptic feedback is always off.
 */
@Composable
fun PrimaryButtonWithColors(
    modifier: Modifier = Modifier,
    primaryButtonModel: PrimaryButtonModel,
    containerColor: Color = Color.Transparent,
    contentColor: Color = MaterialTheme.colors.primary,
    borderColor: Color = MaterialTheme.colors.primary,
    titleStyle: TextStyle = AppTextStyles.secondaryTypography.buttonText,
    subtitleStyle: TextStyle = AppTextStyles.primaryTypography.subHead,
    isUppercase: Boolean = false,
) {
    CoreButton(
        modifier = modifier,
        model = primaryButtonModel,
        colors = ButtonDefaults.buttonColors(containerColor),
        contentColor = contentColor,
        titleStyle = titleStyle,
        subtitleStyle = subtitleStyle,
        isUppercase = isUppercase,
        hasBorder = true,
        borderColor = borderColor,
        hapticFeedback = false,
    )
}

/**
 * Adapts a selectable option to CoreButton. A selected option gets a primary fill and onPrimary
 * text with no border. An unselected option gets a surface fill, onSurface text and an onTertiary
 * border. A tap passes the model's own selection value back, so an option whose selection is 3
 * calls onClick(3).
 */
@Composable
fun <T> ClickableModelButton(
    modifier: Modifier = Modifier,
    model: cellmodel.SelectableButtonModel<T>
) {
    val containerColor = if (model.isSelected) LocalPassengerColors.current.primary else LocalPassengerColors.current.surface
    val contentColor = if (model.isSelected) LocalPassengerColors.current.onPrimary else LocalPassengerColors.current.onSurface
    val borderColor = LocalPassengerColors.current.onTertiary

    // Only title and onClick are set on this PrimaryButtonModel, so visibility, enabled and
    // loading take that class's defaults.
    CoreButton(
        modifier = modifier,
        model = PrimaryButtonModel(
            title = model.text,
            onClick = { model.onClick(model.selection) },
        ),
        colors = ButtonDefaults.buttonColors(containerColor),
        contentColor = contentColor,
        titleStyle = AppTextStyles.secondaryTypography.subHead,
        isUppercase = false,
        hasBorder = !model.isSelected,
        borderColor = borderColor,
    )
}

/**
 * Stacks the title above the subtitle in one color, each with its own style.
 */
@Composable
fun ButtonLabels(
    model: PrimaryButtonModel,
    color: Color,
    titleStyle: TextStyle,
    subtitleStyle: TextStyle,
    isUppercase: Boolean,
) {
    Column {
        // Uppercase text skips formatText. For example, "Book now" with isUppercase becomes "BOOK
        // NOW" and is never passed through formatText.
        Text(
            text = if (isUppercase) model.title.uppercase() else model.title.formatText(),
            color = color,
            style = titleStyle,
        )
        // The subtitle row appears only when the subtitle is non-null. An empty string still
        // composes an empty Text.
        model.subtitle?.let { subtitle ->
            Text(
                text = if (isUppercase) subtitle.uppercase() else subtitle.formatText(),
                color = color,
                style = subtitleStyle,
            )
        }
    }
}

/**
 * Despite its name, this only draws LoadingAnimation in the given color. CoreButton passes its
 * content color, so the indicator matches the labels it replaces.
 */
@Composable
fun Spacer(color: Color) {
    LoadingAnimation(color, 10)
}
