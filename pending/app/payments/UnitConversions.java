/*
 * Static helpers that convert sizes and text units through a Density, map small int codes to
 * durations or names, and wrap a few collection, Parcel, canvas and composer calls. None of them
 * keeps state; each result depends only on its arguments and the Density passed in.
 */
package app.payments;

import android.os.Parcel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.locales.ProviderAdapter;
import app.locales.ProviderOf;
import app.locales.Providers;

import geometry.Size;

import paymentmethods.PaymentMethodUtils;

import graphics.Canvas;
import graphics.Path;

import math.MathUtils;

import node.LayoutNodeSetter;

import runtime.Composer;
import runtime.ComposerImpl;
import runtime.ScopeUpdateScope;

import unit.Density;
import unit.DpSize;
import unit.TextUnit;
import unit.TextUnitType;

import unitutil.DpSizes;

public final class UnitConversions
{
    /**
     * A result that is infinite, of either sign, becomes Integer.MAX_VALUE instead of reaching
     * roundToInt; a finite value is rounded, so 4.6 px gives 5.
     */
    public static int dpToIntPx(float f, Density density)
    {
        float px = density.dpToPx(f);
        if (Float.isInfinite(px))
            return Integer.MAX_VALUE;
        return MathUtils.roundToInt(px);
    }

    /**
     * Converts from pixels to dp by passing each dimension of the packed Size through pxToDp; an
     * unspecified Size maps straight to DpSize.UNSPECIFIED without conversion.
     */
    public static long packedSizeToPx(long j, Density density)
    {
        int sizeStability = Size.stability;
        if (j != Size.UNSPECIFIED)
            return DpSizes.of(density.pxToDp(Size.width(j)), density.pxToDp(Size.height(j)));
        int dpSizeStability = DpSize.stability;
        return DpSize.UNSPECIFIED;
    }

    /**
     * Any unit type that does not match the checked type throws IllegalStateException; a matching
     * value goes from sp to dp, then from dp to px.
     */
    public static float spToPx(long j, Density density)
    {
        if (!TextUnitType.matches(TextUnit.typeOf(j), 4294967296L))
        {
            throw new IllegalStateException("Only Sp can convert to Px".toString());
        }
        else
        {
            return density.dpToPx(density.spToDp(j));
        }
    }

    /**
     * Converts each DpSize dimension to pixels and packs the pair with packOffset;
     * DpSize.UNSPECIFIED maps straight to Size.UNSPECIFIED.
     */
    public static long pxSizeToDp(long j, Density density)
    {
        int dpSizeStability = DpSize.stability;
        if (j != DpSize.UNSPECIFIED)
            return PaymentMethodUtils.packOffset(density.dpToPx(DpSize.width(j)), density.dpToPx(DpSize.height(j)));
        int sizeStability = Size.stability;
        return Size.UNSPECIFIED;
    }

    public static void markNodeVisible(Canvas canvas, Path path)
    {
        canvas.clipPath(path, 1);
    }

    /**
     * Codes 1, 2 and 3 give 500, 2000 and 5000; any other code throws NullPointerException.
     */
    public static long getAnimationDuration(int i)
    {
        if (i == 1)
            return 500L;
        if (i == 2)
            return 2000L;
        if (i == 3)
            return 5000L;
        else
            throw null;
    }

    /**
     * Overflow wraps silently. An empty list hashes to 1, so p = 3 and p0 = 31 give (1 + 3) * 31 =
     * 124.
     */
    public static int combineHash(List list, int p, int p0)
    {
        return (list.hashCode() + p) * p0;
    }

    public static String appendIntAndString(StringBuilder sb, int i, String s)
    {
        sb.append(i).append(s);
        return sb.toString();
    }

    public static StringBuilder newBuilderWith(String s)
    {
        return new StringBuilder().append(s);
    }

    /**
     * Uses the same size prefix: the reader gets the count before the elements the caller writes
     * from the iterator.
     */
    public static Iterator writeListAndIterate(List list, Parcel parcel)
    {
        parcel.writeInt(list.size());
        return list.iterator();
    }

    /**
     * Copying first means later changes to hashMap do not show through the returned view.
     */
    public static Map unmodifiableCopy(HashMap hashMap)
    {
        return Collections.unmodifiableMap(new HashMap(hashMap));
    }

    public static ProviderOf providerOf(app.di2.AppComponent.SwitchingProvider switchingProvider)
    {
        return Providers.cached(new ProviderAdapter(switchingProvider));
    }

    /**
     * Passes each of the four flags to changed in a fixed order and drops the results, then closes
     * the restart group and returns its scope.
     */
    public static ScopeUpdateScope createWithFlags(ComposerImpl composer, boolean z, boolean z0, boolean z1, boolean z2)
    {
        composer.changed(z);
        composer.changed(z0);
        composer.changed(z1);
        composer.changed(z2);
        return composer.endRestartGroup();
    }

    public static void composeWithKey(int i, Composer composer, int i0, LayoutNodeSetter layoutNodeSetter)
    {
        composer.updateRememberedValue(i);
        composer.apply(i0, layoutNodeSetter);
    }

    public static String frequencyName(int i)
    {
        if (i == 1)
            return "FREQUENT";
        if (i == 2)
            return "AVERAGE";
        if (i == 3)
            return "RARE";
        // For codes outside 1 to 3 the result is the string "null", not a null reference.
        return "null";
    }
}
