/*
 * Runs the pickup bottom sheet: a MotionLayout whose header, footer, overlay, toolbar, content and
 * pin slots are filled with Compose content driven by a shared view model. Sheet position moves
 * both ways. Drag progress from the base class sets sheetMode and the motion progress. A
 * transition listener turns the drag value into a BottomSheetState posted on sheetState, and the
 * sheetState observer animates to the matching end state. On first creation the view model is
 * initialized and address state flows are wired up. On restore the saved progress is reapplied and
 * a reset is posted instead. Events from the view model, its sub-models and mainViewModel are
 * observed with viewLifecycleOwner, so they stop when the view is destroyed.
 */
package com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import addressSuggestions.AddressSuggestions
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.base.BaseViewModelActivity
import com.belronex.passengerapp.presentation.base.observeStates
import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.MainBottomSheetState.BottomSheetState
import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.MainBottomSheetState.Screen
import databinding.MainBottomSheetBinding
import app.favourites2.FavouriteActionsViewModel
import fieldmodel.SheetMode
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.cell.model.PickupSearchItemButtonModel
import app.pickup.PickupAddressBottomSheetBase
import app.pickup.PickupAddressFragmentArgs
import app.pickup.PostDestinationHandler
import app.pickup.PostRideStateHandler
import pickup.ResetRequested
import app.ui.decor.getAppString
import theme.PassengerTheme
import app.ui.BannerView
import app.ui.ToolbarText
import app.payment6.showActionButton
import app.ui.showRouteFromStates
import app.util2.Event
import app.addresssearch.pickupAddressState
import app.addresssearch.primaryUiState
import app.addresssearch.secondaryUiState
import app.addresssearch.storeDestinationInputToCache
import app.pickup.configureRating
import app.pickup.onPermissionsResult
import app.pickup.ratingBannerLiveData
import app.pickup.requestQrCodes
import app.pickup.showNewChip

