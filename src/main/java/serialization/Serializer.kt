package serialization

/**
 * Turns a model into its serialized text form, or null when it can't be serialized.
 */
interface Serializer<T> {
    fun serialize(model: T): String?
}
