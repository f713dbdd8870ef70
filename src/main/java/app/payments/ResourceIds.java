/*
 * Holds two fixed int arrays that are filled once in the static initializer.
 */
package app.payments;

public final class ResourceIds {
    public static final int[] attrIdsPrimary;

    static {
        attrIdsPrimary = new int[]{2130904084, 2130904085, 2130904086};
        attrIdsSecondary = new int[]{2130903418, 2130903419};
    }

    public static final int[] attrIdsSecondary;
}
