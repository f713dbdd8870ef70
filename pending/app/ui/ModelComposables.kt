/*
 * Renders the rows of a payment-method list in Compose. ModelItem picks a row by the item's type:
 * a selectable card, an action label row or a header text. It draws a divider above every card or
 * action row except the one at index 0. Card builds a TableCell from the item's cell model, with
 * an optional end icon, a selection tick, a trailing slot and an error box below. ClickableCard
 * passes Card a chevron only when the item has a click handler, and ErrorMessage is the bordered
 * error row that Card shows.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import com.belronex.fleetcars.R
import app.booking.paymentmethods.PaymentMethodActionModel
import app.booking.paymentmethods.PaymentMethodItemModel
import app.booking.paymentmethods.PaymentMethodItem
import cellmodel.CellModel
import cellmodel.HeaderCellModel
import theme.AppColors
import theme.AppDimens
import theme.PassengerTheme

/**
 * Renders one list entry; index is the entry's position in the list and is used only to suppress
 * the divider above the first row.
 */
@Composable
fun ModelItem(
    modifier: Modifier = Modifier,
    model: PaymentMethodItem,
    selected: Boolean = false,
    index: Int = 0,
    onClick: (() -> Unit)? = null,
) {
    // The when covers exactly the three subtypes handled here; a header gets no divider and
    // ignores modifier, selected and onClick.
    when (model) {
        is PaymentMethodItemModel -> {
            // A divider is drawn above every card except the first, so a list of three cards shows
            // two dividers, at indices 1 and 2.
            if (index != 0) {
                Divider(
                    modifier = Modifier.padding(horizontal = AppDimens.dividerPadding),
                    color = PassengerTheme.colors.divider
                )
            }
            // Only active for selected items that offer a secondary action
            ActionBox(
                selected && model.cellModel.secondaryAction != null,
                { confirmed ->
                    if (confirmed && model.cellModel.secondaryAction != null) {
                        // The entry's onClick runs only on a confirmed result, and only while the
                        // item still has a secondary action, so a dismissed confirmation does
                        // nothing.
                        onClick?.invoke()
                    }
                },
            ) {
                // The card's primary tap runs the cell model's own onClick; the onClick passed to
                // ModelItem is wired only to the secondary action path.
                SelectableCard(
                    modifier = modifier,
                    model = model,
                    isSelected = selected,
                    onClick = { model.cellModel.onClick?.invoke() },
                    onSecondaryClick = {
                        if (model.cellModel.secondaryAction != null) {
                            // Without a secondary action, a secondary click on the card is
                            // ignored, which matches the ActionBox check above.
                            onClick?.invoke()
                        }
                    },
                )
            }
        }

        is PaymentMethodActionModel -> {
            // Action rows follow the same divider rule as cards, so mixed lists stay evenly
            // separated.
            if (index != 0) {
                Divider(
                    modifier = Modifier.padding(horizontal = AppDimens.dividerPadding),
                    color = PassengerTheme.colors.divider
                )
            }
            LabelItem(modifier = modifier, model = model)
        }

        is HeaderCellModel -> {
            TextCell(model = model, textColor = PassengerTheme.colors.primary)
        }
    }
}

@Composable
fun LabelItem(modifier: Modifier = Modifier, model: PaymentMethodActionModel) {
    // Copying the icon into a local lets the null check smart-cast it to a non-null resource id
    // inside the lambda.
    val icon = model.icon
    TableCell(
        modifier = modifier,
        icon = if (icon != null) {
            { iconModifier ->
                Image(
                    painter = painterResource(id = icon),
                    contentDescription = null,
                    modifier = iconModifier.then(
                        Modifier
                            .padding(
                                start = AppDimens.contentPadding,
                                top = AppDimens.smallPadding,
                                end = AppDimens.smallPadding,
                                bottom = AppDimens.smallPadding
                            )
                            .size(AppDimens.iconSize)
                    ),
                    contentScale = ContentScale.Fit,
                )
            }
        } else {
            // With no icon, a null slot is passed, so TableCell receives no icon content at all.
            null
        },
        content = { contentModifier ->
            CellContent(
                modifier = Modifier
                    .padding(horizontal = AppDimens.contentPadding)
                    .then(contentModifier),
                model = CellModel(title = model.text),
            )
        },
        elevation = AppDimens.smallPadding,
        onClick = model.onClick,
    )
}

/**
 * weight is passed on as the content's maxLines, so the default of 1 limits the title and subtitle
 * to one line.
 */
