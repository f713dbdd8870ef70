/*
 * Collects fixed Color constants and composable helpers that read colours from Android resources
 * or from the current LocalPassengerColors. The constants are plain ARGB literals with no theme
 * switching. The helpers work only inside composition, because colorResource and CompositionLocal
 * reads need it. contrastingColor chooses a text colour from the onPrimaryTextColor resource and
 * the colours passed in.
 */
package theme

import android.graphics.Color as AndroidColor
import app.ui.SimpleCellColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.colorResource
import colors.isLight
import colors.isSurface
import com.belronex.fleetcars.R

object AppColors {
    // Standard colors
    val colorBlack = Color(0xFF000000)
    /**
     * Values are packed as 0xAARRGGBB, so the leading FF means fully opaque.
     */
    val colorDarkGray = Color(0xFF333333)
    val colorGray = Color(0xFF888888)
    val colorMidGray = Color(0xFFAAAAAA)
    val colorLightGray = Color(0xFFCCCCCC)
    val colorPaleGray = Color(0xFFDDDDDD)
    val colorSilver = Color(0xFFEEEEEE)
    val colorMist = Color(0xFFF2F2F2)
    val colorFog = Color(0xFFF8F8F8)
    val colorCloud = Color(0xFFFCFCFC)
    val colorWhite = Color(0xFFFFFFFF)
    /**
     * Same value as colorWhite; changing one does not change the other.
     */
    val colorPureWhite = Color(0xFFFFFFFF)
    val colorNavy = Color(0xFF47D061)
    val colorSlate = Color(0xFF9E52FF)
    val colorSteel = Color(0xFFEEFFF1)
    val colorRose = Color(0xFFD9ECDD)
    val colorTeal = Color(0xFF90A594)
    val colorOcean = Color(0xFFEB5757)
    val colorIce = Color(0xFFFDEAE9)
    val colorBlush = Color(0xFFF4D1CF)
    val colorSand = Color(0xFFCA7878)
    val colorPearl = Color(0xFFF0AE4B)
    val colorInk = Color(0xFF51A3EE)
    /**
     * These four share colorDarkGray's RGB and differ only in the alpha byte, from most to least
     * opaque.
     */
    val colorCharcoal = Color(0xBF333333)
    val colorObsidian = Color(0x99333333)
    val colorAccentLight = Color(0x40333333)
    val colorAccentDark = Color(0x14333333)

    // Brand colors
    val colorBrandBlack = Color(0xFF000000)
    val colorBrandGray = Color(0xFFEEEEEE)
    val colorBrandSlate = Color(0xFF888C8F)
    val colorBrandMuted = Color(0xFF676767)
    val colorBrandMutedAlt = Color(0xFF676767)
    val colorBrandDeep = Color(0xFF585858)
    val colorBrandSteel = Color(0xFF464646)
    val colorBrandNight = Color(0xFF121212)
    val colorBrandMidnight = Color(0xFF171717)
    val colorBrandAbyss = Color(0xFF1B1B1B)
    val colorBrandFrost = Color(0xFFEEEEEE)
    val colorBrandHarbor = Color(0xFF1E1E1E)
    val colorBrandDusk = Color(0xFF3D964D)
    val colorBrandFern = Color(0xFF8E58D3)
    val colorBrandSage = Color(0xFF2D342E)
    val colorBrandPine = Color(0xFF3E4E42)
    val colorBrandTeal = Color(0xFF90A594)
    val colorBrandLinen = Color(0xFFCD4949)
    val colorBrandOat = Color(0xFF695B5A)
    val colorBrandCloudy = Color(0xFF8A7574)
    val colorBrandDove = Color(0xFFD8B6B6)
    val colorBrandPebble = Color(0xFFDA8B42)
    val colorBrandAsh = Color(0xFF4B92D3)
    /**
     * These mirror colorCharcoal to colorAccentDark value for value.
     */
    val colorBrandCoal = Color(0xBF333333)
    val colorBrandJet = Color(0x99333333)
    val colorBrandRaven = Color(0x40333333)
    val colorBrandOnyx = Color(0x14333333)

    /**
     * When primary.isSurface(tertiary) is false, the resource is returned if its ARGB is light;
     * otherwise secondary decides, giving black if it is light and white if not. When isSurface is
     * true, the resource is returned without a check. Example: a dark onPrimaryTextColor and a
     * light secondary yield black.
     */
    @Composable
    fun contrastingColor(
        primary: Color,
        secondary: Color,
        tertiary: Color
    ): Color = if (!primary.isSurface(tertiary)) {
        if (colorResource(R.color.onPrimaryTextColor).toArgb().isLight()) {
            colorResource(R.color.onPrimaryTextColor)
        } else {
            // Inside this branch the condition is already false, so baseColor is always secondary
            // here.
            val baseColor: Color = if (!primary.isSurface(tertiary)) secondary else primary
            Color(if (baseColor.toArgb().isLight()) AndroidColor.BLACK else AndroidColor.WHITE)
        }
    } else colorResource(R.color.onPrimaryTextColor)

    /**
     * Composable getter: it re-reads clientColorPrimary on each composition and cannot be read
     * outside one.
     */
    val primary: Color
        @Composable get() = brandColor()

    @Composable
    fun brandColor() = colorResource(R.color.clientColorPrimary)

    /**
     * The title takes the current palette's onPrimary and the subtitle its onSecondary, so both
     * follow writes to that AppColorSet.
     */
    @Composable
    fun currentColorPair() = SimpleCellColors(
        titleColor = LocalPassengerColors.current.onPrimaryColor,
        subtitleColor = LocalPassengerColors.current.onSecondaryColor
    )
}
