/*
 * Static helpers that each wrap one or two calls: combining three animation vectors, mapping small
 * int codes to indexes or names, building strings, writing a collection's size to a Parcel before
 * handing back its iterator, and opening or closing composer groups. None of them keeps state. The
 * group helpers only leave the composer consistent if callers balance every start with a matching
 * end.
 */
package app.payments;

import android.os.Parcel;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;
import java.util.Set;

import animation.HistoryListProvider;
import animation.VectorValue;

import collections.EmptyMap;

import foundation.BoxMeasure;

import layout.MeasurePolicy;
import layout.MeasureResult;
import layout.MeasureScope;

import loader.ServiceFactory;

import platform.PlatformServiceFactory;

import runtime.Composer;

import app.payment6.AlignmentKt;

import functions.Function1;

public final class ComposeHelpers {

    /**
     * Asks the provider for the total duration of the three vectors, then for the velocity at that
     * time, so the result is the velocity at the end of the whole span.
     */
    public static VectorValue combineThree(HistoryListProvider historyListProvider, VectorValue first, VectorValue second, VectorValue third) {
        return historyListProvider.velocityAt(historyListProvider.totalDuration(first, second, third), first, second, third);
    }

    /**
     * Maps 1 to 0 and 2 to 1; any other input throws NullPointerException through throw null.
     */
    public static short toIndex(int i) {
        if (i == 1) {
            return 0;
        }
        if (i != 2) {
            throw null;
        }
        return 1;
    }

    /**
     * Passes width i, height i1, an empty map as the third argument and function unchanged to the
     * scope's layout call.
     */
    public static MeasureResult createWithListener(MeasureScope measureScope, int i, int i1, Function1 function) {
        return measureScope.layout(i, i1, EmptyMap.INSTANCE, function);
    }

    public static String concat(String prefix, String suffix) {
        return new StringBuilder(prefix).append(suffix).toString();
    }

    /**
     * Returns the builder's whole contents, not only the part appended here: with "id=" already
     * present, appending "n" and 7 gives "id=n7".
     */
    public static String appendWithInt(StringBuilder sb, String str, int i) {
        sb.append(str).append(i);
        return sb.toString();
    }

    /**
     * The factory is built inside the try, so any Throwable from its construction is rethrown as
     * ServiceConfigurationError with the same message and cause.
     */
    public static Iterator loadServices() {
        try {
            return Arrays.asList(new ServiceFactory[]{new PlatformServiceFactory()}).iterator();
        } catch (Throwable failure) {
            throw new ServiceConfigurationError(failure.getMessage(), failure);
        }
    }

    /**
     * Writes the count first so the reader knows how many elements follow; the caller must then
     * write each element from the returned iterator.
     */
    public static Iterator writeSizeAndIterate(Set set, Parcel parcel) {
        parcel.writeInt(set.size());
        return set.iterator();
    }

    /**
     * Opens group i, builds the measure policy through composer2, then opens group i2, and leaves
     * both groups open for the caller to end.
     */
    public static MeasurePolicy makeWithGroups(Composer composer, int i, AlignmentKt alignmentKt, boolean z, Composer composer2, int i2) {
        composer.startReplaceableGroup(i);
        MeasurePolicy measurePolicy = BoxMeasure.rememberMeasurePolicy(alignmentKt, z, composer2);
        composer.startReplaceableGroup(i2);
        return measurePolicy;
    }

    public static void appendAll(StringBuilder sb, String str, String str2, String str3, String str4) {
        sb.append(str).append(str2).append(str3).append(str4);
    }

    /**
     * Ends a replaceable group, a node and then two more groups in this order, so the matching
     * starts must already have happened in reverse order.
     */
    public static void closeGroups(Composer composer) {
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
    }

    /**
     * Unlike eventKindName, any input other than 1 or 2 throws here instead of producing a string.
     */
    public static String requireEventKind(int i) {
        if (i == 1) {
            return "EVENT";
        }
        if (i != 2) {
            throw null;
        }
        return "META";
    }

    public static String overflowStrategyName(int i) {
        if (i == 1) {
            return "DROP_OLDEST";
        }
        if (i == 2) {
            return "IGNORE_NEWEST";
        }
        // For any input other than 1 or 2 the result is the four-letter string "null", not a null
        // reference.
        return "null";
    }

    public static String eventKindName(int i) {
        if (i == 1) {
            return "EVENT";
        }
        if (i == 2) {
            return "META";
        }
        return "null";
    }
}
