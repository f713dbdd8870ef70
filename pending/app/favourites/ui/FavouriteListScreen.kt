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
import theme.PassengerTheme
import app.ui.Toolbar
import app.cell.model.ToolbarModel

@Composable
fun FavouriteListScreen(viewModel: FavouritesListViewModel) {
    val errorState by viewModel.errorState.observeAsState(false)
    val idleState by viewModel.idleState.observeAsState(false)
    val loadingState by viewModel.loadingState.observeAsState(false)
    val items by viewModel.items.observeAsState(emptyList())
    PassengerTheme {
        FavouritesSettingsPage(
            isEditMode = errorState,
            isLoading = idleState,
            isPageLoading = loadingState,
            onBack = { viewModel.onBackClicked() },
            onItemClick = { index -> viewModel.onItemClicked(index) },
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
    val backgroundColor = PassengerTheme.colors.background
    Toolbar(
        isEditMode = isEditMode,
        isShimmerEnabled = isLoading,
        isLoading = isPageLoading,
        toolbarModel = ToolbarModel(
            title = stringResource(R.string.favourites_settings_page_title),
            toolbarNavigationIconModel = IconModel(
                R.drawable.ic_arrow_left,
                onClick = onBack
            )
        ),
        backgroundColor = backgroundColor
    ) {
        LazyColumn(
            modifier = Modifier
                .padding(horizontal = AppDimens.screenHorizontalPadding)
        ) {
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
    val reveal = DragToRevealWidth
    val deleteVisible = item.isDeleteVisible == true
    DragToReveal(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = PassengerTheme.colors.swipeBackground),
        revealWidth = reveal,
        isActionVisible = deleteVisible,
        actionContent = {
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
    Column(
        modifier = Modifier
            .background(PassengerTheme.colors.background)
            .fillMaxWidth()
            .clickable {
                item.onClick(index)
            }
    ) {
        Spacer(Modifier.height(AppDimens.rowSpacing))
        Row {
            Icon(
                painter = rememberDrawablePainter(item.icon),
                contentDescription = item.title,
                modifier = Modifier.size(AppDimens.iconSize),
                tint = PassengerTheme.colors.iconTint
            )
            Spacer(Modifier.width(AppDimens.rowSpacing))
            Column {
                Row {
                    Column(
                        modifier = Modifier
                            .weight(0.9f, true)
                    ) {
                        Text(
                            text = item.title.orEmpty(),
                            color = PassengerTheme.colors.textPrimary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = PassengerTheme.typography.secondary.body
                        )
                        Spacer(Modifier.height(AppDimens.textSpacing))
                        Text(
                            text = item.subtitle.orEmpty(),
                            color = PassengerTheme.colors.textSecondary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = PassengerTheme.typography.primary.body
                        )
                    }
                    Icon(
                        painter = painterResource(R.drawable.ic_chevron),
                        contentDescription = null,
                        modifier = Modifier
                            .size(AppDimens.chevronSize)
                            .weight(0.1f, true),
                        tint = PassengerTheme.colors.chevronTint
                    )
                }
                Spacer(Modifier.height(AppDimens.rowSpacing))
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
    Column(
        modifier = Modifier
            .background(PassengerTheme.colors.background)
            .fillMaxWidth()
            .clickable {
                item.onClick()
            }
    ) {
        Spacer(Modifier.height(AppDimens.rowSpacing))
        Row {
            Icon(
                painter = painterResource(R.drawable.ic_plus_circle),
                contentDescription = item.title,
                modifier = Modifier.size(AppDimens.iconSize),
                tint = PassengerTheme.colors.iconTint
            )
            Spacer(Modifier.width(AppDimens.rowSpacing))
            Text(
                text = item.title.orEmpty(),
                color = PassengerTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = PassengerTheme.typography.secondary.body
            )
        }
        Spacer(Modifier.height(AppDimens.rowSpacing))
        if (!isLast) Divider()
    }
}
