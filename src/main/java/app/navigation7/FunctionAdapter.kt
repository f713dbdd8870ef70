package app.navigation7

import kotlin.reflect.KClass

/**
 * Base of the adapters that stand for a bound member reference (`receiver::name`) of a navigator.
 * Two adapters for the same member of the same receiver are equal, as Kotlin's own bound references are,
 * so observers and callbacks registered twice with them can be found and removed again.
 */
abstract class FunctionAdapter<T : Any>(
    protected val receiver: T,
    private val owner: KClass<*>,
    private val name: String,
    private val signature: String,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FunctionAdapter<*>) return false
        return receiver == other.receiver && owner == other.owner && name == other.name && signature == other.signature
    }

    override fun hashCode(): Int {
        var result = receiver.hashCode()
        result = 31 * result + owner.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + signature.hashCode()
        return result
    }

    override fun toString(): String = "function $name (Kotlin reflection is not available)"
}
