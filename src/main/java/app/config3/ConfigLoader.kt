/*
 * Declares a suspending load that yields a Tip outcome and takes an ignoreMcc flag.
 */
package app.config3

import app.tip4.Tip
import result.Outcome

public interface ConfigLoader {
    public suspend fun load(ignoreMcc: Boolean): Outcome<Tip>
}
