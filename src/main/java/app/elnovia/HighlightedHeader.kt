/*
 * Lays out a centred column from top to bottom: the caller's icon, a spaced title, a description
 * with one bolded substring, then the caller's footer content. Both texts use the theme's
 * onPrimary colour.
 */
package app.elnovia

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.util2.FareDisplay
import theme.AppDimens
import theme.AppTextStyles
import theme.LocalPassengerColors

/** A header with its icon, its title, its description (the part to format shown bold) and the content under it. */
@Composable
fun HighlightedHeader(
    title: String,
    description: FareDisplay,
    iconComposable: @Composable () -> Unit,
    footerComposable: @Composable () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(AppDimens.sizeScreenPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        iconComposable()
        Spacer(modifier = Modifier.height(AppDimens.sizeTitleSpacing))
        Text(text = title, color = LocalPassengerColors.current.onPrimary, style = AppTextStyles.primaryTypography.heading2,
            textAlign = TextAlign.Center)
        // A null title gives an empty description instead of failing.
        val text = description.title.orEmpty()
        // Only the first occurrence is bolded. A null textToFormat, or one not found in the text,
        // gives -1, so nothing is styled. Example: "Pay 5 EUR" with "5 EUR" gives start 4 and a
        // bold range from 4 to 9.
        val start = description.textToFormat?.let { text.indexOf(it) } ?: -1
        // The !! is reached only when start is not negative, and that needs textToFormat to be
        // non-null.
        Text(
            text = if (start < 0) AnnotatedString(text) else AnnotatedString(text, listOf(
                AnnotatedString.Range(SpanStyle(fontWeight = FontWeight.Bold), start, start + description.textToFormat!!.length))),
            color = LocalPassengerColors.current.onPrimary,
            style = AppTextStyles.primaryTypography.bodyText,
            textAlign = TextAlign.Center
        )
        footerComposable()
    }
}
