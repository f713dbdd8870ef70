/*
 * Renders the favourites settings screen in Compose. FavouriteListScreen turns the view model's
 * LiveData into Compose state and hands it to FavouritesSettingsPage, which wraps a LazyColumn in
 * Toolbar and picks a row composable for each item's type. Saved favourites go through
 * SwipeableFavouriteRow, which puts FavouriteRow inside DragToReveal with DeleteButtonContent as
 * the action it reveals. Action entries render as FavouriteAddRow. Back clicks go to
 * onBackClicked, and OnFavouriteItemClicked, built from the view model, travels down as an (Int)
 * -> Unit keyed by list index.
 */
package app.favourites.ui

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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import cellmodel.IconModel
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListViewModel
import theme.AppDimens
import theme.AppTextStyles
import theme.PassengerTheme
import app.ui.Toolbar
import app.cell.model.ToolbarModel

@Composable
fun FavouriteListScreen(viewModel: FavouritesListViewModel) {
    // Each observeAsState default is what the first composition shows before the LiveData emits:
    // all three flags false and an empty list.
    val errorState by viewModel.errorState.observeAsState(false)
    val idleState by viewModel.idleState.observeAsState(false)
    val loadingState by viewModel.loadingState.observeAsState(false)
    val items by viewModel.items.observeAsState(emptyList())
    PassengerTheme {
        // The flags reach Toolbar under other names: errorState arrives as isEditMode and becomes
        // showError, idleState as isLoading becomes showContent, and loadingState as isPageLoading
        // becomes showSpinner.
        FavouritesSettingsPage(
            isEditMode = errorState,
            isLoading = idleState,
            isPageLoading = loadingState,
            onBack = { viewModel.onBackClicked() },
            onItemClick = OnFavouriteItemClicked(viewModel),
            items = items
        )
    }
}

@Composable
fun FavouritesSettingsPage(
    isEditMode: Boolean,
    isLoading: Boolean,
    isPageLoading: Boolean,
    onBack: () -> Unit,
    onItemClick: (Int) -> Unit,
    items: List<Identifiable>
) {
    val backgroundColor = PassengerTheme.LocalPassengerColors.current.background
    Toolbar(
        showError = isEditMode,
        showContent = isLoading,
        showSpinner = isPageLoading,
        toolbar = ToolbarModel(
            title = stringResource(R.string.favourites_settings_page_title),
            toolbarNavigationIconModel = IconModel(
                R.drawable.ic_arrow_left,
                onClick = onBack
            )
        ),
        contentColor = backgroundColor
    ) {
        LazyColumn(
            modifier = Modifier
                .padding(horizontal = AppDimens.screenHorizontalPadding)
        ) {
            // Rows are addressed by index so each knows its position and whether it is last. With
            // three items, lastIndex is 2, so only index 2 gets isListLast true. An item that is
            // neither a FavouriteListItemModel nor a FavouriteListActionModel matches no branch
            // and emits no row.
            items(
                count = items.size,
                itemContent = { index ->
                    val isListLast = index == items.lastIndex
                    val item = items[index]
                    when (item) {
                        is FavouriteListItemModel -> {
                            SwipeableFavouriteRow(
                                item = item,
                                index = index,
                                isLast = isListLast,
                                onItemSelected = onItemClick
                            )
                        }
                        is FavouriteListActionModel -> {
                            FavouriteAddRow(
                                item = item,
                                isLast = isListLast,
                            )
                        }
                    }
                }
            )
        }
    }
}

@Composable
fun SwipeableFavouriteRow(
    item: FavouriteListItemModel,
    index: Int,
    isLast: Boolean,
    onItemSelected: (Int) -> Unit,
) {
    val reveal = DefaultWidth
    // The delete action can be revealed only when isAdded is exactly true. False, or null if the
    // field is nullable, leaves DragToReveal disabled.
    val deleteVisible = item.isAdded == true
    // Only the revealed DeleteButtonContent receives onItemSelected, together with the row index.
    // A plain tap on FavouriteRow goes through InvokeItemSelected instead.
    DragToReveal(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = PassengerTheme.LocalPassengerColors.current.error),
        width = reveal,
        isEnabled = deleteVisible,
        actionsRow = {
            DeleteButtonContent(
                index = index,
                onItemSelected = onItemSelected
            )
        }
    ) {
        FavouriteRow(item = item, index = index, isLast = isLast)
    }
}

