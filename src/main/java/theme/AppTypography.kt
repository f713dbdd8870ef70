/*
 * Defines the app's typography: a Material Typography whose default font family maps four weights
 * to font resources, and three PassengerAppTypography scales of thirteen roles each. The three
 * scales share nearly the same sizes, letter spacing and line heights and differ mainly in font
 * weight. The AppTypography object exposes the three scales, and ProvideTheme passes defaultStyle
 * to MaterialTheme. The scaled extension divides the font size by the current density's fontScale.
 * At a fontScale of 1.3, a 13sp style becomes 10sp, which the system multiplies back to the pixel
 * size of 13 unscaled sp.
 */
package theme

import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.belronex.fleetcars.R

/**
 * Each Font entry binds one resource to one weight, so text asking for Light, Normal, SemiBold or
 * Bold gets the matching file, and Compose's font matching serves any other weight from the
 * closest of these four. Only the default family is set here; every Material style in this
 * Typography keeps its stock size and spacing.
 */
val defaultStyle = Typography(
    defaultFontFamily = FontFamily(
        Font(R.font.inter_light, FontWeight.Light),
        Font(R.font.inter_regular, FontWeight.Normal),
        Font(R.font.inter_semibold, FontWeight.SemiBold),
        Font(R.font.inter_bold, FontWeight.Bold)
    )
)

/**
 * The four display roles use Light weight; headings, button, subhead, body and captions use
 * Normal. No style names a font family, so the family comes from the style it is merged with. The
 * display, buttonText and caption2 line heights are about 1.21 times the font size: for example,
 * 88 × 1.21 = 106.48, given as 106.5sp. The other roles use whole-number heights, such as 36sp for
 * 28sp text.
 */
val lightScale = PassengerAppTypography(
    display1 = TextStyle(
        fontWeight = FontWeight.Light,
        fontSize = 88.sp,
        letterSpacing = (-0.03).sp,
        lineHeight = 106.5.sp
    ),
    display2 = TextStyle(
        fontWeight = FontWeight.Light,
        fontSize = 60.sp,
        letterSpacing = (-0.02).sp,
        lineHeight = 72.61.sp
    ),
    display3 = TextStyle(
        fontWeight = FontWeight.Light,
        fontSize = 44.sp,
        letterSpacing = (-0.01).sp,
        lineHeight = 53.25.sp
    ),
    display4 = TextStyle(
        fontWeight = FontWeight.Light,
        fontSize = 32.sp,
        letterSpacing = (-0.01).sp,
        lineHeight = 38.73.sp
    ),
    heading1 = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 28.sp,
        letterSpacing = (-0.02).sp,
        lineHeight = 36.sp
    ),
    heading2 = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 26.sp,
        lineHeight = 34.sp
    ),
    heading3 = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 22.sp,
        letterSpacing = (-0.01).sp,
        lineHeight = 28.sp
    ),
    heading4 = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 17.sp,
        letterSpacing = (-0.05).sp,
        lineHeight = 25.sp
    ),
    buttonText = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 17.sp,
        letterSpacing = 0.sp,
        lineHeight = 20.57.sp
    ),
    subHead = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 15.sp,
        lineHeight = 21.sp
    ),
    bodyText = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 15.sp,
        letterSpacing = (-0.01).sp,
        lineHeight = 24.sp
    ),
    caption1 = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 13.sp,
        letterSpacing = 0.08.sp,
        lineHeight = 19.sp
    ),
    caption2 = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 11.sp,
        letterSpacing = (-0.05).sp,
        lineHeight = 13.31.sp
    )
)

/**
 * Uses the same sizes, spacing and line heights as lightScale with every role at SemiBold. The
 * exception is buttonText, which sets no lineHeight, so its line height stays unspecified and
 * comes from whatever style it is merged with.
 */
