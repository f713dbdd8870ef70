/*
 * Room-backed DAO that saves each record through an insert adapter, inside its own transaction.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.internal.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

@SuppressWarnings("ALL")
public final class ServerVersionMetadataDaoImpl implements ServerVersionMetadataDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ServerVersionMetadata> __insertAdapterOfServerVersionMetadata;

  public ServerVersionMetadataDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfServerVersionMetadata = new ServerVersionMetadataInsertAdapter(this, __db);
  }

  @Override
  public void save(final ServerVersionMetadata data) {
    // Rejects calls made from within a suspending transaction before it opens a blocking one.
    // endTransaction in finally commits only when setTransactionSuccessful was reached and
    // otherwise rolls back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertAdapterOfServerVersionMetadata.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
