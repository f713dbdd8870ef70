/*
 * Holds direct references to the views of a bottom-sheet layout: a MotionLayout, a nested scroll
 * wrapper, two spacers, a progress bar, a scroll handle and several Compose hosts for the header,
 * top section, overlay, content and footer. The constructor stores each view it is given in a
 * final field, so callers reach them without lookups. The sheet state sits in a separate field
 * that is not final. Subclasses supply bindViews, which receives a MainBottomSheetState to apply
 * to those views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.widget.NestedScrollView;

import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.MainBottomSheetState;

import i4.g_2;

public abstract class MainBottomSheetBindingBase extends g_2 {

    public final Space bottomSheetEndMargin;

    public final Space bottomSheetStartMargin;

    public final androidx.compose.ui.platform.ComposeView bottomSheetTopSection;

    public final NestedScrollView bottomSheetWrap;

    public final FrameLayout containerLayout;

    public final FrameLayout contentComposeContainer;

    public final androidx.compose.ui.platform.ComposeView contentComposeView;

    public final androidx.compose.ui.platform.ComposeView footerComposeView;

    public final androidx.compose.ui.platform.ComposeView headerComposeView;

    public final MotionLayout motionLayout;

    public final ProgressBar progressbar;

    public final ImageView scrollHandle;

    public final androidx.compose.ui.platform.ComposeView topSectionOverlay;

    public final androidx.compose.ui.platform.ComposeView composeView;

    /**
     * Unlike the view fields, this is neither final nor set by the constructor, so it stays null
     * until something assigns it.
     */
    public MainBottomSheetState mState;

    public MainBottomSheetBindingBase(Object _bindingComponent, View _root,
            Space bottomSheetEndMargin, Space bottomSheetStartMargin,
            androidx.compose.ui.platform.ComposeView bottomSheetTopSection,
            NestedScrollView bottomSheetWrap, FrameLayout containerLayout,
            FrameLayout contentComposeContainer,
            androidx.compose.ui.platform.ComposeView contentComposeView,
            androidx.compose.ui.platform.ComposeView footerComposeView,
            androidx.compose.ui.platform.ComposeView headerComposeView,
            MotionLayout motionLayout, ProgressBar progressbar,
            ImageView scrollHandle,
            androidx.compose.ui.platform.ComposeView topSectionOverlay,
            androidx.compose.ui.platform.ComposeView composeView) {
        // The superclass takes the root before the binding component, which is the reverse of this
        // constructor's own parameter order.
        super(7, _root, _bindingComponent);
        this.bottomSheetEndMargin = bottomSheetEndMargin;
        this.bottomSheetStartMargin = bottomSheetStartMargin;
        this.bottomSheetTopSection = bottomSheetTopSection;
        this.bottomSheetWrap = bottomSheetWrap;
        this.containerLayout = containerLayout;
        this.contentComposeContainer = contentComposeContainer;
        this.contentComposeView = contentComposeView;
        this.footerComposeView = footerComposeView;
        this.headerComposeView = headerComposeView;
        this.motionLayout = motionLayout;
        this.progressbar = progressbar;
        this.scrollHandle = scrollHandle;
        this.topSectionOverlay = topSectionOverlay;
        this.composeView = composeView;
    }

    /**
     * Subclasses decide how the given state is written into the views held above.
     */
    public abstract void bindViews(MainBottomSheetState state);
}
