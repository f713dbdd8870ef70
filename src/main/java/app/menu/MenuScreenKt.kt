/*
 * Builds the side menu as a Compose modal drawer. PassengerAppMenuScreen reads the view model's
 * menuState flow and opens or closes the drawer from it. MenuContent lays out a header with an
 * optional navigation icon and a tappable title block, then a scrolling list of rows drawn by
 * MenuDrawerContent, each with an icon from MenuHeader. The live-location dialog's visibility flag
 * is kept in menuState, and the dialog's callback writes it back there.
 */
package app.menu

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.DrawerValue
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalDrawer
import androidx.compose.material.Text
import androidx.compose.material.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.cell.model.ToolbarModel
import app.menu2.MenuItemModel
import cellmodel.IconModel
import com.belronex.fleetcars.R
import kotlinx.coroutines.flow.update

@Composable
fun MenuDrawerContent(modifier: Modifier = Modifier, item: MenuItemModel) {
    // Hidden items emit nothing, so they take up no space in the list.
    if (item.isVisible) {
        Row(
            modifier
                .fillMaxWidth()
                .height(56.dp)
                .clickable(enabled = item.onClick != null) { item.onClick?.invoke() },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only the item's icon resource is passed, and MenuHeader hides the icon from
            // accessibility, so screen readers announce only the text.
            MenuHeader(Modifier.padding(end = 16.dp), IconModel(item.icon))
            // A single ellipsized line keeps long labels inside the fixed 56dp row.
            Text(
                stringResource(item.text),
                style = MaterialTheme.typography.body1,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

@Composable
fun PassengerAppMenuScreen(viewModel: MenuViewModel, layoutContent: @Composable () -> Unit) {
    // Each new value of the flow recomposes the screen and re-runs the effect below when the open
    // flag differs.
    val state by viewModel.menuState.collectAsState()
    // The drawer always starts closed, so a state that is already open is applied by the effect on
    // first composition.
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    // Opens or closes the drawer whenever the state's open flag changes.
    LaunchedEffect(state.isMenuOpen) {
        if (state.isMenuOpen) drawerState.open() else drawerState.close()
    }
    // Gestures are disabled, so only the state flag moves the drawer, which keeps drawerState and
    // isMenuOpen in step. The dialog callback uses update, an atomic copy-and-set on the state
    // flow.
    ModalDrawer(
        drawerContent = {
            val toolbar = ToolbarModel(
                state.userName,
                stringResource(R.string.menu_screen_button_profile),
                IconModel(R.drawable.ic_arrow_left, onClick = CloseMenuAction(viewModel))
            )
            MenuContent(
                toolbar, OpenProfileAction(viewModel), state.menuItems, state.isLiveLocationSharingBottomSheetVisible
            ) { show -> viewModel.menuState.update { it.copy(isLiveLocationSharingBottomSheetVisible = show) } }
        },
        drawerState = drawerState,
        gesturesEnabled = false,
        content = layoutContent
    )
}

/**
 * Holds no state of its own. The dialog flag and its setter come from the caller.
 */
@Composable
fun MenuContent(
    toolbar: ToolbarModel,
    onProfileClick: () -> Unit,
    items: List<MenuItemModel>,
    showLiveLocationSharingDialog: Boolean,
    onShowLiveLocationSharingDialogChange: (Boolean) -> Unit
) {
    Column(Modifier.fillMaxSize()) {
        Spacer(Modifier.height(24.dp))
        Spacer(Modifier.height(16.dp))
        Row(Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            // A null navigation icon removes it from the header. On this screen its click closes
            // the menu.
            toolbar.toolbarNavigationIconModel?.let { icon ->
                Icon(
                    painterResource(icon.resourceId),
                    icon.contentDescription,
                    Modifier.clickable { icon.onClick?.invoke() }
                )
            }
            Column(Modifier.padding(start = 16.dp).clickable(onClick = onProfileClick)) {
                // The orEmpty calls keep both lines present even when the title or subtitle is
                // null.
                Text(toolbar.title.orEmpty(), style = MaterialTheme.typography.h6)
                Text(toolbar.subtitle.orEmpty(), style = MaterialTheme.typography.body2)
            }
        }
        Spacer(Modifier.height(16.dp))
        Divider(Modifier.padding(horizontal = 16.dp))
        Spacer(Modifier.height(4.dp))
        // Only the item list scrolls, so the header and divider stay fixed.
        Column(Modifier.verticalScroll(rememberScrollState())) {
            for (item in items) {
                MenuDrawerContent(Modifier.padding(horizontal = 16.dp), item)
            }
        }
    }
    // The dialog is composed after the column, outside its layout, for as long as the flag stays
    // true.
    if (showLiveLocationSharingDialog) {
        app.sharelocation.ShareLiveLocationDialogScreen(onShowLiveLocationSharingDialogChange)
    }
}

@Composable
fun MenuHeader(modifier: Modifier, icon: IconModel) {
    Icon(
        painterResource(icon.resourceId),
        contentDescription = null,
        modifier = modifier.size(24.dp).clearAndSetSemantics { }
    )
}
