/*
 * Loads the next page of past bookings and turns each booking into a list cell for a
 * HistoryListPageViewModel. FetchHistoryContinuation is a suspend function object whose only step
 * is to call fetchHistory. fetchHistory waits for the currency code, requests the page that
 * follows the cells already loaded, and appends the bookings and their cells to the view model's
 * shared lists. It then publishes a copy of the cells and calls the completion callback on the
 * main thread. Each cell's tap handler finds its booking again by id and sends it to one of the
 * view model's handlers.
 */
package app.historylist.page

import androidx.lifecycle.viewModelScope
import app.bookings.BookingsResult
import app.cell.model.AddressInfoCellModel
import app.history.viewmodel.HistoryListUpcomingBookingsViewModel
import domain.BookingStatus2
import domain.isCancelled
import domain.isCompleted
import domain.isInProgress
import domain.isTerminalStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Page size used to derive the page index from the number of cells already loaded.
 */
private const val HISTORY_BOOKINGS_PAGE_SIZE = 50

/** Fetches the page after the loaded ones, as a coroutine block. */
class FetchHistoryContinuation(
    private val viewModel: HistoryListPageViewModel,
    private val completion: Any? = null
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, and all work runs inside fetchHistory.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.fetchHistory()
    }
}

internal suspend fun HistoryListPageViewModel.fetchHistory() {
    // Waits for the currency code load started in the view model's init, so prices below are
    // formatted with the fetched code.
    currencyCodeJob.join()
    // Integer division picks the next page: for example, 100 loaded cells request page 2.
    when (val result = historyUseCase.getBookings(items.size / HISTORY_BOOKINGS_PAGE_SIZE)) {
        is BookingsResult.Bookings -> {
            // State 3 is used only when this page is empty and no booking was loaded before, and
            // state 0 covers every other success.
            if (result.bookings.isEmpty() && bookings.isEmpty()) {
                updateState(3)
            } else {
                updateState(0)
            }
            // Mutates each booking in place, replacing its addresses with copies whose
            // descriptions are capitalized, while null descriptions stay null.
            val capitalizedBookings = result.bookings.map {
                it.apply {
                    it.pickupAddress?.apply {
                        it.pickupAddress = copy(description = description?.let { d -> textFormatter.capitalize(d) })
                    }
                    it.destinationAddress?.apply {
                        it.destinationAddress = copy(description = description?.let { d -> textFormatter.capitalize(d) })
                    }
                }
            }
            // Bookings must be stored before any cell is tapped, because the tap handler looks up
            // the booking by id in this list.
            bookings.addAll(capitalizedBookings)

            // Add items to list
            val newItems = capitalizedBookings.map {
                // Setup time and dates
                val newItemDate =
                    it.pickupTime?.let { dateTime -> startTimeFormatter.formatDateTime(dateTime) } ?: ""
                // A booking without a pickup time gets empty date and time strings.
                val newItemTime =
                    it.pickupTime?.let { dateTime -> endTimeFormatter.formatDateTime(dateTime) } ?: ""

                // Show booking addresses except completed states
                val bookingStatus = it.status
                // Pickup is null for completed, terminal or cancelled bookings, and otherwise it
                // falls back to an empty string when there is no description.
                val pickup =
                    if (it.isCompleted || (bookingStatus?.isTerminalStatus() == true) || bookingStatus.isCancelled()) {
                        null
                    } else {
                        it.pickupAddress?.description ?: ""
                    }
                val destination = it.destinationAddress?.description

                // Handle price
                val isInProgress = it.isInProgress
                var price = ""

                // Bookings in progress, and bookings with a null or zero total, keep an empty
                // price label.
                if (!isInProgress) {
                    it.pricing?.apply {
                        if (this.totalPrice != null && this.totalPrice != 0.0) {
                            price =
                                this.totalPrice?.let { totalPrice -> priceFormatter.formatPrice(totalPrice, currencyCode) } ?: ""
                        }
                    }
                }
                val status = it.status ?: BookingStatus2.UNKNOWN

                // Null or empty via descriptions are dropped, and a missing via list gives an
                // empty list.
                val vias = it.viaAddresses?.mapNotNull { v -> v.description }?.filter { d -> d.isNotEmpty() } ?: emptyList()

                // The flag is set only for the upcoming-bookings subclass, so other pages never
                // show it.
                val requiresPaymentAuthorization =
                    (it.requiresPaymentAuthorization ?: false) && this is HistoryListUpcomingBookingsViewModel

                // Update item with data from server
                AddressInfoCellModel(
                    id = it.id,
                    time = newItemTime,
                    date = newItemDate,
                    pickup = pickup,
                    subLabel = destination,
                    vias = vias,
                    isInProgress = isInProgress,
                    label = price,
                    status = status,
                    scheduleType = it.scheduleType,
                    requiresPaymentAuthorization = requiresPaymentAuthorization,
                    onItemSelected = { i ->
                        trackOnItemSelected()
                        val itemId = items[i].id
                        if (itemId != null) {
                            // The index i refers to items, so a booking is resolved only if a
                            // cell's id matches a stored booking.
                            bookings
                                .firstOrNull { it.id == itemId }?.apply {
                                    viewModelScope.launch(Dispatchers.IO) {
                                        if (this@apply.isInProgress) {
                                            viewModelScope.launch(Dispatchers.IO) {
                                                // Bookings in progress go to the suspending
                                                // selection handler in a nested IO coroutine.
                                                bookingSelectionHandler(this@apply)
                                            }
                                        } else if (this@apply.isCompleted || (this@apply.status?.isTerminalStatus() == true || this@apply.status.isCancelled())) {
                                            // Finished bookings, meaning completed, terminal or
                                            // cancelled ones, go to onBookingClicked.
                                            onBookingClicked.invoke(this@apply)
                                        } else {
                                            // View booking details for active bookings, or request a retry when payment authorization is required
                                            this@apply.pickupTime?.let {
                                                // Active bookings are handled only when they have a
                                                // pickup time: they request a retry if payment
                                                // authorization is required, and otherwise open the
                                                // booking details.
                                                if (!this@apply.isCompleted) {
                                                    if (this@apply.requiresPaymentAuthorization == true) {
                                                        onRetryRequested.invoke()
                                                    } else {
                                                        onBookingDetailsRequested(this@apply)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                        }
                    }
                )
            }

            items.addAll(newItems)
            // Posts a copy, so observers do not share the mutable list that later pages append to.
            historyItems.postValue(items.toList())

            hasMore = result.isLastPage

            // The completion callback runs on the main thread after success, and also after an
            // error.
            viewModelScope.launch(Dispatchers.Main) {
                completionCallback?.invoke()
            }
        }

        is BookingsResult.Error -> {
            // On error the loaded lists stay as they were, and only the state changes.
            updateState(1)

            viewModelScope.launch(Dispatchers.Main) {
                completionCallback?.invoke()
            }
        }
    }
}
