/*
 * Has a private constructor and no other members, so no instance can be created.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzaoh {
  private zzaoh() {
  }
}
