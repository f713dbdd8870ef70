/*
 * Compose renderers for list cells: a header row of uppercased captions, an optional clickable
 * icon, a three-slot constraint row, and a title-and-subtitle text column with optional bold
 * highlighting. The slot layout gives each slot lambda a Modifier that already carries that slot's
 * constraints, and the slot must apply it to be positioned. Default sizes, typography and colours
 * come from AppDimens, AppTextStyles and AppColors. The CellRenderers object exposes shorter forms
 * of the slot layout and table cell. The only state held is the remembered interaction source of
 * the icon button.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import java.util.Locale
import cellmodel.CellModel
import cellmodel.HeaderCellModel
import cellmodel.IconModel
import theme.AppColors
import theme.AppDimens
import theme.AppTextStyles

@Composable
fun renderHeader(
    model: HeaderCellModel,
    color: Color = Color.Unspecified,
    horizontalPadding: Dp = AppDimens.headerHorizontalPadding,
    verticalPadding: Dp = AppDimens.verticalPadding,
) {
    // Padding comes before fillMaxWidth, so the row fills the width that is left inside the
    // padding.
    val rowModifier = Modifier.padding(horizontalPadding, verticalPadding).fillMaxWidth()
    // SpaceBetween pins the title to the start and the subtitle to the end. With no subtitle, the
    // title sits alone at the start.
    val arrangement = Arrangement.SpaceBetween
    Row(modifier = rowModifier, horizontalArrangement = arrangement, verticalAlignment = Alignment.Top) {
        val locale = Locale.ROOT
        val title = model.column1.uppercase(locale)
        val typography = AppTextStyles.primaryTypography
        // One line with Ellipsis truncates long captions instead of wrapping them.
        Text(title, color = color, overflow = TextOverflow.Ellipsis, maxLines = 1, style = typography.caption1)
        val subtitle = model.column2
        if (subtitle != null) {
            val upperSubtitle = subtitle.uppercase(locale)
            Text(upperSubtitle, color = color, overflow = TextOverflow.Ellipsis, maxLines = 1, style = typography.caption1)
        }
    }
}

@Composable
fun renderIconButton(
    modifier: Modifier = Modifier,
    content: IconModel? = null,
    tint: Color = Color.Unspecified,
) {
    // Null content composes nothing, which leaves neither a gap nor a click target.
    if (content != null) {
        // When onClick is null, a no-op is passed and enabled becomes false, so the icon is drawn
        // with no ripple and no click handling.
        val onClick = content.onClick ?: {}
        val onClickPresent = content.onClick != null
        // The remembered source survives recomposition, so press and ripple state are not lost.
        val interactionSource = remember { MutableInteractionSource() }
        // The ripple is unbounded with a 24dp radius, so it can spread past the box of an icon
        // smaller than that.
        val clickableModifier = modifier.clickable(
            interactionSource = interactionSource,
            indication = ripple(bounded = false, radius = 24.dp),
            enabled = onClickPresent,
            role = Role.Button,
            onClick = onClick,
        )

        Box(modifier = clickableModifier, contentAlignment = Alignment.Center) {
            val painterModel = painterResource(content.resourceId)
            val size = content.size
            // A null size on the model falls back to AppDimens.iconSize.
            val sizeModifier = Modifier.size(
                size ?: AppDimens.iconSize,
            )
            Icon(painterModel, null, sizeModifier, tint)
        }
    }
}

@Composable
fun renderSlotLayout(
    modifier: Modifier = Modifier,
    startComposable: (@Composable (Modifier) -> Unit)? = null,
    centerComposable: (@Composable (Modifier) -> Unit)? = null,
    endComposable: (@Composable (Modifier) -> Unit)? = null,
    horizontalPadding: Dp = AppDimens.verticalPadding,
    shape: Dp? = null,
    onClick: (() -> Unit)? = null,
    onLongClick: (() -> Unit)? = null,
    enabled: Boolean = false,
) {
    val slot1Present = startComposable != null
    val slot3Present = endComposable != null

    // Enabled also switches the center slot to preferredWrapContent, so the row and its center
    // shrink to their content. Otherwise the row takes the full width and the center fills the
    // space between its neighbours.
    val baseModifier = if (enabled) {
        Modifier.wrapContentWidth()
    } else {
        Modifier.fillMaxWidth()
    }
    // The click modifier is added only when onClick is present, so an onLongClick passed alone has
    // no effect.
    val clickModifier = if (onClick != null) {
        baseModifier.combinedClickable(onLongClick = onLongClick, onClick = onClick)
    } else {
        baseModifier
    }
    // Padding follows the click modifier, so the touch area includes the vertical padding, and the
    // caller's modifier sits inside both. The top uses horizontalPadding, and the bottom uses
    // shape when it is non-null, else the same value.
    val layoutModifier = clickModifier.padding(
        top = horizontalPadding,
        bottom = shape ?: horizontalPadding,
    ).then(modifier)

    ConstraintLayout(modifier = layoutModifier) {
        val (startRef, centerRef, endRef) = createRefs()
        val startSlot = startComposable
        if (startSlot != null) {
            // The start and end slots tie their top and bottom to the center slot, so they are
            // centred vertically against it rather than against the parent.
            val startConstraints: ConstrainScope.() -> Unit = {
                start.linkTo(parent.start)
                top.linkTo(centerRef.top)
                bottom.linkTo(centerRef.bottom)
            }
            startSlot(Modifier.constrainAs(startRef, startConstraints))
        }
        val centerSlot = centerComposable
        if (centerSlot != null) {
            val wrapContent = enabled
            // Each horizontal edge anchors to a neighbour when that slot exists, else to the
            // parent. For example, with only start and center present, the center spans from
            // startRef.end to parent.end.
            val centerConstraints: ConstrainScope.() -> Unit = {
                start.linkTo(if (slot1Present) startRef.end else parent.start)
                end.linkTo(if (slot3Present) endRef.start else parent.end)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                width = if (wrapContent) Dimension.preferredWrapContent else Dimension.fillToConstraints
            }
            centerSlot(Modifier.constrainAs(centerRef, centerConstraints))
        }
        val endSlot = endComposable
        if (endSlot != null) {
            val endConstraints: ConstrainScope.() -> Unit = {
                end.linkTo(parent.end)
                top.linkTo(centerRef.top)
                bottom.linkTo(centerRef.bottom)
            }
            endSlot(Modifier.constrainAs(endRef, endConstraints))
        }
    }
}

@Composable
fun renderTableCell(
    modifier: Modifier = Modifier,
    cellModel: CellModel,
    colors: SimpleCellColors = AppColors.currentColorPair(),
    arrangement: Arrangement.Vertical = Arrangement.Top,
    verticalAlignment: Alignment.Horizontal? = Alignment.Start,
    spacing: TextAlign? = TextAlign.Start,
    stretchFirst: Boolean = false,
    stretchLast: Boolean = false,
    titleMaxLines: Int = 1,
    subtitleMaxLines: Int = 1,
    titleStyle: TextStyle = AppTextStyles.secondaryTypography.bodyText,
    subtitleStyle: TextStyle = AppTextStyles.primaryTypography.bodyText,
    titleColor: TextDecoration? = null,
    subtitleColor: String? = null,
) {
    val hasDescription = subtitleColor != null
    val description = subtitleColor
    // mergeDescendants follows hasDescription, so a non-null subtitleColor merges the title and
    // subtitle into one accessibility node. A null one marks the column InvisibleToUser.
    val semanticsBlock: SemanticsPropertyReceiver.() -> Unit = {
        if (description == null) {
            this[SemanticsProperties.InvisibleToUser] = Unit
        }
    }
    val columnModifier = modifier.then(
        Modifier.semantics(hasDescription, semanticsBlock)
    )
    // A null verticalAlignment falls back to Alignment.Start.
    val columnAlignment = verticalAlignment ?: Alignment.Start
    Column(modifier = columnModifier, verticalArrangement = arrangement, horizontalAlignment = columnAlignment) {
        // stretchFirst swaps the two colours, stretchLast swaps the two text styles
        val textColor = if (stretchFirst) colors.subtitleColor else colors.titleColor
        val detailColor: Color
        if (stretchFirst) {
            detailColor = colors.titleColor
        } else {
            detailColor = colors.subtitleColor
        }
        val textStyle = if (stretchLast) subtitleStyle else titleStyle
        val detailStyle = if (stretchLast) titleStyle else subtitleStyle
        val highlighted = cellModel.highlightedTitle
        val annotatedTitle: AnnotatedString
        // When highlightedTitle is set, its text is shown and cellModel.title is ignored.
        if (highlighted != null) {
            val query = highlighted.highlightedPart
            val text = highlighted.text
            // For example, text "Alice Smith" with query "Smith" gives start 6 and end 11, so
            // "Smith" is bold. If the query is absent, start is -1 and no span is added. An empty
            // query gives a zero-width span at 0.
            val start = text.indexOf(query)
            // Span over the first occurrence of the query, clamped to the text length
            val end = highlighted.highlightedPart.length + start
            val length = text.length
            val spans: List<AnnotatedString.Range<SpanStyle>> = if (start < 0) emptyList() else listOf(
                AnnotatedString.Range(
                    SpanStyle(fontWeight = FontWeight.SemiBold),
                    start,
                    if (end > length) length else end,
                )
            )
            annotatedTitle = AnnotatedString(text, spans)
        } else {
            val title = cellModel.title
            // A null title renders empty text, so the title line is still laid out.
            annotatedTitle = AnnotatedString(title ?: "", emptyList())
        }
        Text(annotatedTitle, color = textColor, textAlign = spacing, overflow = TextOverflow.Ellipsis,
            maxLines = titleMaxLines, style = textStyle)
        val subtitle = cellModel.subtitle
        if (subtitle != null) {
            // The 2dp gap and the subtitle line appear only when a subtitle exists. titleColor is
            // applied as the subtitle's textDecoration.
            Spacer(Modifier.height(2.dp))
            Text(subtitle, color = detailColor, textDecoration = titleColor, textAlign = spacing,
                overflow = TextOverflow.Ellipsis, maxLines = subtitleMaxLines, style = detailStyle)
        }
    }
}

/** The renderers in the form the call options sheet (hilt/elnovia/CallScreenKt.kt) calls them: a clickable row holding one cell. */
object CellRenderers {
    /**
     * The qualified name makes the call reach the top-level renderSlotLayout rather than this
     * member, with only the center slot and onClick filled in.
     */
    @Composable
    fun renderSlotLayout(modifierContainer: Modifier = Modifier, content: @Composable (Modifier) -> Unit, onClick: (() -> Unit)? = null) =
        app.ui.renderSlotLayout(modifier = modifierContainer, centerComposable = content, onClick = onClick)

    /**
     * Every other parameter keeps its default, so subtitleColor is null and the cell is marked
     * invisible to accessibility.
     */
    @Composable
    fun renderTableCell(cellModel: CellModel) = app.ui.renderTableCell(cellModel = cellModel)
}
