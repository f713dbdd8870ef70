/*
 * Single-operation DAO that stores one server version metadata record per call.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.internal.database;

public interface ServerVersionMetadataDao {
  void save(ServerVersionMetadata data);
}
