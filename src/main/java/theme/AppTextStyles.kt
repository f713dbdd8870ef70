/*
 * Maps the light, semibold and bold type scales to primary, secondary and tertiary, and takes body
 * text from the light scale.
 */
package theme

object AppTextStyles {

    val primaryTypography: PassengerAppTypography = AppTypography.LightTypeScale

    val secondaryTypography: PassengerAppTypography = AppTypography.SemiboldTypeScale

    val tertiaryTypography: PassengerAppTypography = AppTypography.BoldTypeScale

    val neuekaBodyLarge = primaryTypography.bodyText
}
