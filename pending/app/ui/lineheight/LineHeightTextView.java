/*
 * Text view that sets its line height from styled attributes when built and again whenever a text
 * appearance is applied. Both paths are skipped when the textAppearanceLineHeightEnabled theme
 * flag is false; it defaults to true. The constructor first looks for a line height on the view's
 * own attributes and only falls back to the referenced text appearance style, through
 * applyLineHeightFromStyle, when none is found.
 */
package app.ui.lineheight;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.belronex.fleetcars.R;

import attrs.LineHeightAttributes;
import attrs.ThemeAttributes;
import overlay.ThemeOverlays;
import styleable.LineHeightStyleable;

public class LineHeightTextView extends androidx.appcompat.widget.AppCompatTextView {

    public LineHeightTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, android.R.attr.textViewStyle);
    }

    public LineHeightTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(
                ThemeOverlays.wrap(context, attributeSet, defStyleAttr, 0), attributeSet, defStyleAttr
        );
        Context viewContext = getContext();
        if (ThemeAttributes.getBoolean(viewContext, R.attr.textAppearanceLineHeightEnabled, true)) {
            Resources.Theme theme = viewContext.getTheme();
            TypedArray obtainStyledAttributes = theme.obtainStyledAttributes(attributeSet, LineHeightStyleable.VIEW_ATTRS, defStyleAttr, 0);
            // Two attribute slots are tried in order, 1 then 2, and the loop stops at the first
            // non-negative result, so slot 1 wins when both are set.
            int[] lineHeightIndices = {1, 2};
            int lineHeight = -1;
            for (int index = 0; index < 2 && lineHeight < 0; index++) {
                lineHeight = LineHeightAttributes.readLineHeight(
                        viewContext,
                        obtainStyledAttributes,
                        lineHeightIndices[index],
                        -1
                );
            }
            obtainStyledAttributes.recycle();
            // Without a line height on the view itself, take it from its text appearance
            if (!(lineHeight != -1)) {
                TypedArray obtainStyledAttributes2 = theme.obtainStyledAttributes(
                        attributeSet, LineHeightStyleable.VIEW_ATTRS, defStyleAttr, 0
                );
                // Index 0 holds the text appearance reference; -1 means there is none and the
                // style lookup is skipped.
                int resourceId = obtainStyledAttributes2.getResourceId(
                        0, -1
                );
                obtainStyledAttributes2.recycle();
                if (resourceId != -1) {
                    applyLineHeightFromStyle(resourceId, theme);
                }
            }
        }
    }

    /**
     * Reads the same two slots from the style, 1 then 2, and applies the first non-negative size
     * found.
     */
    public final void applyLineHeightFromStyle(int resId, Resources.Theme theme) {
        TypedArray obtainStyledAttributes = theme.obtainStyledAttributes(
                resId, LineHeightStyleable.STYLE_ATTRS
        );
        Context context = getContext();
        int[] lineHeightIndices = {1, 2};
        int lineHeight = -1;
        for (int index = 0; index < 2 && lineHeight < 0; index++) {
            lineHeight = LineHeightAttributes.readLineHeight(
                    context, obtainStyledAttributes, lineHeightIndices[index], -1
            );
        }
        obtainStyledAttributes.recycle();
        // A style with neither slot set leaves the current line height unchanged.
        if (lineHeight >= 0) {
            setLineHeight(lineHeight);
        }
    }

    @Override
    public final void setTextAppearance(Context context, int resId) {
        // Runs first so the line height from the style is applied after everything the superclass
        // sets from it.
        super.setTextAppearance(context, resId);
        if (ThemeAttributes.getBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            applyLineHeightFromStyle(resId, context.getTheme());
        }
    }
}
