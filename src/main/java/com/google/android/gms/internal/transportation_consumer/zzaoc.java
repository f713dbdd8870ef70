/*
 * Lists three constants, FAKE, MTLS and CUSTOM_MANAGERS, in declaration order.
 */
package com.google.android.gms.internal.transportation_consumer;

public enum zzaoc {
    FAKE,
    MTLS,
    CUSTOM_MANAGERS
}
