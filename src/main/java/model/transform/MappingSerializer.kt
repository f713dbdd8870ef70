/*
 * Serializer that first runs the model through the given transformer and then serializes the
 * result; a null transform result yields null without calling the serializer.
 */
package model.transform

import mapping.ModelSerializer
import mapping.TransformerSpec
import serialization.Serializer

internal class MappingSerializer<T>(
    transformer: TransformerSpec,
    serializer: ModelSerializer
) : Serializer<T> {
    private val transformer: Transformer<T> = transformer as Transformer<T>
    private val serializer = serializer as Serializer<T>

    override fun serialize(model: T): String? {
        return transformer.transform(model)?.let { serializer.serialize(it) }
    }
}
