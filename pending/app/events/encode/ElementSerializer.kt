/*
 * Turns each Record into bytes with the mapping encoder and writes them to the given batch writer
 * as a RawEvent with empty metadata. It returns the writer's result, or false when serialization
 * gives null.
 */
package app.events.encode

import logging.InternalLogger
import model.transform.MappingSerializer
import records.Record
import serialization.SerializationUtils
import serialization.Serializer
import storage.BatchWriter
import storage.EventKind
import storage.EventWriter
import storage.RawEvent

internal class ElementSerializer(
    encoder: MappingSerializer,
    private val internalLogger: InternalLogger
) : EventWriter<Record> {

    private val encoder: Serializer<Record> = encoder

    override fun write(
        writer: BatchWriter,
        element: Record,
        eventType: EventKind?
    ): Boolean {
        return (SerializationUtils.serializeToByteArray(encoder, element, internalLogger))?.let {
            val elementData =
                RawEvent(
                    it, RawEvent.EMPTY_METADATA
                )
            // Writes from concurrent callers are serialized on this instance's lock.
            synchronized(this) {
                writer.write(elementData, eventType)
            }
        } ?: false
    }
}
