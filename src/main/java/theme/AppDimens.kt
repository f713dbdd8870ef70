/*
 * Keeps layout sizes as constants on a companion object, read as AppDimens.name with no instance.
 * The values come in two kinds: Dp values built with .dp, and plain Float numbers that carry no
 * unit until a caller applies one. Groups are tied to screens by the comments above them. Many
 * entries share a value while staying separate constants, so editing one leaves its twins
 * unchanged.
 */
package theme

import androidx.compose.ui.unit.dp

class AppDimens {
    companion object {
        // the flight form's padding and spacing between its fields
        val screenPadding = 16.dp
        /**
         * Both equal screenPadding at 16.dp, which keeps fields aligned with the screen edge;
         * change all three together to keep that.
         */
        val inputSpacing = 16.dp
        val inputRowSpacing = 16.dp
        val spinnerPadding = 40.dp
        val sizeStandard = 16.dp
        val tabRowBottomPadding = 8.dp
        val tabItemPadding = 8.dp
        val sizeSpinner = 4.dp
        val tintPadding = 16.dp
        val labelSpacing = 8.dp
        val sizeDividerInset = 16.dp
        val sizeItemTop = 8.dp
        val leadingIconMaxWidth = 40.dp
        val contentTopPadding = 16.dp
        val contentBottomPadding = 16.dp
        val sectionSpacing = 24.dp
        val loaderBottomPadding = 24.dp
        val listWidth = 400.dp
        val listHeight = 320.dp
        val headerHorizontalPadding = 16.dp
        val headerDividerPadding = 16.dp
        val dividerStartPadding = 56.dp
        val verticalPadding = 16.dp
        val iconSize = 24.dp
        val cellHorizontalPadding = 16.dp
        val contentPadding = 16.dp
        /**
         * From here the values are Float, not Dp; a caller must convert them, e.g. sizeS.dp gives
         * 48.dp.
         */
        val none = 0f
        val sizeTopPadding = 16f
        /**
         * The size names do not rise with the value: sizeXxs is 72 while sizeXs is 32, and sizeLg
         * is 6. Pick by value, not by name.
         */
        val sizeXxs = 72f
        val sizeXs = 32f
        val sizeS = 48f
        val sizeSm = 40f
        val sizeMd = 32f
        val sizeMdPlus = 18f
        val sizeLg = 6f
        val sizeLgPlus = 9f
        val sizeXl = 5f
        val sizeXlPlus = 4f
        val sizeXxl = 8f
        val sizeXxlPlus = 16f
        /**
         * sizeHalf, sizeQuad, sizeMd and sizeXs are all 32 but independent.
         */
        val sizeHalf = 32f
        val sizeTriple = 24f
        val sizeQuad = 32f
        val sizeHuge = 64f
        val sizeTen = 10f
        val sizeCardMin = 48f
        val sizeHundred = 100f
        val sizeHundredFortySix = 146f
        val sizeTwentyFour = 24f
        /**
         * The lettered variants repeat a base value (here 24) so each use site can be changed on
         * its own.
         */
        val sizeTwentyFourB = 24f
        val sizeTwentyFourC = 24f
        val sizeTwentyFourD = 24f
        val sizeTwentyFourE = 24f
        val sizeSixteen = 16f
        val sizeFourteen = 14f
        val sizeThree = 3f
        val sizeTwentyFourF = 24f
        val sizeTwentyTwo = 22f
        val sizeFortyEightB = 48f
        val sizeSixteenB = 16f
        val sizeTwenty = 20f
        val sizeFortyEightC = 48f
        val sizeTwentyFourG = 24f
        val sizeFortyEightD = 48f
        val sizeSixtyFour = 64f
        val sizeEightyEight = 88f
        val sizeThreeB = 3f
        val sizeSix = 6f
        val sizeFive = 5f
        val sizeFiftySix = 56f
        val sizeFiftyEight = 58f
        val sizeFifty = 50f
        val sizeTwoHundred = 200f
        val sizeFiftySixB = 56f
        val sizeHundredB = 100f
        val sizeTwentyB = 20f
        val sizeTwentyC = 20f
        val sizeOneForty = 140f
        val sizeOneFortyThree = 143f
        val sizeThreeC = 3f
        val sizeThirtyTwoB = 32f
        val sizeEighteenB = 18f
        val sizeTenB = 10f
        val sizeHundredC = 100f
        val sizeTwoFifty = 250f
        val sizeTwo = 2f
        val sizeFourB = 4f
        val sizeEightB = 8f
        val sizeTwelve = 12f
        val sizeSixteenC = 16f
        val sizeTwentyFourH = 24f
        val sizeThirtyTwoC = 32f
        val sizeThirtySix = 36f
        val sizeTwentyFourI = 24f
        val sizeThirtyTwoD = 32f
        val sizeSixtyFourB = 64f
        val sizeOne = 1f
        /**
         * sizeOne and sizeTwoB are the smallest nonzero Float sizes here.
         */
        val sizeTwoB = 2f
        /**
         * The Dp group resumes here, starting with toolbar spacing.
         */
        val toolbarTopSpacing = 8.dp
        // the edit-favourite form's space between its fields
        val fieldSpacing = 16.dp
        /**
         * Toolbar gaps use 8.dp steps and its outer padding 16.dp.
         */
        val toolbarSpacing = 8.dp
        val toolbarPadding = 16.dp
        val toolbarTitleSpacerHeight = 32.dp
        val toolbarSubtitleSpacerHeight = 8.dp
        val toolbarActionEndPadding = 8.dp
        val screenHorizontalPadding = 16.dp
        val rowSpacing = 16.dp
        val textSpacing = 4.dp
        val chevronSize = 24.dp
        val sizeGapSmall = 8.dp
        /**
         * The gap scale goes in 8.dp steps: 8, 16, 24.
         */
        val sizeGapMedium = 16.dp
        val sizeGapLarge = 24.dp
        // the offer screen's padding around its sections
        val sizeVerticalPadding = 16.dp
        /**
         * Pairs with sizeVerticalPadding at 16.dp, with sizeSpacing half that.
         */
        val sizeBottom = 16.dp
        val sizeSpacing = 8.dp

        // the rating sheet (app/rating3/RatingScreen.kt) and its stars (app/ui/RatingBar.kt)
        val iconPadding = 4.dp
        /**
         * The upper-case names belong to the same rating group. The 120.dp bottom padding is the
         * largest Dp value in this object.
         */
        val SIZE_BOTTOM_PADDING = 120.dp
        val SIZE_CONTENT_TOP = 48.dp
        val SIZE_GAP = 8.dp
        val SIZE_HEADER_GAP = 8.dp
        val SIZE_HORIZONTAL = 16.dp
        val SIZE_TITLE_TOP = 8.dp
        val SIZE_TOP_GAP = 16.dp

        // the tooltip sheet (app/booking/tooltip/TooltipScreen.kt)
        val itemSpacing = 16.dp
        /**
         * Half of itemSpacing, at 8.dp.
         */
        val titleTopPadding = 8.dp
        // the payment authorization screens (app/elnovia): their content's padding and the space above a header's title
        val sizeScreenPadding = 16.dp
        /**
         * The title gap is 24.dp, larger than the 16.dp content padding.
         */
        val sizeTitleSpacing = 24.dp
        // the ride's tip sheet (app/elnovia/tip/TipBottomSheetScreen.kt): its close icon, input and button
        val closeIconPadding = 16.dp
        /**
         * Matches iconSize at 24.dp.
         */
        val closeIconRippleRadius = 24.dp
        val smallPadding = 8.dp
        /**
         * 56.dp equals dividerStartPadding, though the two are independent.
         */
        val inputMinHeight = 56.dp
        val bottomPadding = 24.dp
    }
}
