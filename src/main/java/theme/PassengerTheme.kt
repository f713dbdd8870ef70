/*
 * Builds the passenger theme from a darkTheme flag. ProvideTheme picks a dark or light
 * AppColorSet, publishes it through LocalPassengerColors via ProvideColors, and wraps content in
 * MaterialTheme with colours derived from the brand colour, defaultStyle and AppShapes.
 * ProvideColors keeps one remembered AppColorSet and overwrites its fields on each composition, so
 * the provided reference never changes. The PassengerTheme function and object both forward to
 * ProvideTheme, and PassengerTheme.colors only works inside that content.
 */
package theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import app.ui.decor.hasGoodContrast

/**
 * This static local keeps the same reference, since each ProvideColors call site provides one
 * remembered container, so updates reach readers only through that container's properties. Reading
 * it with no provider calls error, which throws IllegalStateException.
 */
val LocalPassengerColors = staticCompositionLocalOf<AppColorSet> {
    error("No PassengerAppColors provided")
}

/**
 * Dark palette, read only through LocalPassengerColors. ProvideTheme builds the Material colours
 * separately, and they share just colorBrandGray and colorBrandHarbor with this palette.
 */
val DarkPassengerColors = AppColorSet(
    primary = AppColors.colorBrandBlack,
    onPrimary = AppColors.colorBrandGray,
    secondary = AppColors.colorBrandSlate,
    onSecondary = AppColors.colorBrandMuted,
    background = AppColors.colorBrandMutedAlt,
    onBackground = AppColors.colorBrandDeep,
    surface = AppColors.colorBrandSteel,
    onSurface = AppColors.colorBrandNight,
    error = AppColors.colorBrandMidnight,
    onError = AppColors.colorBrandAbyss,
    tertiary = AppColors.colorBrandFrost,
    onTertiary = AppColors.colorBrandHarbor,
    surfaceVariant = AppColors.colorBrandDusk,
    divider = AppColors.colorBrandFern,
    outline = AppColors.colorBrandSage,
    neutral = AppColors.colorBrandPine,
    neutralVariant = AppColors.colorBrandTeal,
    success = AppColors.colorBrandLinen,
    onSuccess = AppColors.colorBrandOat,
    warning = AppColors.colorBrandCloudy,
    onWarning = AppColors.colorBrandDove,
    info = AppColors.colorBrandPebble,
    onInfo = AppColors.colorBrandAsh,
    disabled = AppColors.colorBrandCoal,
    onDisabled = AppColors.colorBrandJet,
    highlight = AppColors.colorBrandRaven,
    scrim = AppColors.colorBrandOnyx
)

/**
 * Light counterpart that sets the same 27 roles; the light Material colours share its
 * colorDarkGray and colorPureWhite.
 */
val LightPassengerColors = AppColorSet(
    primary = AppColors.colorBlack,
    onPrimary = AppColors.colorDarkGray,
    secondary = AppColors.colorGray,
    onSecondary = AppColors.colorMidGray,
    background = AppColors.colorLightGray,
    onBackground = AppColors.colorPaleGray,
    surface = AppColors.colorSilver,
    onSurface = AppColors.colorMist,
    error = AppColors.colorFog,
    onError = AppColors.colorCloud,
    tertiary = AppColors.colorWhite,
    onTertiary = AppColors.colorPureWhite,
    surfaceVariant = AppColors.colorNavy,
    divider = AppColors.colorSlate,
    outline = AppColors.colorSteel,
    neutral = AppColors.colorRose,
    neutralVariant = AppColors.colorTeal,
    success = AppColors.colorOcean,
    onSuccess = AppColors.colorIce,
    warning = AppColors.colorBlush,
    onWarning = AppColors.colorSand,
    info = AppColors.colorPearl,
    onInfo = AppColors.colorInk,
    disabled = AppColors.colorCharcoal,
    onDisabled = AppColors.colorObsidian,
    highlight = AppColors.colorAccentLight,
    scrim = AppColors.colorAccentDark
)

/**
 * darkTheme defaults to isSystemInDarkTheme, which is read on each composition, so a system switch
 * swaps the palettes. Passing a value pins the mode.
 */
