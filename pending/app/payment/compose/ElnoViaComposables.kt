package app.payment.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import app.support.SystemProviders
import app.ui.CellRenderers
import app.util2.FareDisplay
import cellmodel.ActionableTextModel
import cellmodel.IconModel
import com.belronex.fleetcars.R
import material.AppText
import material.ColorScheme
import material.LocalColorScheme
import theme.AppColorSet
import theme.AppDimens
import theme.AppTextStyles
import theme.PassengerAppTypography
import theme.PassengerTheme

/**
 * Composable lambdas used by the ride tracking screen.
 */
object ElnoViaComposables {

    /**
     * Settings icon, sized from the app dimensions and tinted from the color scheme.
     * Signature: (modifier: Modifier, composer: Composer, changed: Int) -> Unit
     */
    val settingsIconContent = composableLambdaInstance(-779459286, false) { modifier: Modifier, composer: Composer, changed: Int ->
        var changed = changed
        if ((changed and 14) == 0) {
            changed = changed or if (composer.changed(modifier)) 4 else 2
        }
        if ((changed and 91) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val sizeQuad = AppDimens.sizeQuad
            val sizeDp = Dp(sizeQuad)
            val iconModel = IconModel(R.drawable.ic_settings, sizeDp)
            composer.startReplaceableGroup(-442445211)
            val scheme = composer.consume(LocalColorScheme) as ColorScheme
            composer.endReplaceableGroup()
            val iconColor = scheme.iconColor
            CellRenderers.IconCell(modifier, iconModel, iconColor, composer, changed and 14, 0)
        }
    }

    /**
     * Header content that centers the settings icon.
     * Signature: (composer: Composer, changed: Int) -> Unit
     */
    val topTitleContent = composableLambdaInstance(-1474851959, false) { composer: Composer, changed: Int ->
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            HeaderComponents.CenteredContainer(settingsIconContent, composer, 6)
        }
    }

    /**
     * Animated text content.
     * Signature: (scope: AnimatedContentScope, text: AnnotatedString, composer: Composer, changed: Int) -> Unit
     *
     * Only non-empty text is shown, in the onPrimary color with the body text style.
     */
    val animatedTextContent = composableLambdaInstance(1929447181, false) { scope: AnimatedContentScope, text: AnnotatedString, composer: Composer, changed: Int ->
        if (text.length > 0) {
            composer.startReplaceableGroup(41216666)
            val colors = composer.consume(PassengerTheme.LocalPassengerColors) as AppColorSet
            composer.endReplaceableGroup()
            val color = colors.onPrimary
            composer.startReplaceableGroup(71937340)
            val typography: PassengerAppTypography = AppTextStyles.primaryTypography
            composer.endReplaceableGroup()
            AppText.Text(
                text, null, color, 0L, null, null, null, 0L, null, null, 0L, 2, false, 0, 0, null, null,
                typography.bodyText, composer, (changed shr 3) and 14, 48, 129018
            )
        }
    }

    /**
     * Payment authorization header: title, description and a cancel action,
     * with the settings icon header.
     * Signature: (composer: Composer, changed: Int) -> Unit
     */
    val iconDialogContent = composableLambdaInstance(-1563196937, false) { composer: Composer, changed: Int ->
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val title = SystemProviders.getStringResource(R.string.elnoVia_screen_title_authorize, composer)
            val description = SystemProviders.getStringResource(R.string.elnoVia_screen_text_paymentAuthorization, composer)
            val actionModel = ActionableTextModel("cancel", NoOpAction, true)
            HeaderComponents.HighlightedHeader(
                titleText = title,
                topText = FareDisplay(description),
                contentOffset = 0.0f,
                actionText = actionModel,
                screenTitle = null,
                modifier = null,
                header = topTitleContent,
                composer = composer,
                composableFlags = 1572864,
                defaultFlags = 52
            )
        }
    }

}
