/*
 * Rebuilds the menu's item list for the view model. It starts three concurrent lookups for login
 * state, the tracker's remote flag and a link. It then adds the fixed entries in display order,
 * awaiting each lookup only where its item needs the value. Last, it publishes a copy of the list
 * into the menu state. The shared mutable list is cleared first, so each call replaces the entries
 * instead of appending to them.
 */
package app.menu

import app.menu2.MenuItemModel
import com.belronex.fleetcars.R
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import result.Outcome

internal suspend fun MenuViewModel.initMenuItems() {
    // coroutineScope makes the lookups below children of this call, so a failure in one cancels
    // the others and the call returns only after all of them finish.
    coroutineScope {
        // Cleared before rebuilding, because without this a repeated refresh would duplicate every
        // entry.
        menuItemsList.clear()

        // True only when the login state read is a success outcome.
        val showPromocodes = async {
            when (loginStateFlow.read()) {
                is Outcome.SuccessOutcome -> true
                is Outcome.ErrorOutcome -> false
            }
        }

        val showTips = async { !tracker.isRemoteEnabled() }

        // A success outcome's data is taken as the link, while an error yields null, which later
        // drops the entry.
        val driverWithUsLink = async {
            when (val result = tracker.getCurrencyCodeOrDefault()) {
                is Outcome.SuccessOutcome -> result.data as String
                is Outcome.ErrorOutcome -> null
            }
        }

        // Read once here, so the history badge shows the state at build time until the next
        // rebuild.
        val isLiveLocationNotSharingState = liveLocationSharingState

        menuItemsList.add(
            MenuItemModel(
                icon = R.drawable.ic_menu_history,
                text = R.string.menu_screen_button_history,
                badge = isLiveLocationNotSharingState,
                onClick = { navigator.openBookings() }
            )
        )

        menuItemsList.add(
            MenuItemModel(
                icon = R.drawable.ic_menu_payments,
                text = R.string.menu_screen_button_paymentMethods,
                onClick = { navigator.openPaymentMethods() }
            )
        )

        // Tips and promo codes are always listed; the awaited flag sets their visibility
        menuItemsList.add(
            MenuItemModel(
                icon = R.drawable.ic_menu_tips,
                text = R.string.menu_screen_button_tip,
                isVisible = showTips.await(),
                onClick = { navigator.openTips() }
            )
        )

        menuItemsList.add(
            MenuItemModel(
                icon = R.drawable.ic_menu_promo,
                text = R.string.menu_screen_button_promo_codes,
                isVisible = showPromocodes.await(),
                onClick = { navigator.openPromoCodes() }
            )
        )

        menuItemsList.add(
            MenuItemModel(
                icon = R.drawable.ic_menu_favourite,
                text = R.string.menu_screen_button_favourites,
                onClick = { navigator.openFavourites() }
            )
        )

        // Added only for a non-null, non-empty link, and placed between favourites and call, so
        // without a link the list has one fewer entry.
        driverWithUsLink.await()?.let { link ->
            if (link.isNotEmpty()) {
                menuItemsList.add(
                    MenuItemModel(
                        icon = R.drawable.ic_drive_with_us,
                        text = R.string.menu_screen_button_drive_with_us,
                        onClick = { navigator.openDriveWithUs(link) }
                    )
                )
            }
        }

        menuItemsList.add(
            MenuItemModel(
                icon = R.drawable.ic_menu_call,
                text = R.string.menu_screen_button_call,
                onClick = OpenSupportAction(this@initMenuItems)
            )
        )

        menuItemsList.add(
            MenuItemModel(
                icon = R.drawable.ic_menu_faq,
                text = R.string.faq_menu_entry,
                onClick = { navigator.openFaq() }
            )
        )

        menuItemsList.add(
            MenuItemModel(
                icon = R.drawable.ic_menu_about,
                text = R.string.menu_screen_button_about,
                onClick = { navigator.openAbout() }
            )
        )

        menuItemsList.add(
            MenuItemModel(
                icon = R.drawable.ic_map_pin,
                text = R.string.menu_screen_button_location_sharing,
                onClick = ShowLiveLocationSheetAction(this@initMenuItems)
            )
        )

        // toList copies the list, so the published state is not changed by the next clear and
        // rebuild.
        menuState.update {
            it.copy(
                menuItems = menuItemsList.toList(),
            )
        }
    }
}