class PickupAddressFragment :
    PickupAddressBottomSheetBase<MainBottomSheetState>(MainBottomSheetState::class.java) {

    /**
     * Assigned in onCreateView. On restore, onBannerOffsetChanged runs before that assignment,
     * which is why it checks isInitialized first.
     */
    lateinit var binding: MainBottomSheetBinding

    /**
     * Must be set before onCreateView runs, because its confirmationState is observed there;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var favouriteActionsViewModel: FavouriteActionsViewModel

    /**
     * Null when the host activity is not a BaseViewModelActivity or the fragment is detached.
     */
    override val snackbarAnchor: View?
        get() = (activity as? BaseViewModelActivity<*>)?.bannerAnchor()

    override val snackbarView: View?
        get() = (activity as? BaseViewModelActivity<*>)?.bannerParent()

    /**
     * Banners are enabled only while the view model's screen is PICKUP.
     */
    override val isBannerEnabled: Boolean
        get() = viewModel.screen == Screen.PICKUP

    override val layoutMode: SheetMode
        get() = viewModel.sheetMode

    /**
     * Last progress reported to onBannerOffsetChanged; it is written to the saved state and read
     * back in onCreateView.
     */
    var bottomSheetExpansionProgress: Float = 0f

    /**
     * Only the exact ends change the mode: 0f gives WRAP and 1f gives EXPANDED. A value such as
     * 0.5f keeps the current mode and only moves the motion layout.
     */
    override fun onBannerOffsetChanged(progress: Float) {
        bottomSheetExpansionProgress = progress
        if (progress == 0f) {
            viewModel.sheetMode = SheetMode.WRAP
        } else if (progress == 1f) {
            viewModel.sheetMode = SheetMode.EXPANDED
        }
        if (::binding.isInitialized) {
            binding.motionLayout.progress = progress
        }
    }

    /**
     * onTransitionChange fires on every frame of a drag, so comparing with the value currently
     * held skips reposting the same state again and again.
     */
    private fun postSheetStateIfChanged(state: BottomSheetState) {
        if (viewModel.sheetState.value != state) {
            viewModel.sheetState.postValue(state)
        }
    }

    override val store get() = requireActivity().viewModelStore

    /**
     * Runs after onCreateView in the fragment lifecycle, so binding is already inflated when the
     * listener is attached.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val motionTransitionListener = object : MotionLayout.TransitionListener {
            override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
            }

            // Reports the sheet state once the drag crosses the threshold for the current mode
            override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, value: Float) {
                // The thresholds give hysteresis. At a drag value of 0.5, WRAP mode reports
                // EXTENDED (0.5 > 0.4), while EXPANDED mode reports COLLAPSED (0.5 < 0.6).
                if (viewModel.sheetMode == SheetMode.WRAP) {
                    if (value > 0.4f) {
                        postSheetStateIfChanged(
                            BottomSheetState.BOTTOMSHEET_EXTENDED)
                    } else {
                        postSheetStateIfChanged(BottomSheetState.BOTTOMSHEET_COLLAPSED)
                    }
                } else if (viewModel.sheetMode == SheetMode.EXPANDED) {
                    if (value < 0.6f) {
                        postSheetStateIfChanged(
                            BottomSheetState.BOTTOMSHEET_COLLAPSED)
                    } else {
                        postSheetStateIfChanged(BottomSheetState.BOTTOMSHEET_EXTENDED)
                    }
                }
            }

            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
            }

            override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {
            }
        }
        binding.motionLayout.addTransitionListener(motionTransitionListener)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The base class's returned view is ignored; binding.root is what this method returns.
        super.onCreateView(inflater, container, savedInstanceState)
        if (savedInstanceState != null) {
            // Falls back to the current field value, initially 0f, when the key is absent.
            bottomSheetExpansionProgress =
                savedInstanceState.getFloat(
                    BOTTOM_SHEET_EXPANSION_PROGRESS,
                    bottomSheetExpansionProgress
                )
            // For example, a restored 1f sets sheetMode to EXPANDED; the motion progress is
            // skipped here because binding is not inflated yet.
            onBannerOffsetChanged(bottomSheetExpansionProgress)
            // LiveData keeps the posted value, so the resetEvent observer registered further down
            // still receives it and calls resetAddressState.
            viewModel.resetEvent.postValue(Event(ResetRequested))
        } else {
            // First-creation path: sets up the search button, rating, address fields and address
            // state flows.
            viewModel.initialize()
            viewModel.searchButton.postValue(
                PickupSearchItemButtonModel(
                    text = viewModel.getAppString(R.string.pickup_screen_label_anonymousEnterDestination),
                    onClick = { viewModel.startDestinationSearch() }
                )
            )
            viewModel.pickupViewModel.configureRating(true)
            viewModel.addressViewModel.clearAll()
            // Backing out of the address input reopens the sheet through launchSheet.
            viewModel.addressViewModel.onNavigateBack = { viewModel.launchSheet() }
            // snapshotFlow emits whenever the Compose state read in the block changes. Collection
            // runs in viewModelScope, so it continues after this view is destroyed and ends only
            // when the view model is cleared.
            snapshotFlow { viewModel.addressViewModel.primaryUiState }
                .onEach { state -> viewModel.updatePrimaryAddressState(state) }
                .launchIn(viewModel.viewModelScope)
            snapshotFlow { viewModel.addressViewModel.secondaryUiState }
                .onEach { state -> viewModel.updateSecondaryAddressState(state) }
                .launchIn(viewModel.viewModelScope)
            // The navigation argument focusedField selects which address field input is shown
            // first.
            val fr by navArgs<PickupAddressFragmentArgs>()
            viewModel.addressViewModel.showFieldInput(fr.focusedField)
        }
        // Inflated with attachToParent false because the fragment returns the root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pickup_address, container, false)
        // Lets LiveData expressions in the layout follow the view lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.bindViews(viewModel)

        // Calling clearFocus on the scroll view drops focus from any focused child, so an input
        // loses focus as soon as the content scrolls.
        binding.scrollView.setOnScrollChangeListener { scrollView, _, _, _, _ ->
            scrollView.clearFocus()
        }

        binding.headerComposeView.setContent {
            PassengerTheme {
                showActionButton(viewModel.searchButton)
            }
        }
        binding.footerComposeView.setContent {
            PassengerTheme {
                showRouteFromStates(
                    viasState = viewModel.routeState,
                    pickupState = viewModel.addressViewModel.pickupAddressState,
                    destinationState = viewModel.destinationState,
                )
            }
        }
        binding.overlayComposeView.setContent {
            PassengerTheme {
                BannerView(
                    modifier = Modifier.padding(bottom = dimensionResource(R.dimen.padding_default)),
                    event = viewModel.pickupViewModel.errorLiveData,
                    onDismiss = { mainViewModel.onSearchCleared() }
                )
            }
        }
        binding.actionComposeView.setContent {
            // title stays null until toolbarModel holds a value, and nothing is drawn until then.
            val title by viewModel.toolbarModel.observeAsState()
            PassengerTheme {
                title?.let { toolbarModel ->
                    ToolbarText(
                        model = toolbarModel,
                    )
                }
            }
        }
        binding.contentComposeView.setContent {
            PassengerTheme {
                AddressSuggestions(addressesLiveData = viewModel.suggestions)
            }
        }
        binding.pinComposeView.setContent {
            PassengerTheme {
                Image(
                    painter = painterResource(id = R.drawable.ic_sheet_pin),
                    contentDescription = null,
                    modifier = Modifier.padding(bottom = 16.dp),
                )
            }
        }

        // transitionToStart animates the motion layout back to its start state.
        viewModel.scrollToTopEvent.observe(viewLifecycleOwner) {
            binding.motionLayout.transitionToStart()
        }

        favouriteActionsViewModel.confirmationState.observe(viewLifecycleOwner) {
            viewModel.onFavouriteActionCompleted()
        }
        binding.headerComposeView.setOnClickListener {
            viewModel.startDestinationSearch()
        }
        // Any delivery banner value collapses the sheet.
        viewModel.pickupViewModel.deliveryBannerLiveData.observe(viewLifecycleOwner) {
            viewModel.setSheetState(BottomSheetState.BOTTOMSHEET_COLLAPSED)
        }
        // the pair-pay banner is drawn on the booking screen's map (it opened the destination search at each refresh)
        viewModel.pickupViewModel.pairPayLiveData.observe(viewLifecycleOwner) {
            // PostDestinationHandler(this) is applied as a function to each non-null value.
            it?.let(PostDestinationHandler(this))
        }
        viewModel.pickupViewModel.ratingBannerLiveData.observe(viewLifecycleOwner) {
            viewModel.reinitPickupViewModel()
        }
        // the delivery banner too
        viewModel.pickupViewModel.deliveryBannerLiveData.observe(viewLifecycleOwner) { chip -> chip?.let(PostRideStateHandler(this)) }

        mainViewModel.refreshEvent.observe(viewLifecycleOwner) {
            viewModel.refresh()
        }
        mainViewModel.pairingChipEvent.observe(viewLifecycleOwner) {
            viewModel.pickupPairingWidgetViewModel.showNewChip(viewModel.getString(R.string.pairing_chip_added_message))
            favouriteActionsViewModel.fetchItems()
        }
        // A pickup result reopens the sheet, refetches favourites and restores the default sheet
        // pin.
        mainViewModel.pickupResultEvent.observe(viewLifecycleOwner) {
            viewModel.launchSheet()
            favouriteActionsViewModel.fetchItems()
            binding.pinComposeView.setContent {
                PassengerTheme {
                    Image(
                        painter = painterResource(id = R.drawable.ic_sheet_pin),
                        contentDescription = null,
                        modifier = Modifier.padding(bottom = 16.dp),
                    )
                }
            }
        }
        // Only a selection with a coordinate swaps in the tinted pickup icon and scrolls the
        // content to the top. A null coordinate leaves the pin and scroll position unchanged.
        mainViewModel.addressSelectedEvent.observe(viewLifecycleOwner) {
            val pickupLatLng = it.coordinate
            if (pickupLatLng != null) {
                binding.pinComposeView.setContent {
                    PassengerTheme {
                        Image(
                            painter = painterResource(id = R.drawable.ic_pickup),
                            contentDescription = null,
                            colorFilter = ColorFilter.tint(MaterialTheme.colors.primaryVariant),
                            modifier = Modifier
                                .padding(bottom = 16.dp)
                                .navigationBarsPadding()
                        )
                    }
                }
                binding.scrollView.scrollTo(0, 0)
            }
        }
        viewModel.pickupViewModel.toastEvent.observe(
            viewLifecycleOwner,
            BannerMessageObserver()
        )
        viewModel.pickupViewModel.observeStates(requireContext(), viewLifecycleOwner)
        viewModel.resetEvent.observe(viewLifecycleOwner) {
            viewModel.resetAddressState()
        }
        viewModel.resultCompleteEvent.observe(viewLifecycleOwner) {
            viewModel.addressViewModel.storeDestinationInputToCache()
        }
        // The mode is set before the 400 ms transition starts, so onTransitionChange judges the
        // animation by the new mode's threshold. Any other state is ignored.
        viewModel.sheetState.observe(viewLifecycleOwner) { state ->
            when (state) {
                BottomSheetState.BOTTOMSHEET_COLLAPSED -> {
                    viewModel.sheetMode = SheetMode.WRAP
                    binding.motionLayout.transitionToState(R.id.collapsed, 400)
                    viewModel.pairPayViewModel.requestQrCodes(userExtraVisible = true)
                }
                BottomSheetState.BOTTOMSHEET_EXTENDED -> {
                    viewModel.sheetMode = SheetMode.EXPANDED
                    binding.motionLayout.transitionToState(R.id.extended, 400)
                }
                else -> Unit
            }
        }
        return binding.root
    }

    companion object {
        /**
         * Bundle key shared by onSaveInstanceState and onCreateView.
         */
        private const val BOTTOM_SHEET_EXPANSION_PROGRESS = "BOTTOM_SHEET_EXPANSION_PROGRESS"
    }

    /**
     * Clears the pending values on mainViewModel before the view is torn down. Because postValue
     * is used, the nulls are delivered later on the main thread.
     */
    override fun onDestroyView() {
        mainViewModel.pendingPickup.postValue(null)
        mainViewModel.pendingResult.postValue(null)
        mainViewModel.pendingAddress.postValue(null)
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the permission result on to the pickup view model after the base class has
        // handled it.
        viewModel.pickupViewModel.onPermissionsResult()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes on every resume, in addition to each mainViewModel refreshEvent.
        viewModel.refresh()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stored so that onCreateView can reapply the same sheet position after recreation.
        outState.putFloat(BOTTOM_SHEET_EXPANSION_PROGRESS, bottomSheetExpansionProgress)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the base onViewCreated and removes every bannerState observer registered with
        // this view's lifecycle owner.
        viewModel.bannerState.removeObservers(viewLifecycleOwner)
    }
}
