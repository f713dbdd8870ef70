/*
 * Snapshot of one thread for a crash report: name, state, stack text and whether it is the crashed
 * thread, compared and hashed by all four fields.
 */
package report.log

internal class ThreadDump(
    name: String,
    state: String,
    stack: String,
    crashed: Boolean,
) {
    val name: String = name
    val state: String = state
    val stack: String = stack
    val crashed: Boolean = crashed
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ThreadDump) return false

        if (name != other.name) return false
        if (state != other.state) return false
        if (stack != other.stack) return false
        if (crashed != other.crashed) return false

        return true
    }

    /**
     * Example: the last step adds 1231 when crashed is true or 1237 when false, following Boolean
     * hash rules, so otherwise identical dumps differ.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + stack.hashCode()
        result = 31 * result + crashed.hashCode()
        return result
    }

    override fun toString(): String =
        "ThreadDump(name=$name, state=$state, stack=$stack, crashed=$crashed)"
}
