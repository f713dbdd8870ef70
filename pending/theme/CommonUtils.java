/*
 * Static helpers with no shared state: string building, a one-entry map, parcel writes, a call on
 * the main dispatcher, and lookups from level numbers to a timeout or a size label.
 */
package theme;

import android.os.Parcel;

import colors.ContentColor;
import composeerrors.ComposeRuntimeError;
import coroutines.Continuation;
import mapvalues.MapValue;
import runner.CoroutineRunner;
import runner.Dispatchers;
import runtime.ComposerImpl;
import runtime.StateFlow;
import sinks.CollectorSink;
import values.PrintableValue;

import java.util.HashMap;

public final class CommonUtils {

    /**
     * Creates an empty sink, lets the composer fill it, and returns that same sink.
     */
    public static CollectorSink collectToNew(ComposerImpl composer) {
        CollectorSink data = new CollectorSink();
        composer.collectTo(data);
        return data;
    }

    public static Object callWithMainDispatcher(CoroutineRunner runner, Continuation continuation) {
        return runner.withContext(Dispatchers.Main, continuation);
    }

    public static long timeoutForLevel(int level) {
        // Level 1 gives 3000, 2 gives 10000, 3 gives 35000; any other level reaches throw null,
        // which raises a NullPointerException.
        if (level == 1) {
            return 3000L;
        }
        if (level == 2) {
            return 10000L;
        }
        if (level != 3) {
            throw null;
        }
        return 35000L;
    }

    public static String concatWithChar(String s, String s1, char c) {
        return new StringBuilder(s).append(s1).append(c).toString();
    }

    public static String concatAll(String s, String s1, String s2, String s3, String s4) {
        return new StringBuilder(s).append(s1).append(s2).append(s3).append(s4).toString();
    }

    /**
     * Mutates the caller's builder and returns its whole contents, not just the appended part: a
     * builder holding "a" with a value printing "b" and ';' returns "ab;".
     */
    public static String appendValueWithChar(StringBuilder builder, PrintableValue value, char c) {
        builder.append(value);
        builder.append(c);
        return builder.toString();
    }

    public static String appendStringWithChar(StringBuilder builder, String s, char c) {
        builder.append(s);
        builder.append(c);
        return builder.toString();
    }

    public static HashMap singleEntryMap(Class keyClass, MapValue value) {
        HashMap hap = new HashMap<>();
        hap.put(keyClass, value);
        return hap;
    }

    public static StateFlow callWithMain(long userLatLng) {
        return ComposeRuntimeError.stateFlowOf(new ContentColor(userLatLng));
    }

    public static void writeIntPair(Parcel stageIntPair, int intWarn, Integer value) {
        stageIntPair.writeInt(intWarn);
        // Auto-unboxing means a null value throws NullPointerException after the first int has
        // already been written.
        stageIntPair.writeInt(value);
    }

    public static String sizeName(int sizeName) {
        if (sizeName == 1) {
            return "SMALL";
        }
        if (sizeName == 2) {
            return "MEDIUM";
        }
        if (sizeName == 3) {
            return "LARGE";
        }
        // Values outside 1 to 3 return the four-letter text "null", not a null reference.
        return "null";
    }
}
