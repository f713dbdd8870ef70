/*
 * Renders card actions as a vertical list. CardListLiveDataScreen observes the LiveData, starting
 * from an empty list so nothing shows until a value is posted, and hands the current list to
 * CardList, which lays out one CardItem per entry. Each row shows the action's icon, tinted by
 * action type, beside one line of text, and calls the item's onClick when tapped.
 */
package app.cardactions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.lifecycle.LiveData
import app.cell.model.ListItemActionModel
import app.cell.model.ListItemActionType
import theme.AppDimens
import theme.AppTextStyles
import theme.PassengerTheme

@Composable
fun CardListLiveDataScreen(
    liveData: LiveData<List<ListItemActionModel>>,
) {
    val items = liveData.observeAsState(initial = emptyList()).value

    CardList(
        cards = items,
    )
}

@Composable
fun CardList(
    cards: List<ListItemActionModel>,
) {
    LazyColumn(
        modifier = Modifier.padding(
            top = AppDimens.sizeGapLarge,
            bottom = AppDimens.sizeGapMedium
        )
    ) {
        // With key = null, rows are identified by position, so a changed list reuses rows by
        // index. contentType reads cards[it] but then returns null, so every row shares one
        // content type.
        items(
            count = cards.size,
            key = null,
            contentType = { cards[it]; null },
        ) {
            CardItem(
                item = cards[it],
            )
        }
    }
}

@Composable
fun CardItem(
    item: ListItemActionModel,
) {
    val colors = PassengerTheme.colors
    // As an expression this when must be exhaustive, so a new ListItemActionType value will not
    // compile until it is given a tint here.
    val iconTint = when (item.type) {
        ListItemActionType.EDIT -> colors.surfaceVariant

        ListItemActionType.DELETE -> colors.divider
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { item.onClick() }
            .padding(
                horizontal = AppDimens.sizeGapMedium,
                vertical = AppDimens.sizeGapSmall,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            modifier = Modifier.padding(end = AppDimens.sizeGapLarge),
            painter = painterResource(item.icon.resourceId),
            tint = iconTint,
            contentDescription = "",
        )
        Text(
            text = item.text,
            color = colors.onPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTextStyles.neuekaBodyLarge,
        )
    }
}
