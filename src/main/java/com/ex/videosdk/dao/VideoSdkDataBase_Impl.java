/*
 * Opens the module's SQLite file through Room. The open helper's delegate creates the
 * VideoInformDaoEntity and VideoSearchHistoryDaoEntity tables when the file is first created, and
 * on every open it stores the database handle and starts change tracking for both tables. Each DAO
 * is built lazily, once per database instance, and uses this database for its transactions and
 * queries.
 */
package com.ex.videosdk.dao;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Room database implementation of VideoSdkDataBase, version 5 (written by hand in the generated
 * style: no annotation processor runs here). Creates both tables and the unique index of
 * VideoInformDaoEntity.
 */
public final class VideoSdkDataBase_Impl extends VideoSdkDataBase {
  private volatile VideoDao _videoDao;

  private volatile VideoSearchHistoryDao _videoSearchHistoryDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The two trailing strings are the identity and legacy hashes that RoomOpenHelper compares
    // with the hash stored in the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `VideoInformDaoEntity` (`videoId` INTEGER NOT NULL, `userId` TEXT NOT NULL, `currentTime` INTEGER NOT NULL, `episodesNo` INTEGER NOT NULL, `extend` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // The unique index on (videoId, episodesNo, userId) is what the DAO's INSERT OR REPLACE
        // collides with, which keeps one row per such triple.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `uni_videoId` ON `VideoInformDaoEntity` (`videoId`, `episodesNo`, `userId`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `VideoSearchHistoryDaoEntity` (`searchId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `searchName` TEXT NOT NULL)");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `VideoInformDaoEntity`");
        db.execSQL("DROP TABLE IF EXISTS `VideoSearchHistoryDaoEntity`");
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Keeps the open connection for the base class, and binds the invalidation tracker to it
        // so that writes to the tracked tables are observed from this open on.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes any FTS sync triggers before a migration runs.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "videosdk-5", "videosdk-5");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, java.util.Set<String>> _viewTables = new HashMap<String, java.util.Set<String>>(0);
    // Lists the two tables whose writes notify observers; the empty maps mean there are no FTS
    // shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "VideoInformDaoEntity", "VideoSearchHistoryDaoEntity");
  }

  @Override
  public void clearAllTables() {
    // Runs only off the main thread. Both deletes share one transaction, then the finally block
    // checkpoints the WAL and, when no outer transaction is open, runs VACUUM, which SQLite
    // refuses inside a transaction.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `VideoInformDaoEntity`");
      _db.execSQL("DELETE FROM `VideoSearchHistoryDaoEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps each DAO class to the converter classes it needs.
    _typeConvertersMap.put(VideoDao.class, VideoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VideoSearchHistoryDao.class, VideoSearchHistoryDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public VideoDao getVideoDao() {
    // Double-checked locking: the volatile field lets the fast path skip the lock, and the second
    // check under the lock stops two threads from each building a DAO.
    if (_videoDao != null) {
      return _videoDao;
    } else {
      synchronized(this) {
        if(_videoDao == null) {
          _videoDao = new VideoDao_Impl(this);
        }
        return _videoDao;
      }
    }
  }

  @Override
  public VideoSearchHistoryDao getVideoSearchHistoryDao() {
    if (_videoSearchHistoryDao != null) {
      return _videoSearchHistoryDao;
    } else {
      synchronized(this) {
        if(_videoSearchHistoryDao == null) {
          _videoSearchHistoryDao = new VideoSearchHistoryDao_Impl(this);
        }
        return _videoSearchHistoryDao;
      }
    }
  }
}
