/*
 * Holds the app's colour palette as observable Compose state, so a composable that reads a colour
 * is recomposed when that colour is reassigned. Each constructor argument only seeds a matching
 * mutable property, and later writes go to that property. The read-only accessors at the end are
 * aliases over the same state, so reading through them is tracked the same way.
 * LocalPassengerColors.current provides an instance of this class in AppColors.
 */
package theme

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color

class AppColorSet(
    primary: Color,
    onPrimary: Color,
    secondary: Color,
    onSecondary: Color,
    background: Color,
    onBackground: Color,
    surface: Color,
    onSurface: Color,
    error: Color,
    onError: Color,
    tertiary: Color,
    onTertiary: Color,
    surfaceVariant: Color,
    neutralVariant: Color,
    scrim: Color,
    onSuccess: Color,
    onWarning: Color,
    divider: Color,
    onInfo: Color,
    onDisabled: Color,
    disabled: Color,
    outline: Color,
    highlight: Color,
    warning: Color,
    success: Color,
    info: Color,
    neutral: Color,
) {
    /**
     * Each property is delegated to its own mutableStateOf, so one assignment triggers
     * recomposition only where that colour is read. Writes are expected on the thread that owns
     * the composition's snapshot.
     */
    var primary by mutableStateOf(primary)
    var onPrimary by mutableStateOf(onPrimary)
    var secondary by mutableStateOf(secondary)
    var onSecondary by mutableStateOf(onSecondary)
    var background by mutableStateOf(background)
    var onBackground by mutableStateOf(onBackground)
    var surface by mutableStateOf(surface)
    var onSurface by mutableStateOf(onSurface)
    var error by mutableStateOf(error)
    var onError by mutableStateOf(onError)
    var tertiary by mutableStateOf(tertiary)
    var onTertiary by mutableStateOf(onTertiary)

    /**
     * These extra roles have no accessor below and are read directly by their property names.
     */
    var surfaceVariant by mutableStateOf(surfaceVariant)
    var neutralVariant by mutableStateOf(neutralVariant)
    var scrim by mutableStateOf(scrim)
    var onSuccess by mutableStateOf(onSuccess)
    var onWarning by mutableStateOf(onWarning)
    var divider by mutableStateOf(divider)
    var onInfo by mutableStateOf(onInfo)
    var onDisabled by mutableStateOf(onDisabled)
    var disabled by mutableStateOf(disabled)
    var outline by mutableStateOf(outline)
    var highlight by mutableStateOf(highlight)
    var warning by mutableStateOf(warning)
    var success by mutableStateOf(success)
    var info by mutableStateOf(info)
    var neutral by mutableStateOf(neutral)
    
    // Accessors
    val primaryColor: Color get() = primary
    /**
     * Each accessor returns the live state value. Nothing is copied, so a later write to the
     * backing property shows through.
     */
    val onPrimaryColor: Color get() = onPrimary
    val secondaryColor: Color get() = secondary
    val onSecondaryColor: Color get() = onSecondary
    val backgroundColor: Color get() = background
    val onBackgroundColor: Color get() = onBackground
    val surfaceColor: Color get() = surface
    val onSurfaceColor: Color get() = onSurface
    val errorColor: Color get() = error
    val onErrorColor: Color get() = onError
    val outlineColor: Color get() = outline
    val surfaceVariantColor: Color get() = surfaceVariant
    val dividerColor: Color get() = divider
    val tertiaryColor: Color get() = tertiary
    val onTertiaryColor: Color get() = onTertiary
    /**
     * primaryText reads onSurface, not onPrimary, so changing onSurface also changes primary text.
     */
    val primaryText: Color get() = onSurface
}
