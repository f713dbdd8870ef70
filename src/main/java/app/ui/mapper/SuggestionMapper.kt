/*
 * Converts address autocomplete models into items for the address search list: section headers,
 * suggestions, recents, favourites and add-favourite prompts. toListItem picks the case by model
 * subtype. Every address row goes through createSuggestionItem, which ties the click callbacks to
 * the row id. SuggestionMapper only forwards to toListItem. Strings are resolved through the
 * Application each time an item is mapped, and no state is kept.
 */
package app.ui.mapper

import android.app.Application
import androidx.annotation.DrawableRes
import app.address2.AddressAutoCompleteAddFavourite
import app.address2.AddressAutoCompleteFavourite
import app.address2.AddressAutoCompleteHeader
import app.address2.AddressAutoCompleteItem
import app.address2.AddressAutoCompleteRecent
import app.address2.AddressAutoCompleteSuggestion
import autocomplete.AutoCompleteHeaderType
import cellmodel.CellModel
import cellmodel.HeaderCellModel
import cellmodel.IconModel
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.fleetcars.R
import listitem.AutoCompleteCellItem
import listitem.AutoCompleteHeaderItem
import listitem.AutoCompleteListItem
import listitem.SearchActionType
import java.util.UUID

/**
 * Returns null for any subtype not handled here, so callers must drop null results. Suggestions
 * and recents show the address description with a map pin and no more-action icon. Favourites show
 * their display name over the address with a bookmark and get onSuggestionMoreActionItem, so only
 * favourite rows can carry an end icon.
 */
fun toListItem(
    application: Application,
    model: AddressAutoCompleteItem,
    onSuggestionItem: (String) -> Unit,
    onFavouriteActionItem: (DomainFavouriteType) -> Unit,
    onSuggestionMoreActionItem: ((String) -> Unit)?
): AutoCompleteListItem? {
    return when (model) {
        is AddressAutoCompleteHeader -> {
            // Each header type maps to its own localized title.
            val title = when (model.type) {
                AutoCompleteHeaderType.SUGGESTIONS -> application.getString(R.string.addresses_screen_label_suggestions)
                AutoCompleteHeaderType.RECENTS -> application.getString(R.string.recents_label)
                AutoCompleteHeaderType.FAVOURITES -> application.getString(R.string.favourites_label)
            }
            AutoCompleteHeaderItem(HeaderCellModel(title, null))
        }
        is AddressAutoCompleteSuggestion -> {
            createSuggestionItem(
                model.id,
                R.drawable.ic_map_pin,
                model.address.description,
                null,
                onSuggestionItem,
                null
            )
        }
        is AddressAutoCompleteFavourite -> {
            val favourite = model.favourite
            val favouriteAddress = favourite.address
            // HOME and WORK use fixed localized names and ignore favourite.name; only CUSTOM shows
            // favourite.name.
            val favouriteDisplayName: String? = when (favourite.type) {
                DomainFavouriteType.HOME -> application.getString(R.string.favourite_display_name_home)
                DomainFavouriteType.WORK -> application.getString(R.string.favourite_display_name_work)
                DomainFavouriteType.CUSTOM -> {
                    favourite.name
                }
            }

            createSuggestionItem(
                model.id,
                R.drawable.ic_bookmark,
                favouriteDisplayName,
                favouriteAddress.description,
                onSuggestionItem,
                onSuggestionMoreActionItem
            )
        }
        is AddressAutoCompleteRecent -> {
            createSuggestionItem(
                model.id,
                R.drawable.ic_map_pin,
                model.recent.address.description,
                null,
                onSuggestionItem,
                null
            )
        }
        is AddressAutoCompleteAddFavourite -> {
            // The prompt text depends on the type: HOME and WORK get a title and a subtitle, while
            // CUSTOM gets a title only.
            val title = when (model.type) {
                DomainFavouriteType.HOME -> application.getString(R.string.favourite_empty_state_title_home)
                DomainFavouriteType.WORK -> application.getString(R.string.favourite_empty_state_title_work)
                DomainFavouriteType.CUSTOM -> application.getString(R.string.add_favourite_pick_destination_label)
            }
            val subtitle = when (model.type) {
                DomainFavouriteType.HOME -> application.getString(R.string.favourite_empty_state_subtitle_home)
                DomainFavouriteType.WORK -> application.getString(R.string.favourite_empty_state_subtitle_work)
                DomainFavouriteType.CUSTOM -> null
            }
            // HOME and WORK share ADD_PRESET; only CUSTOM uses ADD_CUSTOM.
            val actionType = when (model.type) {
                DomainFavouriteType.HOME, DomainFavouriteType.WORK -> SearchActionType.ADD_PRESET
                DomainFavouriteType.CUSTOM -> SearchActionType.ADD_CUSTOM
            }
            val cellModel = CellModel(
                title = title,
                subtitle = subtitle,
                startIcon = IconModel(R.drawable.ic_plus_circle),
                onClick = {
                    onFavouriteActionItem(model.type)
                }
            )
            // The id is a new random UUID on each call, so the same prompt gets a different id
            // every time the list is mapped. The click reports the favourite type, not this id.
            AutoCompleteCellItem(UUID.randomUUID().toString(), cellModel, actionType)
        }
        else -> null
    }
}

/**
 * Builds an address row whose row click and more-action click both report itemId, with the action
 * type always set to SearchActionType.ADDRESS.
 */
fun createSuggestionItem(
    itemId: String,
    @DrawableRes icon: Int,
    title: String?,
    subtitle: String?,
    onSuggestionItem: (String) -> Unit,
    onMoreActionItem: ((String) -> Unit)?
): AutoCompleteCellItem {
    // The more-action end icon appears only when a callback is given; with null the row has no end
    // icon.
    val moreActionIcon = if (onMoreActionItem != null) {
        IconModel(
            R.drawable.ic_more_vertical,
            onClick = {
                onMoreActionItem(itemId)
            }
        )
    } else {
        null
    }

    val cellModel = CellModel(
        title = title,
        subtitle = subtitle,
        startIcon = IconModel(icon),
        endIcon = moreActionIcon,
        onClick = {
            onSuggestionItem(itemId)
        }
    )
    return AutoCompleteCellItem(itemId, cellModel, SearchActionType.ADDRESS)
}

/**
 * Both overloads pass their arguments to toListItem in the same order. The second takes selectedId
 * but does not pass it on, so both give the same item for the same inputs.
 */
object SuggestionMapper {
    fun map(
        application: Application,
        model: AddressAutoCompleteItem,
        onSuggestionItem: (String) -> Unit,
        onFavouriteActionItem: (DomainFavouriteType) -> Unit,
        onSuggestionMoreActionItem: ((String) -> Unit)?,
    ): AutoCompleteListItem? =
        toListItem(application, model, onSuggestionItem, onFavouriteActionItem, onSuggestionMoreActionItem)

    /** The address-search screen's form: the selected row needs no mark of its own in these list items. */
    fun map(
        application: Application,
        selectedId: String?,
        item: AddressAutoCompleteItem,
        onItemSelected: (String) -> Unit,
        onAddFavourite: (DomainFavouriteType) -> Unit,
        onActionsSelected: ((String) -> Unit)?,
    ): AutoCompleteListItem? =
        toListItem(application, item, onItemSelected, onAddFavourite, onActionsSelected)
}
