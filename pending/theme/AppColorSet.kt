package theme

import k1.Color
import r0.getValue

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
    inverseSurface: Color,
    scrim: Color,
    shadow: Color,
    hover: Color,
    divider: Color,
    focus: Color,
    pressed: Color,
    disabled: Color,
    outline: Color,
    link: Color,
    warning: Color,
    success: Color,
    info: Color,
    neutral: Color,
) {
    private val primary by primary.toStateFlow()
    private val onPrimary by onPrimary.toStateFlow()
    private val secondary by secondary.toStateFlow()
    private val onSecondary by onSecondary.toStateFlow()
    private val background by background.toStateFlow()
    private val onBackground by onBackground.toStateFlow()
    private val surface by surface.toStateFlow()
    private val onSurface by onSurface.toStateFlow()
    private val error by error.toStateFlow()
    private val onError by onError.toStateFlow()
    private val tertiary by tertiary.toStateFlow()
    private val onTertiary by onTertiary.toStateFlow()

    private val surfaceVariant by surfaceVariant.toStateFlow()
    private val inverseSurface by inverseSurface.toStateFlow()
    private val scrim by scrim.toStateFlow()
    private val shadow by shadow.toStateFlow()
    private val hover by hover.toStateFlow()
    private val divider by divider.toStateFlow()
    private val focus by focus.toStateFlow()
    private val pressed by pressed.toStateFlow()
    private val disabled by disabled.toStateFlow()
    private val outline by outline.toStateFlow()
    private val link by link.toStateFlow()
    private val warning by warning.toStateFlow()
    private val success by success.toStateFlow()
    private val info by info.toStateFlow()
    private val neutral by neutral.toStateFlow()
    
    // Accessors
    val primaryColor: Color get() = primary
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
}