val semiboldScale = PassengerAppTypography(
    display1 = TextStyle(
        fontWeight = FontWeight.SemiBold,
        fontSize = 88.sp,
        letterSpacing = (-0.03).sp,
        lineHeight = 106.5.sp
    ),
    display2 = TextStyle(
        fontWeight = FontWeight.SemiBold,
        fontSize = 60.sp,
        letterSpacing = (-0.02).sp,
        lineHeight = 72.61.sp
    ),
    display3 = TextStyle(
        fontWeight = FontWeight.SemiBold,
        fontSize = 44.sp,
        letterSpacing = (-0.01).sp,
        lineHeight = 53.25.sp
    ),
    display4 = TextStyle(
        fontWeight = FontWeight.SemiBold,
        fontSize = 32.sp,
        letterSpacing = (-0.01).sp,
        lineHeight = 38.73.sp
    ),
    heading1 = TextStyle(
        fontWeight = FontWeight.SemiBold,
        fontSize = 28.sp,
        letterSpacing = (-0.02).sp,
        lineHeight = 36.sp
    ),
    heading2 = TextStyle(
        fontWeight = FontWeight.SemiBold,
        fontSize = 26.sp,
        lineHeight = 34.sp
    ),
    heading3 = TextStyle(
        fontWeight = FontWeight.SemiBold,
        fontSize = 22.sp,
        letterSpacing = (-0.01).sp,
        lineHeight = 28.sp
    ),
    heading4 = TextStyle(
        fontWeight = FontWeight.SemiBold,
        fontSize = 17.sp,
        letterSpacing = (-0.05).sp,
        lineHeight = 25.sp
    ),
    buttonText = TextStyle(
        fontWeight = FontWeight.SemiBold,
        fontSize = 17.sp,
        letterSpacing = 0.sp
    ),
    subHead = TextStyle(
        fontWeight = FontWeight.SemiBold,
        fontSize = 15.sp,
        lineHeight = 21.sp
    ),
    bodyText = TextStyle(
        fontWeight = FontWeight.SemiBold,
        fontSize = 15.sp,
        letterSpacing = (-0.01).sp,
        lineHeight = 24.sp
    ),
    caption1 = TextStyle(
        fontWeight = FontWeight.SemiBold,
        fontSize = 13.sp,
        letterSpacing = 0.08.sp,
        lineHeight = 19.sp
    ),
    caption2 = TextStyle(
        fontWeight = FontWeight.SemiBold,
        fontSize = 11.sp,
        letterSpacing = (-0.05).sp,
        lineHeight = 13.31.sp
    )
)

/**
 * Every role is Bold with the lightScale metrics. The exceptions are heading2, which also sets
 * -0.01sp letter spacing, and buttonText, which sets no lineHeight, as in semiboldScale.
 */
val boldScale = PassengerAppTypography(
    display1 = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 88.sp,
        letterSpacing = (-0.03).sp,
        lineHeight = 106.5.sp
    ),
    display2 = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 60.sp,
        letterSpacing = (-0.02).sp,
        lineHeight = 72.61.sp
    ),
    display3 = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 44.sp,
        letterSpacing = (-0.01).sp,
        lineHeight = 53.25.sp
    ),
    display4 = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 32.sp,
        letterSpacing = (-0.01).sp,
        lineHeight = 38.73.sp
    ),
    heading1 = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 28.sp,
        letterSpacing = (-0.02).sp,
        lineHeight = 36.sp
    ),
    heading2 = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 26.sp,
        letterSpacing = (-0.01).sp,
        lineHeight = 34.sp
    ),
    heading3 = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 22.sp,
        letterSpacing = (-0.01).sp,
        lineHeight = 28.sp
    ),
    heading4 = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 17.sp,
        letterSpacing = (-0.05).sp,
        lineHeight = 25.sp
    ),
    buttonText = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 17.sp,
        letterSpacing = 0.sp
    ),
    subHead = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 15.sp,
        lineHeight = 21.sp
    ),
    bodyText = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 15.sp,
        letterSpacing = (-0.01).sp,
        lineHeight = 24.sp
    ),
    caption1 = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 13.sp,
        letterSpacing = 0.08.sp,
        lineHeight = 19.sp
    ),
    caption2 = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 11.sp,
        letterSpacing = (-0.05).sp,
        lineHeight = 13.31.sp
    )
)

/**
 * Gives named access to the three scales. Each property points at the same instance as its
 * top-level val, so editing a scale above changes what callers get here.
 */
object AppTypography {
    val LightTypeScale = lightScale
    val SemiboldTypeScale = semiboldScale
    val BoldTypeScale = boldScale
}

// Divides out the system font scale so the text keeps its nominal size
@Composable
fun TextStyle.scaled(): TextStyle =
    copy(fontSize = (fontSize.value / LocalDensity.current.fontScale).sp)