@Composable
fun FavouriteRow(
    item: FavouriteListItemModel,
    index: Int,
    isLast: Boolean
) {
    // The clickable modifier sits on the full-width outer column, so the spacers and divider are
    // part of the tap target too.
    Column(
        modifier = Modifier
            .background(PassengerTheme.LocalPassengerColors.current.background)
            .fillMaxWidth()
            .clickable(onClick = InvokeItemSelected(item, index))
    ) {
        Spacer(Modifier.height(AppDimens.rowSpacing))
        Row {
            // rememberDrawablePainter wraps the model's drawable, and the label doubles as the
            // icon's content description.
            Icon(
                painter = rememberDrawablePainter(item.icon),
                contentDescription = item.label,
                modifier = Modifier.size(AppDimens.iconSize),
                tint = PassengerTheme.LocalPassengerColors.current.onBackground
            )
            Spacer(Modifier.width(AppDimens.rowSpacing))
            Column {
                Row {
                    // Weights 0.9 and 0.1 split the inner row's width between text and chevron. In
                    // a 300 dp wide row, the text column gets 270 dp and the chevron 30 dp.
                    Column(
                        modifier = Modifier
                            .weight(0.9f, true)
                    ) {
                        // Both text lines are capped at one line with an ellipsis, and a null
                        // label or text shows as an empty string.
                        Text(
                            text = item.label.orEmpty(),
                            color = PassengerTheme.LocalPassengerColors.current.onBackground,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = AppTextStyles.secondaryTypography.bodyText
                        )
                        Spacer(Modifier.height(AppDimens.textSpacing))
                        Text(
                            text = item.text.orEmpty(),
                            color = PassengerTheme.LocalPassengerColors.current.neutral,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = AppTextStyles.primaryTypography.bodyText
                        )
                    }
                    // The chevron is decorative, so it has no content description.
                    Icon(
                        painter = painterResource(R.drawable.ic_chevron),
                        contentDescription = null,
                        modifier = Modifier
                            .size(AppDimens.chevronSize)
                            .weight(0.1f, true),
                        tint = PassengerTheme.LocalPassengerColors.current.neutral
                    )
                }
                Spacer(Modifier.height(AppDimens.rowSpacing))
                // The divider sits inside the text column, so it starts after the icon and spacer
                // rather than spanning the whole row.
                if (!isLast) Divider()
            }
        }
    }
}

@Composable
fun FavouriteAddRow(
    item: FavouriteListActionModel,
    isLast: Boolean
) {
    // The tap handler comes from InvokeOptionalCallback, built on the action model. This row has
    // no swipe or delete action.
    Column(
        modifier = Modifier
            .background(PassengerTheme.LocalPassengerColors.current.background)
            .fillMaxWidth()
            .clickable(onClick = InvokeOptionalCallback(item))
    ) {
        Spacer(Modifier.height(AppDimens.rowSpacing))
        Row {
            Icon(
                painter = painterResource(R.drawable.ic_plus_circle),
                contentDescription = item.text,
                modifier = Modifier.size(AppDimens.iconSize),
                tint = PassengerTheme.LocalPassengerColors.current.onBackground
            )
            Spacer(Modifier.width(AppDimens.rowSpacing))
            Text(
                text = item.text.orEmpty(),
                color = PassengerTheme.LocalPassengerColors.current.onBackground,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTextStyles.secondaryTypography.bodyText
            )
        }
        Spacer(Modifier.height(AppDimens.rowSpacing))
        // Unlike in FavouriteRow, this divider is a direct child of the outer column, so it spans
        // the full width beneath the icon and text.
        if (!isLast) Divider()
    }
}
