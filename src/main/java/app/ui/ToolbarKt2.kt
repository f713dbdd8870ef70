/*
 * Draws screen toolbars in Compose from a ToolbarModel. Toolbar and ToolbarText both pass the
 * model's color, navigation icon and action into TopAppBarScaffold. That scaffold renders a
 * zero-elevation TopAppBar with an empty title slot and places the caller's content beneath it in
 * one horizontally centered column. Toolbar's content is a clickable title and subtitle block with
 * a chevron, with spacers standing in when either is null; ToolbarText shows plain, non-clickable
 * text and skips blank values. Nothing is remembered between recompositions; every value comes
 * from the model and theme.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.cell.model.ToolbarModel
import cellmodel.ActionableTextModel
import cellmodel.IconModel
import com.belronex.fleetcars.R
import theme.AppDimens
import theme.AppTextStyles
import theme.PassengerTheme

@Composable
fun Toolbar(model: ToolbarModel, onToolbarContentClick: () -> Unit) {
    TopAppBarScaffold(
        color = model.color,
        navigationIcon = model.toolbarNavigationIconModel,
        action = model.toolbarAction,
        content = {

            Column(
                modifier = Modifier.clickable {
                    onToolbarContentClick()
                },
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Text returns Unit, so let yields a non-null result and the Spacer is used only
                // when title is null; an empty title still renders a padded Text, unlike
                // ToolbarText, which checks isNullOrBlank.
                model.title?.let {
                    Text(
                        text = it,
                        modifier = Modifier.padding(
                            start = AppDimens.toolbarPadding,
                            top = dimensionResource(id = R.dimen.padding_xsmall),
                            end = AppDimens.toolbarPadding
                        ),
                        color = PassengerTheme.LocalPassengerColors.current.onPrimary,
                        style = AppTextStyles.secondaryTypography.heading2,
                        )
                } ?: Spacer(
                    modifier = Modifier.height(
                        dimensionResource(id = R.dimen.padding_default)
                    ).fillMaxWidth()
                )
                // The lambda parameter is named title but holds model.subtitle; when subtitle is
                // null, a spacer of toolbarSubtitleSpacerHeight fills the space instead.
                model.subtitle?.let { title ->
                    Row(
                        modifier = Modifier,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // weight(1f) gives this text all row width the chevron leaves over, so the
                        // chevron stays at the end and a long subtitle wraps before it.
                        Text(
                            text = title,
                            modifier = Modifier.padding(
                                start = AppDimens.toolbarPadding,
                                top = 6.dp,
                                end = AppDimens.toolbarPadding
                            ).weight(1f),
                            color = PassengerTheme.LocalPassengerColors.current.secondary,
                            style = AppTextStyles.primaryTypography.subHead
                        )
                        Icon(
                            painter = painterResource(id = R.drawable.ic_chevron_right_small),
                            contentDescription = null,
                            modifier = Modifier.padding(
                                end = AppDimens.toolbarPadding,
                                top = dimensionResource(id = R.dimen.padding_xsmall)
                            ),
                            tint = PassengerTheme.LocalPassengerColors.current.onBackground
                        )
                    }
                } ?: Spacer(
                    modifier = Modifier.height(AppDimens.toolbarSubtitleSpacerHeight).fillMaxWidth()
                )
            }
        }
    )
}

/**
 * Unlike Toolbar, nothing here is clickable and blank strings count as missing; the parameter
 * named width is only ever used as a height.
 */
@Composable
fun ToolbarText(model: ToolbarModel, width: Dp = AppDimens.toolbarTitleSpacerHeight) {
	TopAppBarScaffold(
		color = model.color,
		navigationIcon = model.toolbarNavigationIconModel,
		action = model.toolbarAction,
	) {
		Column(
			modifier = Modifier,
			horizontalAlignment = Alignment.CenterHorizontally
		) {
			if (!model.title.isNullOrBlank()) {
				Text(
					text = model.title,
					modifier = Modifier.padding(
						start = AppDimens.toolbarPadding,
						top = AppDimens.toolbarPadding,
						end = AppDimens.toolbarPadding
					),
					color = PassengerTheme.LocalPassengerColors.current.onPrimary,
					style = AppTextStyles.secondaryTypography.heading2
				)
			} else {
				// Without a title, the given size is kept as empty height
				Spacer(modifier = Modifier.height(width).fillMaxWidth())
			}

			// A missing subtitle gets no spacer, so the content is shorter by that row when
			// subtitle is null or blank.
			if (!model.subtitle.isNullOrBlank()) {
				Text(
					text = model.subtitle,
					modifier = Modifier.padding(
						start = AppDimens.toolbarPadding,
						top = dimensionResource(id = R.dimen.padding_xsmall),
						end = AppDimens.toolbarPadding
					),
					color = PassengerTheme.LocalPassengerColors.current.secondary,
					style = AppTextStyles.primaryTypography.subHead
				)
			}
		}
	}
}

@Composable
fun TopAppBarScaffold(
	color: Color?,
	navigationIcon: IconModel?,
	action: ActionableTextModel?,
	content: @Composable () -> Unit,
) {
	Column(
		horizontalAlignment = Alignment.CenterHorizontally
	) {
		// The title slot is deliberately empty; all text comes from content, which is drawn below
		// the bar.
		TopAppBar(
			title = {},
			modifier = Modifier.fillMaxWidth(),
			navigationIcon = {
				if (navigationIcon != null) {
					Row(
						verticalAlignment = Alignment.CenterVertically
					) {
						// Subtracting 4.dp makes up for the horizontal inset that the Material
						// TopAppBar adds, so the icon button starts about toolbarPadding from the
						// edge.
						Spacer(modifier = Modifier.width(AppDimens.toolbarPadding - 4.dp))

						// The IconButton is shown whenever navigationIcon is non-null; if its
						// onClick is null, a tap does nothing.
						IconButton(
							onClick = { navigationIcon.onClick?.invoke() },
							modifier = Modifier
								.size(dimensionResource(id = R.dimen.min_size))
								.clip(CircleShape)
								.background(PassengerTheme.LocalPassengerColors.current.surfaceVariant),
						) {
							Icon(
								painter = painterResource(id = navigationIcon.resourceId),
								contentDescription = null
							)
						}
					}
				}
			},
			actions = {
				if (action != null) {
					// The action is appended only when present, inset from the end by
					// toolbarActionEndPadding.
					ActionableTextButton(Modifier.padding(end = AppDimens.toolbarActionEndPadding), action)
				}
			},
			backgroundColor = color ?: MaterialTheme.colors.surface,
			elevation = 0.dp,
		)
		// Content is laid out after the bar in the same centered Column, so it sits directly under
		// it.
		content()
	}
}