@Composable
fun ProvideTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    val colors = if (darkTheme) DarkPassengerColors else LightPassengerColors
    // Slots not named here keep Material's defaults; secondary follows the brand colour.
    val materialColors = if (darkTheme) {
        darkColors(
            primary = AppColors.brandColor(),
            secondary = AppColors.brandColor(),
            onPrimary = AppColors.contrastingColor(
                AppColors.brandColor(),
                AppColors.colorBrandGray,
                AppColors.colorBrandHarbor
            ),
            surface = AppColors.colorBrandHarbor,
            onSurface = AppColors.colorBrandGray
        )
    } else {
        lightColors(
            primary = AppColors.brandColor(),
            secondary = AppColors.brandColor(),
            onPrimary = AppColors.contrastingColor(
                AppColors.brandColor(),
                AppColors.colorDarkGray,
                AppColors.colorPureWhite
            ),
            surface = AppColors.colorPureWhite,
            onSurface = AppColors.colorDarkGray
        )
    }

    ProvideColors(colors) {
        // Uses the same surface pair as materialColors, so the check below tests the brand colour
        // against the surface colour that MaterialTheme also carries.
        val onSurfaceColor = if (darkTheme) AppColors.colorBrandGray else AppColors.colorDarkGray
        val surfaceColor = if (darkTheme) AppColors.colorBrandHarbor else AppColors.colorPureWhite
        val brandColor = AppColors.brandColor()
        // Falls back to the on-surface colour when the brand colour does not stand out against the surface
        val primary = if (hasGoodContrast(brandColor, surfaceColor)) brandColor else onSurfaceColor
        // copy keeps materialColors except for primary and onPrimary. For onPrimary,
        // contrastingColor picks between the on-surface and surface colours, given whichever
        // primary passed the check.
        MaterialTheme(
            colors = materialColors.copy(
                primary = primary,
                onPrimary = AppColors.contrastingColor(primary, onSurfaceColor, surfaceColor)
            ),
            typography = defaultStyle,
            shapes = AppShapes.shapes,
            content = content
        )
    }
}

/**
 * Publishes a palette while keeping one container instance per call site.
 */
@Composable
fun ProvideColors(colors: AppColorSet, content: @Composable () -> Unit) {
    // One remembered instance whose state-backed values are refreshed on every composition
    val container = remember {
        // Built from the colors of the first composition. remember has no key, so later palettes
        // arrive only through the assignments below.
        AppColorSet(
            primary = colors.primary,
            onPrimary = colors.onPrimary,
            secondary = colors.secondary,
            onSecondary = colors.onSecondary,
            background = colors.background,
            onBackground = colors.onBackground,
            surface = colors.surface,
            onSurface = colors.onSurface,
            error = colors.error,
            onError = colors.onError,
            tertiary = colors.tertiary,
            onTertiary = colors.onTertiary,
            surfaceVariant = colors.surfaceVariant,
            divider = colors.divider,
            outline = colors.outline,
            neutral = colors.neutral,
            neutralVariant = colors.neutralVariant,
            success = colors.success,
            onSuccess = colors.onSuccess,
            warning = colors.warning,
            onWarning = colors.onWarning,
            info = colors.info,
            onInfo = colors.onInfo,
            disabled = colors.disabled,
            onDisabled = colors.onDisabled,
            highlight = colors.highlight,
            scrim = colors.scrim
        )
    }

    // Every field is rewritten on each composition. A field added to AppColorSet must be copied
    // both here and in the constructor call above, or it keeps its first value.
    container.primary = colors.primary
    container.onPrimary = colors.onPrimary
    container.secondary = colors.secondary
    container.onSecondary = colors.onSecondary
    container.background = colors.background
    container.onBackground = colors.onBackground
    container.surface = colors.surface
    container.onSurface = colors.onSurface
    container.error = colors.error
    container.onError = colors.onError
    container.tertiary = colors.tertiary
    container.onTertiary = colors.onTertiary
    container.surfaceVariant = colors.surfaceVariant
    container.divider = colors.divider
    container.outline = colors.outline
    container.neutral = colors.neutral
    container.neutralVariant = colors.neutralVariant
    container.success = colors.success
    container.onSuccess = colors.onSuccess
    container.warning = colors.warning
    container.onWarning = colors.onWarning
    container.info = colors.info
    container.onInfo = colors.onInfo
    container.disabled = colors.disabled
    container.onDisabled = colors.onDisabled
    container.highlight = colors.highlight
    container.scrim = colors.scrim

    // Content sees this container as LocalPassengerColors.current.
    CompositionLocalProvider(LocalPassengerColors provides container, content = content)
}


/**
 * Public entry point that forwards unchanged to ProvideTheme.
 */
@Composable
fun PassengerTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) =
    ProvideTheme(darkTheme, content)

/**
 * A call such as PassengerTheme { } still resolves to the function above, since this object
 * defines no invoke operator.
 */
object PassengerTheme {

    // Alias of the top-level local, so a value provided through either name is read through both.
    val LocalPassengerColors = theme.LocalPassengerColors

    // Reading this outside ProvideColors hits the error in the local's default.
    val colors: AppColorSet
        @androidx.compose.runtime.Composable get() = LocalPassengerColors.current

    // Qualified as theme.ProvideTheme because an unqualified call here would resolve to this
    // member and recurse forever.
    @Composable
    fun ProvideTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) =
        theme.ProvideTheme(darkTheme, content)
}
