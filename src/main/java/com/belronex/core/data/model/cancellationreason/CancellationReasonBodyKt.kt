/*
 * Maps a domain cancellation reason onto its request body.
 */
@file:JvmName("CancellationReasonBodyKt")

package com.belronex.core.data.model.cancellationreason

import cancellation.DomainCancellationReason

/**
 * Sends the reason type's name as the code and passes the comment through.
 */
fun DomainCancellationReason.toCancellationReasonBody(): CancellationReasonBody {
    return CancellationReasonBody(cancellationReasonType.name, commentText)
}
