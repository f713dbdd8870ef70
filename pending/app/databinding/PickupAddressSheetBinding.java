/*
 * Binds a MainBottomSheetState to a bottom-sheet layout by turning the state's LiveData values
 * into visibility changes on its spaces, scroll view, containers, progress bar, image and Compose
 * views. Change handlers reached through X set bits 0x1 to 0x40 in dirtyFlags, bindViews sets 0x80
 * and U sets 0x100. Q takes and clears those bits under the lock, then recomputes only the values
 * whose inputs are dirty. It reads loading, error, empty, show-suggestions and the suggestion list
 * from the state's address view model, and the screen and position from the state itself. Two
 * included bindings, from slots 10 and 11, get the same view model and lifecycle owner.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.d0_2;
import androidx.lifecycle.m0_2;

import app.addresssearch.AddressViewModel;
import app.suggestions.AddressSuggestion;
import com.belronex.fleetcars.R;
import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.MainBottomSheetState;
import i4.g_2;

import java.util.List;

public final class PickupAddressSheetBinding extends MainBottomSheetBindingBase {

    public static final g_2.d_2 includes;
    /**
     * Maps seven view ids to slots 12 to 18, above the slots the include table uses; slots 12 to
     * 15 reach the base constructor and 16 to 18 are read into locals.
     */
    public static final SparseIntArray viewsWithIds;
    /**
     * Every bit is set at first; the constructor's call to U replaces this with 0x100 before any Q
     * pass.
     */
    public long dirtyFlags = -1L;
    /**
     * Read from slot 10; U, T, b0 and Q all pass on to it, so it follows this binding's
     * invalidation, pending check, lifecycle owner and view model.
     */
    public final GenericErrorBindingBase mboundView10;
    public final LayoutAddressListEmptyBindingBase mboundView11;

    static {
        g_2.d_2 includedLayouts = new g_2.d_2(19);
        includes = includedLayouts;
        // Index 5 is paired with generic_error in slot 10 and index 6 below with
        // layout_address_list_empty in slot 11; the constructor reads those slots back as
        // mboundView10 and mboundView11.
        includedLayouts.a(
                5,
                new String[] {"generic_error"},
                new int[] {10},
                new int[] {R.layout.generic_error});
        includedLayouts.a(
                6,
                new String[] {"layout_address_list_empty"},
                new int[] {11},
                new int[] {R.layout.layout_address_list_empty});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.fragment_pickup_address_toolbar, 12);
        sparseIntArray.put(R.id.fragment_pickup_address_info_banner, 13);
        sparseIntArray.put(R.id.fragment_pickup_address_destination_button, 14);
        sparseIntArray.put(R.id.fragment_pickup_address_fields, 15);
        sparseIntArray.put(R.id.fragment_pickup_address_start_space, 16);
        sparseIntArray.put(R.id.fragment_pickup_address_end_space, 17);
        sparseIntArray.put(R.id.fragment_pickup_address_suggestion_space, 18);
    }

    public PickupAddressSheetBinding(i4.c_2 bindingComponent, View view) {
        // 19 matches the size given to includes and covers the highest slot, 18, in viewsWithIds,
        // so indices 0 to 18 exist in bindings.
        this(bindingComponent, view, g_2.W(bindingComponent, view, 19, includes, viewsWithIds));
    }

    private PickupAddressSheetBinding(i4.c_2 bindingComponent, View view, Object[] bindings) {
        super(
                bindingComponent,
                view,
                (Space) bindings[8],
                (Space) bindings[7],
                (ComposeView) bindings[14],
                (NestedScrollView) bindings[1],
                (FrameLayout) bindings[6],
                (FrameLayout) bindings[5],
                (ComposeView) bindings[2],
                (ComposeView) bindings[15],
                (ComposeView) bindings[13],
                (MotionLayout) bindings[0],
                (ProgressBar) bindings[4],
                (ImageView) bindings[9],
                (ComposeView) bindings[3],
                (ComposeView) bindings[12]);
        Space space = (Space) bindings[17];
        Space space2 = (Space) bindings[16];
        Space space3 = (Space) bindings[18];
        // Clears the plain tag on ten of the base's views; keyed tags, like the one set on the
        // root below, are held apart by View and stay untouched.
        this.spaceStart.setTag(null);
        this.spaceHeader.setTag(null);
        this.scrollView.setTag(null);
        this.containerLayout.setTag(null);
        this.secondaryContainer.setTag(null);
        this.contentComposeView.setTag(null);
        this.motionLayout.setTag(null);
        this.progressBar.setTag(null);
        this.imageView.setTag(null);
        this.pinComposeView.setTag(null);
        this.mboundView10 = (GenericErrorBindingBase) bindings[10];
        if (this.mboundView10 != null) {
            this.mboundView10.I = this;
        }
        this.mboundView11 = (LayoutAddressListEmptyBindingBase) bindings[11];
        if (this.mboundView11 != null) {
            this.mboundView11.I = this;
        }
        // Stored under the dataBinding key so the root view can be mapped back to this binding.
        view.setTag(R.id.dataBinding, this);
        // U sets the full-rebind bit, so the first Q pass writes every view.
        U();
    }

    /**
     * Applies dirty state to the views. Each value is recomputed only when one of its inputs' bits
     * is set, and each view is written only under the same mask used to compute its value.
     * Intermediate results are ORed in as bits from 0x200 up, which no low mask tests, so they
     * never change which views are written; they only gate the lazy reads of screenState, the
     * suggestion list and empty further down.
     */
    @Override
    public final void Q() {
        // Bits 0x1-0x40 mark the observed LiveData fields, 0x80 a new state and 0x100 a full rebind.
        long flags;
        // Taking and clearing the bits together under the lock means a change flagged by another
        // thread after this point stays set for the next pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MainBottomSheetState state = this.bottomSheetState;
        AddressViewModel addressViewModel;
        boolean loading;
        boolean showSuggestions;
        boolean error;
        m0_2<Boolean> emptyLiveData;
        Boolean emptyValue;
        boolean empty;
        long emptyFalseFlag;
        int collapsedVisibility;
        int extendedVisibility;
        // 0x1ff covers all nine low bits; with none set, every value keeps its default and no
        // visibility is written.
        if ((0x1ffL & flags) != 0L) {
            // 0x1ef is every low bit except 0x10, the position bit, which only the position block
            // below needs.
            if ((flags & 0x1efL) != 0L) {
                if (state != null) {
                    addressViewModel = state.addressViewModel;
                } else {
                    addressViewModel = null;
                }
                // 0x185 is full rebind, new state, screen (0x4) and loading (0x1): the inputs of
                // the progress bar's visibility.
                long loadingFlags = flags & 0x185L;
                if (loadingFlags != 0L) {
                    m0_2<Boolean> loadingLiveData;
                    if (addressViewModel != null) {
                        loadingLiveData = addressViewModel.loading;
                    } else {
                        loadingLiveData = null;
                    }
                    // The first argument is the same number as the X case that sets this input's
                    // bit, here 0 for 0x1; the other c0 calls pair 1 to 6 with their cases the
                    // same way.
                    c0(0, loadingLiveData);
                    loading = g_2.a0(loadingLiveData != null ? loadingLiveData.getValue() : null);
                    if (loadingFlags != 0L) {
                        // 65536 (0x10000) records loading as true, which later makes screenState
                        // be read at the 0x100010000 test; 32768 records false.
                        flags |= loading ? 65536L : 32768L;
                    }
                } else {
                    loading = false;
                }
                // 0x18e adds the show-suggestions (0x2), screen (0x4) and suggestion-list (0x8)
                // bits to the two state bits.
                long showSuggestionsFlags = flags & 0x18eL;
                if (showSuggestionsFlags != 0L) {
                    m0_2<Boolean> showSuggestionsLiveData;
                    if (addressViewModel != null) {
                        showSuggestionsLiveData = addressViewModel.showSuggestions;
                    } else {
                        showSuggestionsLiveData = null;
                    }
                    c0(1, showSuggestionsLiveData);
                    showSuggestions = g_2.a0(
                            showSuggestionsLiveData != null ? showSuggestionsLiveData.getValue() : null);
                    if (showSuggestionsFlags != 0L) {
                        if (showSuggestions) {
                            // 0x400000000 records show-suggestions as true and is the only thing
                            // that makes the suggestion list be read below.
                            flags |= 0x400000000L;
                        } else {
                            flags |= 0x200000000L;
                        }
                    }
                } else {
                    showSuggestions = false;
                }
                // 0x1e4 covers error (0x20), empty (0x40) and screen (0x4) with the state bits,
                // the inputs of the scroll view's visibility.
                long errorFlags = flags & 0x1e4L;
                if (errorFlags != 0L) {
                    m0_2<Boolean> errorLiveData;
                    if (addressViewModel != null) {
                        errorLiveData = addressViewModel.error;
                    } else {
                        errorLiveData = null;
                    }
                    c0(5, errorLiveData);
                    error = g_2.a0(errorLiveData != null ? errorLiveData.getValue() : null);
                    if (errorFlags != 0L) {
                        // 0x1000 marks error true; 0x800 marks it false, which triggers a second
                        // read of empty further down, since error-or-empty then depends on empty.
                        if (error) {
                            flags |= 0x1000L;
                        } else {
                            flags |= 0x800L;
                        }
                    }
                    // 0x1a4 leaves out the empty bit because only error and screen decide the
                    // secondary container; error true adds 0x100000000 so screenState is read.
                    if ((flags & 0x1a4L) != 0L) {
                        flags |= error ? 4294967296L : 2147483648L;
                    }
                } else {
                    error = false;
                }
                // 0x1c4 is empty, screen and the state bits, the inputs of the container layout's
                // visibility.
                long emptyFlags = flags & 0x1c4L;
                if (emptyFlags != 0L) {
                    if (addressViewModel != null) {
                        emptyLiveData = addressViewModel.empty;
                    } else {
                        emptyLiveData = null;
                    }
                    c0(6, emptyLiveData);
                    if (emptyLiveData != null) {
                        emptyValue = emptyLiveData.getValue();
                    } else {
                        emptyValue = null;
                    }
                    empty = g_2.a0(emptyValue);
                    if (emptyFlags != 0L) {
                        // Empty true adds 0x4000000, one of the bits that make screenState be read
                        // at the 0x4404000 test; false adds 0x2000000, the value held in
                        // emptyFalseFlag.
                        if (empty) {
                            flags |= 0x4000000L;
                            emptyFalseFlag = 33554432L;
                        } else {
                            emptyFalseFlag = 33554432L;
                            flags |= 0x2000000L;
                        }
                    } else {
                        emptyFalseFlag = 33554432L;
                    }
                } else {
                    emptyFalseFlag = 33554432L;
                    emptyLiveData = null;
                    emptyValue = null;
                    empty = false;
                }
            } else {
                emptyFalseFlag = 33554432L;
                addressViewModel = null;
                loading = false;
                error = false;
                showSuggestions = false;
                emptyLiveData = null;
                emptyValue = null;
                empty = false;
            }
            // 0x190 is position (0x10) plus the state bits; only the two Compose views written
            // under the same mask depend on it.
            long positionFlags = flags & 0x190L;
            if (positionFlags != 0L) {
                m0_2<MainBottomSheetState.Position> positionLiveData;
                if (state != null) {
                    positionLiveData = state.bottomSheetPosition;
                } else {
                    positionLiveData = null;
                }
                c0(4, positionLiveData);
                MainBottomSheetState.Position position;
                if (positionLiveData != null) {
                    position = positionLiveData.getValue();
                } else {
                    position = null;
                }
                // 0 and 8 below are View.VISIBLE and View.GONE: collapsed shows
                // contentComposeView, extended shows pinComposeView, and any other or null
                // position hides both.
                boolean collapsed = position == MainBottomSheetState.Position.BOTTOMSHEET_COLLAPSED;
                boolean extended = position == MainBottomSheetState.Position.BOTTOMSHEET_EXTENDED;
                if (positionFlags != 0L) {
                    flags |= collapsed ? 1073741824L : 536870912L;
                }
                if ((flags & 0x190L) != 0L) {
                    flags |= extended ? 1048576L : 524288L;
                }
                collapsedVisibility = collapsed ? 0 : 8;
                if (!extended) {
                    extendedVisibility = 8;
                } else {
                    extendedVisibility = 0;
                }
            } else {
                // These zeros are never applied, because the write at the end uses the same 0x190
                // test.
                collapsedVisibility = 0;
                extendedVisibility = 0;
            }
        } else {
            emptyFalseFlag = 33554432L;
            addressViewModel = null;
            loading = false;
            collapsedVisibility = 0;
            error = false;
            showSuggestions = false;
            emptyLiveData = null;
            emptyValue = null;
            extendedVisibility = 0;
            empty = false;
        }
        m0_2<MainBottomSheetState.Screen> screenLiveData;
        MainBottomSheetState.Screen screen;
        boolean addressScreen;
        // 0x10000 is loading true and 0x100000000 is error true; screenState is read only when one
        // of them holds, and otherwise addressScreen stays false, which keeps progress and error
        // hidden.
        if ((0x100010000L & flags) != 0L) {
            if (state != null) {
                screenLiveData = state.screenState;
            } else {
                screenLiveData = null;
            }
            c0(2, screenLiveData);
            if (screenLiveData != null) {
                screen = screenLiveData.getValue();
            } else {
                screen = null;
            }
            addressScreen = screen == MainBottomSheetState.Screen.ADDRESS;
        } else {
            addressScreen = false;
            screenLiveData = null;
            screen = null;
        }
        boolean hasSuggestions;
        // Read only when show-suggestions was true; a null list counts as size 0, so
        // hasSuggestions means at least one entry.
        if ((flags & 0x400000000L) != 0L) {
            m0_2<List<AddressSuggestion>> suggestionsLiveData;
            if (addressViewModel != null) {
                suggestionsLiveData = addressViewModel.suggestions;
            } else {
                suggestionsLiveData = null;
            }
            c0(3, suggestionsLiveData);
            List<AddressSuggestion> suggestions;
            if (suggestionsLiveData != null) {
                suggestions = suggestionsLiveData.getValue();
            } else {
                suggestions = null;
            }
            hasSuggestions = (suggestions != null ? suggestions.size() : 0) > 0;
        } else {
            hasSuggestions = false;
        }
        // 0x800 means error was false, so error-or-empty depends on empty; it is read again here,
        // falling back to the earlier value when there is no LiveData.
        if ((flags & 0x800L) != 0L) {
            if (addressViewModel != null) {
                emptyLiveData = addressViewModel.empty;
            }
            c0(6, emptyLiveData);
            empty = g_2.a0(emptyLiveData != null ? emptyLiveData.getValue() : emptyValue);
            if ((flags & 0x1c4L) != 0L) {
                flags |= empty ? 67108864L : emptyFalseFlag;
            }
        }
        // Error alone settles the result, otherwise empty decides; 0x4000 records true and is one
        // of the bits that trigger the screenState read below.
        long errorOrEmptyFlags = flags & 0x1e4L;
        boolean errorOrEmpty;
        if (errorOrEmptyFlags != 0L) {
            if (error) {
                errorOrEmpty = true;
            } else {
                errorOrEmpty = empty;
            }
            if (errorOrEmptyFlags != 0L) {
                flags |= errorOrEmpty ? 16384L : 8192L;
            }
        } else {
            errorOrEmpty = false;
        }
        long progressFlags = flags & 0x185L;
        int progressVisibility;
        if (progressFlags != 0L) {
            // Visible only when loading is true on the ADDRESS screen; loading true on any other
            // screen gives GONE.
            boolean showProgress = loading ? addressScreen : false;
            if (progressFlags != 0L) {
                flags |= showProgress ? 68719476736L : 34359738368L;
            }
            if (!showProgress) {
                progressVisibility = 8;
            } else {
                progressVisibility = 0;
            }
        } else {
            progressVisibility = 0;
        }
        long errorViewFlags = flags & 0x1a4L;
        int errorVisibility;
        if (errorViewFlags != 0L) {
            // Same rule for the secondary container: error true on the ADDRESS screen.
            boolean showError = error ? addressScreen : false;
            if (errorViewFlags != 0L) {
                flags |= showError ? 1024L : 512L;
            }
            if (!showError) {
                errorVisibility = 8;
            } else {
                errorVisibility = 0;
            }
        } else {
            errorVisibility = 0;
        }
        long suggestionsFlags = flags & 0x18eL;
        if (suggestionsFlags != 0L) {
            // Clearing hasSuggestions when show-suggestions is false means the views need both the
            // flag and a non-empty list; 0x400000 records true for the screenState test.
            if (!showSuggestions) {
                hasSuggestions = false;
            }
            if (suggestionsFlags != 0L) {
                flags |= hasSuggestions ? 4194304L : 2097152L;
            }
        } else {
            hasSuggestions = false;
        }
        // 0x4404000 is empty true, hasSuggestions true or error-or-empty true; each needs the
        // screen, so it is read here, falling back to the earlier value when there is no LiveData.
        if ((0x4404000L & flags) != 0L) {
            if (state != null) {
                screenLiveData = state.screenState;
            }
            c0(2, screenLiveData);
            addressScreen = (screenLiveData != null ? screenLiveData.getValue() : screen)
                    == MainBottomSheetState.Screen.ADDRESS;
        }
        long scrollFlags = flags & 0x1e4L;
        int scrollVisibility;
        if (scrollFlags != 0L) {
            // The scroll view works the other way round: GONE when error or empty holds on the
            // ADDRESS screen, VISIBLE otherwise.
            boolean hideScroll = errorOrEmpty ? addressScreen : false;
            if (scrollFlags != 0L) {
                flags |= hideScroll ? 268435456L : 134217728L;
            }
            if (hideScroll) {
                scrollVisibility = 8;
            } else {
                scrollVisibility = 0;
            }
        } else {
            scrollVisibility = 0;
        }
        long suggestionViewsFlags = flags & 0x18eL;
        int suggestionsVisibility;
        if (suggestionViewsFlags != 0L) {
            // Example: show-suggestions true with three entries on the ADDRESS screen gives
            // VISIBLE; with an empty list it gives GONE.
            boolean showSuggestionViews = hasSuggestions ? addressScreen : false;
            if (suggestionViewsFlags != 0L) {
                flags |= showSuggestionViews ? 262144L : 131072L;
            }
            if (!showSuggestionViews) {
                suggestionsVisibility = 8;
            } else {
                suggestionsVisibility = 0;
            }
        } else {
            suggestionsVisibility = 0;
        }
        long emptyViewFlags = flags & 0x1c4L;
        int emptyVisibility;
        if (emptyViewFlags != 0L) {
            // addressScreen is reused as the result, so the container is VISIBLE only when empty
            // is true on the ADDRESS screen; nothing reads addressScreen after this.
            if (!empty) {
                addressScreen = false;
            }
            if (emptyViewFlags != 0L) {
                flags |= addressScreen ? 16777216L : 8388608L;
            }
            if (!addressScreen) {
                emptyVisibility = 8;
            } else {
                emptyVisibility = 0;
            }
        } else {
            emptyVisibility = 0;
        }
        // Each write uses the mask its value was computed under, so a view changes only when one
        // of its inputs, a new state or a full rebind was flagged.
        if ((flags & 0x18eL) != 0L) {
            this.spaceStart.setVisibility(suggestionsVisibility);
            this.spaceHeader.setVisibility(suggestionsVisibility);
            this.imageView.setVisibility(suggestionsVisibility);
        }
        if ((flags & 0x1e4L) != 0L) {
            this.scrollView.setVisibility(scrollVisibility);
        }
        if ((flags & 0x1c4L) != 0L) {
            this.containerLayout.setVisibility(emptyVisibility);
        }
        if ((flags & 0x1a4L) != 0L) {
            this.secondaryContainer.setVisibility(errorVisibility);
        }
        if ((flags & 0x190L) != 0L) {
            this.contentComposeView.setVisibility(collapsedVisibility);
            this.pinComposeView.setVisibility(extendedVisibility);
        }
        if ((flags & 0x185L) != 0L) {
            this.progressBar.setVisibility(progressVisibility);
        }
        // 0x180 means the view model reaches the included bindings only on a new state or a full
        // rebind, not on LiveData changes; it is null when state is null.
        if ((flags & 0x180L) != 0L) {
            this.mboundView10.setViewModel(addressViewModel);
            this.mboundView11.setViewModel(addressViewModel);
        }
        // R is called on both included bindings on every pass, whatever flags were set.
        this.mboundView10.R();
        this.mboundView11.R();
    }

    /**
     * Pending when this binding has any dirty bit or either included binding's T reports true; the
     * own flags are checked first, under the lock.
     */
    @Override
    public final boolean T() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.mboundView10.T()) {
            return true;
        }
        if (this.mboundView11.T()) {
            return true;
        }
        return false;
    }

    /**
     * Sets only 0x100, a bit every mask in Q includes, so the next pass recomputes and writes
     * every view; the included bindings get U as well before Z.
     */
    @Override
    public final void U() {
        synchronized (this) {
            this.dirtyFlags = 256L;
        }
        this.mboundView10.U();
        this.mboundView11.U();
        Z();
    }

    /**
     * Dispatches on i, the number given to c0 in Q: cases 0 to 6 set bits 0x1, 0x2, 0x4, 0x8,
     * 0x10, 0x20 and 0x40, covering loading, show-suggestions, screenState, the suggestion list,
     * position, error and empty. Only i2 equal to 0 marks a change; any other i2 or unknown i
     * returns false.
     */
    @Override
    public final boolean X(Object obj, int i, int i2) {
        boolean changed = false;
        switch (i) {
            case 0: {
                m0_2 liveData = (m0_2) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                m0_2 liveData = (m0_2) obj;
                return onChangeViewModelState(i2);
            }
            case 2: {
                m0_2 liveData = (m0_2) obj;
                return onChangeViewModelTitle(i2);
            }
            case 3: {
                m0_2 liveData = (m0_2) obj;
                return onChangeViewModelSearch(i2);
            }
            case 4: {
                m0_2 liveData = (m0_2) obj;
                return onChangeViewModelExtra(i2);
            }
            case 5: {
                m0_2 liveData = (m0_2) obj;
                return onChangeViewModelHeader(i2);
            }
            case 6: {
                m0_2 liveData = (m0_2) obj;
                return onChangeViewModelFooter(i2);
            }
            default:
                return false;
        }
    }

    /**
     * The included bindings get the same lifecycle owner as this one.
     */
    @Override
    public final void b0(d0_2 lifecycleOwner) {
        super.b0(lifecycleOwner);
        this.mboundView10.b0(lifecycleOwner);
        this.mboundView11.b0(lifecycleOwner);
    }

    /**
     * The state is stored before 0x80 is flagged, and every state-dependent mask in Q includes
     * 0x80, so the next pass reads the new state throughout.
     */
    @Override
    public final void bindViews(MainBottomSheetState mainBottomSheetState) {
        this.bottomSheetState = mainBottomSheetState;
        synchronized (this) {
            this.dirtyFlags |= 0x80L;
        }
        w(2);
        Z();
    }

    /**
     * Each of the six handlers sets one bit only for i equal to 0 and returns true; this one sets
     * 0x2 for show-suggestions.
     */
    public final boolean onChangeViewModelState(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelFooter(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelHeader(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelSearch(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelExtra(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelTitle(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }
}
