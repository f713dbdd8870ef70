/*
 * Builds a header card and two small circular helpers with Compose. TitledHeader places a title,
 * an HTML-rendered subtitle, optional leading and trailing slots and an optional action button in
 * a ConstraintLayout, and it remembers each constraint block per reference. SubtitledHeader
 * forwards to TitledHeader with the two slots exchanged. HighlightedHeader first turns a
 * HighlightedText into an AnnotatedString with one weighted span, then forwards to
 * SubtitledHeader. CenteredContainer and SettingsSpinner stand apart from the header: the first is
 * a clipped circle that hands its content an aligning modifier, and the second is a gear icon
 * rotated continuously inside that circle.
 */
package app.payment.compose

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.g
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.u
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayout
import cellmodel.ActionModel
import cellmodel.IconModel
import com.belronex.fleetcars.R
import components.ActionButton
import components.AppIcon
import highlight.HighlightedText
import html.HtmlText
import theme.AppDimens
import theme.AppTheme

/**
 * Header card with a title, an annotated subtitle, optional leading and trailing content and an
 * optional [action], arranged in a constraint layout.
 *
 * [topPadding] is applied below the content. [onClick] is invoked when the header is tapped.
 */
@Composable
fun TitledHeader(
    titleText: String,
    subtitleText: AnnotatedString,
    action: ActionModel? = null,
    topPadding: Dp = AppDimens.headerPadding,
    leadingContent: (@Composable () -> Unit)? = null,
    trailingContent: (@Composable () -> Unit)? = null,
    onClick: (() -> Unit)? = null,
) {
    // Only the top corners are rounded. The top inset is fixed at headerPadding, while the bottom
    // inset comes from the topPadding argument. clickable is chained only when onClick exists, so
    // a header without a handler gets no click handling or ripple.
    ConstraintLayout(
        modifier = Modifier
            .background(
                MaterialTheme.colors.k(),
                RoundedCornerShape(topStart = AppDimens.cornerRadius, topEnd = AppDimens.cornerRadius),
            )
            .padding(top = AppDimens.headerPadding, bottom = topPadding)
            .g()
            .u()
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
    ) {
        // All five references are created on every composition, even when the leading slot or the
        // action is absent; an unused reference simply has no composable attached.
        val (leadingRef, titleRef, subtitleRef, trailingRef, actionRef) = createRefs()

        if (leadingContent != null) {
            // The leading slot is composed only when it is given. Its constraint block is
            // remembered with titleRef as the key, so the same block object is reused while that
            // reference stays the same.
            Row(
                modifier = Modifier
                    .constrainAs(leadingRef, remember(titleRef) { ConstrainLeftSide(titleRef) })
                    .padding(end = AppDimens.leadingEndPadding)
            ) {
                // The spacer gives the slot the same start inset that the title and subtitle get
                // from their start padding.
                Spacer(Modifier.width(AppDimens.contentStartPadding))
                leadingContent()
            }
        }

        Text(
            text = titleText,
            color = MaterialTheme.colors.h(),
            style = AppTheme.textStyles.h5,
            modifier = Modifier
                .constrainAs(titleRef, remember(leadingRef) { ConstrainEndSide(leadingRef) })
                .padding(start = AppDimens.contentStartPadding),
        )

        HtmlText(
            text = subtitleText,
            modifier = Modifier
                .constrainAs(subtitleRef, remember(titleRef, leadingRef) { ConstrainTopSide(titleRef, leadingRef) })
                .padding(
                    start = AppDimens.contentStartPadding,
                    top = AppDimens.smallSpacing,
                    end = AppDimens.smallSpacing,
                ),
            contentDescription = "",
            placeholder = HeaderDefaults.subtitlePlaceholder,
        )

        // The trailing box is always placed, even when trailingContent is null, so the action can
        // still be constrained against trailingRef.
        Box(
            modifier = Modifier
                .constrainAs(trailingRef, remember(subtitleRef) { ConstrainBottomSide(subtitleRef) })
        ) {
            trailingContent?.invoke()
        }

        if (action != null) {
            Box(
                modifier = Modifier
                    .padding(start = AppDimens.actionStartPadding, top = AppDimens.smallSpacing)
                    .constrainAs(actionRef, remember(trailingRef) { ConstrainCenterSide(trailingRef) })
            ) {
                // The button is always composed as enabled, so any disabled look has to come from
                // the ActionModel itself.
                ActionButton(Modifier, action, enabled = true)
            }
        }
    }
}

