/*
 * Drives a ride history screen with upcoming, active and past-ride tabs, each backed by its own
 * list view model and titled with a count once, at construction. selectTab calls onRetry2 on the
 * chosen tab and starts the first fetch for it and its neighbours. Views report readiness through
 * onTabReady, while retry and dismiss requests go to the selected tab and to onDismiss.
 */
package app.history.hilt

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.cell.model.ToolbarModel
import app.history.viewmodel.HistoryListActiveBookingsViewModel
import app.history.viewmodel.HistoryListBookingsViewModel
import app.history.viewmodel.HistoryListUpcomingBookingsViewModel
import app.historylist.page.HistoryListPageViewModel
import app.historylist.page.fetchHistory
import app.ui.decor.getAppString
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.base.BaseViewModel
import domain.DomainScheduleType as ScheduleType
import history.HistoryTabModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RideTabsViewModel(
    application: Application,
    val yourRides: HistoryListBookingsViewModel,
    val upcomingRides: HistoryListUpcomingBookingsViewModel,
    val activeRides: HistoryListActiveBookingsViewModel,
    private val onDismiss: () -> Unit
) : BaseViewModel(application) {

    val tabCount = 2

    val pendingAction = MutableLiveData<ToolbarModel>()

    private val tabs = buildTabs()

    val tabsData = MutableLiveData(tabs)

    val tabSelection = MutableLiveData<Int>()

    var selectedIndex = 0

    /**
     * A set, so repeated ready reports from one tab count once.
     */
    private val readyTabs = LinkedHashSet<Int>()

    /**
     * Tabs whose first fetch was already considered, so selectTab starts it at most once per tab.
     */
    private val loadedTabs = LinkedHashSet<Int>()

    var pendingRefresh = false

    private fun buildTabs(): List<HistoryTabModel<HistoryListPageViewModel>> {
        // Counts are read once, at construction, and a null list gives 0. Because && binds tighter
        // than ||, an item counts if it is not in progress and has a date, or if it is a
        // prebooking.
        val upcoming = upcomingRides.historyItems.value?.count { it.isInProgress == false && it.date != null || it.scheduleType == ScheduleType.PREBOOKING } ?: 0
        val upcomingTitle = getAppString(R.string.history_tabUpcomingRides).appendCount(upcoming)
        val activeRidesCount = activeRides.historyItems.value?.count { it.isInProgress == true } ?: 0
        val activeRidesTitle = getAppString(R.string.history_tabActiveRides).appendCount(activeRidesCount)
        val yourRidesTitle = getAppString(R.string.history_tabYourRides).appendCount(0)

        val tab1 = HistoryTabModel(upcomingTitle, upcomingRides)
        val tab2 = HistoryTabModel(activeRidesTitle, activeRides)
        val tab3 = HistoryTabModel(yourRidesTitle, yourRides)
        return listOf(tab1, tab2, tab3)
    }

    /**
     * For example, a title "Upcoming" with 3 gives "Upcoming (3)", while a count of 0 or an empty
     * title leaves the title unchanged.
     */
    private fun String.appendCount(count: Int) = if (isNotEmpty() && count > 0) "$this ($count)" else this

    fun selectTab(index: Int) {
        selectedIndex = index
        tabsData.value?.get(index)?.viewModel?.onRetry2()
        // The selected tab and its direct neighbours start loading once
        (listOf(index, minOf(index + 1, tabs.size -1), maxOf(0, index - 1))).distinct().forEach { tabIndex ->
            if (!loadedTabs.contains(tabIndex)) {
                loadedTabs += tabIndex
                tabsData.value?.get(tabIndex)?.viewModel?.let { viewModel ->
                    if (viewModel.fetchJob == null) {
                        viewModel.updateState(2)
                        viewModel.items.clear()
                        viewModel.bookings.clear()
                        viewModel.fetchJob = viewModel.viewModelScope.launch(Dispatchers.Default) {
                            viewModel.fetchHistory()
                        }
                    }
                }
            }
        }
    }

    fun onTabReady(tabIndex: Int) {
        readyTabs.add(tabIndex)
        // This holds whenever exactly tabCount indices have reported, so a repeated report runs
        // the block again. If there are active rides and an error state, index 1 (active rides) is
        // posted before state 0 is set.
        if (readyTabs.size == tabCount) {
            val activeRidesCount = activeRides.historyItems.value?.size ?: 0
            val hasError = errorState.value ?: false
            if (activeRidesCount > 0 && hasError) {
                tabSelection.postValue(1)
            }
            updateState(0)
        }
    }

    override fun onRetry2() {
        val index = selectedIndex
        val vm = tabsData.value?.get(index)?.viewModel
        vm?.onRetry2()
    }

    override fun requestDismiss() {
        onDismiss.invoke()
    }
}
