/*
 * Builds new insertion-ordered LinkedHashSet copies of a set with one element removed, one element
 * added, or all elements of an iterable added. The source set is only read. Each method rejects a
 * null receiver, sizes the result through MapsKt.mapCapacity from an expected count, and copies
 * the source in its own iteration order before any additions.
 */
package collections;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import runtime.Intrinsics;

import util.CollectionsUtil;

public final class SetsKt extends CollectionsUtil {
    /**
     * Walks the set once and copies every item except the first equal to element, compared with
     * Intrinsics.areEqual; if nothing matches, the result is a plain copy.
     */
    public static final <T> LinkedHashSet<T> minusElement(Set<? extends T> set, T element) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        LinkedHashSet result = new LinkedHashSet(MapsKt.mapCapacity(set.size()));
        boolean removed = false;
        for (Object item : set) {
            boolean keep = true;
            // Only the first matching element is dropped
            if (!removed && Intrinsics.areEqual(item, element)) {
                removed = true;
                keep = false;
            }
            if (keep) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * The capacity is sized for one extra slot; if element is already present, add leaves the size
     * unchanged.
     */
    public static final <T> LinkedHashSet<T> plusElement(Set<? extends T> set, T element) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        LinkedHashSet result = new LinkedHashSet(MapsKt.mapCapacity(set.size() + 1));
        result.addAll(set);
        result.add(element);
        return result;
    }

    /**
     * A Collection gives an exact count, so a set of 3 plus a list of 4 sizes for 7.
     */
    public static final <T> LinkedHashSet<T> plusElements(Set<? extends T> set, Iterable<? extends T> elements) {
        int mapCapacity;
        Intrinsics.checkNotNullParameter(set, "<this>");
        Intrinsics.checkNotNullParameter(elements, "elements");
        Integer sizeOrNull;
        if (elements instanceof Collection) {
            sizeOrNull = ((Collection) elements).size();
        } else {
            sizeOrNull = null;
        }
        if (sizeOrNull != null) {
            mapCapacity = set.size() + sizeOrNull.intValue();
        } else {
            // An iterable with no known size is estimated as the set's own size again, so a set of
            // 3 sizes for 6.
            mapCapacity = set.size() * 2;
        }
        LinkedHashSet result = new LinkedHashSet(MapsKt.mapCapacity(mapCapacity));
        result.addAll(set);
        IterablesKt.addAll(elements, result);
        return result;
    }
}
