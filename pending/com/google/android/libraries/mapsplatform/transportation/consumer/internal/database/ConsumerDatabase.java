/*
 * Room database type whose only DAO, from serverDataDao, saves server version metadata.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.internal.database;

import androidx.room.RoomDatabase;

public abstract class ConsumerDatabase extends RoomDatabase {
  public abstract ServerVersionMetadataDao serverDataDao();
}
