/*
 * Composable pieces for a screen header: a full-width padded column that stacks an optional bar, a
 * caller-supplied slot, a spacer, then title and subtitle text. A width-filling centring box and a
 * warning icon stand alone and can fill that slot. The only state the calls share is the colour
 * palette read from LocalPassengerColors.
 */
package app.payment.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import com.belronex.fleetcars.R
import theme.AppDimens
import theme.AppTextStyles
import theme.LocalPassengerColors

/** The headers of the payment screens (the card authorization and its confirmation). */
object HeaderComponents {

    /** A header: [titleBarContent] on top, then [titleContent] (an icon), the title [titleTopSpacing] below it and the subtitle. */
    @Composable
    fun SubtitledHeader(
        title: String,
        subtitle: AnnotatedString,
        titleBarContent: (@Composable () -> Unit)?,
        titleTopSpacing: Dp,
        titleContent: @Composable () -> Unit,
    ) {
        Column(modifier = Modifier.fillMaxWidth().padding(AppDimens.sizeScreenPadding)) {
            // A null titleBarContent emits nothing, so the slot content sits right under the top
            // padding.
            titleBarContent?.invoke()
            titleContent()
            // The gap comes after titleContent, so it separates that slot from the title; zero Dp
            // puts them flush.
            Spacer(modifier = Modifier.height(titleTopSpacing))
            // Both texts take onPrimary from the provided palette, so their colour follows
            // whatever LocalPassengerColors supplies.
            Text(text = title, color = LocalPassengerColors.current.onPrimary, style = AppTextStyles.primaryTypography.heading2)
            Text(text = subtitle, color = LocalPassengerColors.current.onPrimary, style = AppTextStyles.primaryTypography.bodyText)
        }
    }

    /** [children] centred across the width. */
    @Composable
    fun CenteredContainer(children: @Composable (Modifier) -> Unit) {
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            // Children get an empty Modifier, not the box's own, so any sizing they add affects
            // only themselves.
            children(Modifier)
        }
    }

    /** The header's default icon: a warning. */
    @Composable
    fun DefaultHeader() {
        // A null contentDescription leaves the icon unlabelled for accessibility services.
        Icon(painter = painterResource(R.drawable.ic_warning), contentDescription = null, tint = LocalPassengerColors.current.onPrimary)
    }
}
