/*
 * Holds a single static method that does nothing when called.
 */
package app.compat;

public final class NoOpHelper {

    public static void noOp() {}
}