@Composable
fun Card(
    modifier: Modifier = Modifier,
    model: PaymentMethodItemModel,
    content: (@Composable (modifier: Modifier) -> Unit)? = null,
    elevation: Dp = AppDimens.smallPadding,
    isSelected: Boolean = false,
    colors: CellColors = AppColors.primary,
    iconTint: ColorMatrix? = null,
    weight: Int = 1,
) {
    // The outer Box has no modifier of its own; the Column inside carries the click handling and
    // full width.
    val cellModel = model.cellModel
    Box {
        Column(
            modifier = Modifier.then(
                if (cellModel.onClick != null) {
                    // The clickable modifier is added only when a handler exists, so cards without
                    // one get no click behaviour or ripple.
                    Modifier.clickable {
                        model.cellModel.onClick?.invoke()
                    }
                } else {
                   // The plain Modifier keeps the then() chain valid, so fillMaxWidth still
                   // applies to cards that are not clickable.
                   Modifier
                }
            ).fillMaxWidth()
        ) {
            // Held in a local so the null check smart-casts it for use inside the icon lambda.
            val endIcon = cellModel.endIcon
            TableCell(
                modifier = modifier,
                icon = if (endIcon != null) {
                    { iconModifier ->
                        Box(modifier = iconModifier) {
                            // iconTint, when set, turns the matrix into a colour filter; when it
                            // is null, the drawable's own colours are used.
                            Image(
                                painter = painterResource(id = endIcon.resourceId),
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(
                                        start = AppDimens.contentPadding,
                                        top = AppDimens.smallPadding,
                                        end = AppDimens.smallPadding,
                                        bottom = AppDimens.smallPadding
                                    )
                                    .size(AppDimens.iconSize),
                                contentScale = ContentScale.Fit,
                                colorFilter = iconTint?.let { matrix -> ColorFilter.colorMatrix(matrix) },
                            )
                            // The tick follows the model's own isSelected flag, while the
                            // fill-height below follows the isSelected parameter; the two can
                            // differ.
                            if (model.isSelected) {
                                Image(
                                    painter = painterResource(id = R.drawable.ic_confirm),
                                    contentDescription = null,
                                    modifier = Modifier.align(Alignment.TopEnd)
                                )
                            }
                        }
                    }
                } else {
                    // A card without an end icon gets no icon slot, and therefore no selection
                    // tick either.
                    null
                },
                content = { contentModifier ->
                    CellContent(
                        modifier = Modifier
                            .padding(horizontal = AppDimens.contentPadding)
                            .then(if (isSelected) contentModifier.fillMaxHeight() else contentModifier),
                        model = CellModel(
                            title = model.cellModel.title,
                            subtitle = model.cellModel.subtitle
                        ),
                        colors = colors,
                        maxLines = weight,
                    )
                },
                trailing = content,
                elevation = elevation,
                onSecondaryClick = cellModel.onSecondaryClick,
                isSelected = isSelected,
            )
            // The error sits inside the same Column, below the cell, so it is part of the
            // clickable area when the card has a handler.
            val error = cellModel.error
            if (error != null) {
                ErrorMessage(modifier = modifier, error = error)
            }
        }
    }
}

/**
 * The modifier order matters: the bottom padding lies outside the border, and the last padding is
 * the space inside it.
 */
@Composable
fun ErrorMessage(modifier: Modifier = Modifier, error: String) {
    Row(
        modifier = modifier
            .padding(bottom = AppDimens.bottomPadding)
            .border(
                width = AppDimens.borderWidth,
                color = PassengerTheme.colors.errorBorder,
                shape = RoundedCornerShape(AppDimens.cornerRadius)
            )
            .padding(AppDimens.contentPadding),
        horizontalArrangement = Arrangement.spacedBy(AppDimens.itemSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Color.Unspecified keeps the drawable's own colours instead of applying the default icon
        // tint.
        Icon(
            painter = painterResource(id = R.drawable.ic_frown),
            contentDescription = "",
            tint = Color.Unspecified,
        )

        // The weight gives the text the width left after the icon and spacing; the uppercased
        // message is cut to one line with an ellipsis.
        Text(
            modifier = Modifier
                .weight(1f),
            text = error.uppercase(),
            color = PassengerTheme.colors.error,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = PassengerTheme.typography.caption,
        )
    }
}

/**
 * Uses Card's defaults for elevation, colours and selection, so this card is always shown
 * unselected.
 */
@Composable
fun ClickableCard(modifier: Modifier = Modifier, model: PaymentMethodItemModel) {
    // Only clickable cards get a trailing chevron, so the arrow matches the clickable modifier
    // that Card adds.
    Card(
        modifier = modifier,
        model = model,
        content = if (model.cellModel.onClick != null) {
            { trailingModifier ->
                Icon(
                    imageVector = Icons.Filled.KeyboardArrowRight,
                    contentDescription = null,
                    modifier = trailingModifier,
                )
            }
        } else {
            // Without a handler, no trailing slot is passed.
            null
        },
    )
}