/**
 * Same header as [TitledHeader]; the two content slots are handed over in swapped positions.
 */
@Composable
fun SubtitledHeader(
    titleText: String,
    subtitleText: AnnotatedString,
    action: ActionModel? = null,
    topPadding: Dp = AppDimens.headerPadding,
    leadingContent: (@Composable () -> Unit)? = null,
    trailingContent: (@Composable () -> Unit)? = null,
    onClick: (() -> Unit)? = null,
) {
    TitledHeader(
        titleText = titleText,
        subtitleText = subtitleText,
        action = action,
        topPadding = topPadding,
        leadingContent = trailingContent,
        trailingContent = leadingContent,
        onClick = onClick,
    )
}

/**
 * Header whose subtitle is the text of [highlight] with its highlighted part set in a
 * different font weight.
 */
@Composable
fun HighlightedHeader(
    titleText: String,
    highlight: HighlightedText = HighlightedText(),
    topPadding: Dp = AppDimens.headerPadding,
    action: ActionModel? = null,
    onClick: (() -> Unit)? = null,
    leadingContent: (@Composable () -> Unit)? = null,
    trailingContent: (@Composable () -> Unit)? = null,
) {
    // The span covers the first occurrence of highlightedPart. For the text "Total 12 CAD" and the
    // part "12 CAD", indexOf gives 6 and end is 12, which equals the text length.
    val foundAt = highlight.text.indexOf(highlight.highlightedPart)
    // When the part is not found the span starts at the beginning of the text.
    val start = if (foundAt >= 0) foundAt else 0
    // If the part was not found, end counts the part's length from 0 and is clipped to the text
    // length below. For example, an 8-character part in a 5-character text gives the range 0 to 5.
    // An empty part yields an empty span at 0.
    val end = highlight.highlightedPart.length + start
    val text = highlight.text
    val subtitle = AnnotatedString(
        text,
        spanStyles = listOf(
            AnnotatedString.Range(
                SpanStyle(fontWeight = FontWeight.D),
                start,
                if (end > text.length) text.length else end,
            )
        ),
    )
    SubtitledHeader(
        titleText = titleText,
        subtitleText = subtitle,
        action = action,
        topPadding = topPadding,
        leadingContent = leadingContent,
        trailingContent = trailingContent,
        onClick = onClick,
    )
}

/**
 * Circular filled container; [content] receives a modifier that aligns it within the circle.
 */
@Composable
fun CenteredContainer(
    content: @Composable (Modifier) -> Unit,
) {
    // Width and height both use circleSize, and clipping to CircleShape before the background
    // makes the filled area round.
    Box(
        modifier = Modifier
            .width(AppDimens.circleSize)
            .height(AppDimens.circleSize)
            .clip(CircleShape)
            .background(MaterialTheme.colors.h())
    ) {
        // Only the modifier handed to content carries the alignment, so content must apply it to
        // its outermost element to be positioned.
        content(Modifier.align(Alignment.e))
    }
}

/**
 * Settings icon that spins endlessly inside a [CenteredContainer].
 */
@Composable
fun SettingsSpinner() {
    // The rotation runs linearly from 0 to 360 degrees over 3000 ms and then restarts, which is
    // 120 degrees per second; at 750 ms the angle is 90.
    val rotation = rememberInfiniteTransition().animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(tween(durationMillis = 3000, easing = LinearEasing)),
    )
    // The rotation is applied as a graphics layer chained after the container's aligning modifier,
    // and the layer block is remembered per rotation State object.
    CenteredContainer { modifier ->
        AppIcon(
            modifier.then(Modifier.graphicsLayer(remember(rotation) { SpinnerRotation(rotation) })),
            IconModel(R.drawable.ic_settings, AppDimens.iconSize),
            MaterialTheme.colors.e(),
        )
    }
}
