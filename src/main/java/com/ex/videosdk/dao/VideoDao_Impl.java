/*
 * Backs VideoDao against the VideoInformDaoEntity table through a RoomDatabase. Three statement
 * adapters, built once in the constructor, handle insert, delete and update. Each write method
 * wraps its adapter call in its own transaction, so a batch lands in full or not at all. Raw
 * queries run through DBUtil.query and shared cursor helpers that map each row to an entity with
 * the cursor converter.
 */
package com.ex.videosdk.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO implementation of VideoInformDaoEntity (written in the style of the generated
 * VideoSearchHistoryDao_Impl: no annotation processor runs here).
 */
public final class VideoDao_Impl extends VideoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<VideoInformDaoEntity> __insertionAdapterOfVideoInformDaoEntity;

  private final EntityDeletionOrUpdateAdapter<VideoInformDaoEntity> __deletionAdapterOfVideoInformDaoEntity;

  private final EntityDeletionOrUpdateAdapter<VideoInformDaoEntity> __updateAdapterOfVideoInformDaoEntity;

  public VideoDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVideoInformDaoEntity = new EntityInsertionAdapter<VideoInformDaoEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so AUTOINCREMENT picks the key for a new
        // entity. With OR REPLACE, inserting id 0 for a (videoId, episodesNo, userId) already
        // stored trips the uni_videoId index: the old row is deleted and the new one gets a fresh
        // id.
        return "INSERT OR REPLACE INTO `VideoInformDaoEntity` (`videoId`,`userId`,`currentTime`,`episodesNo`,`extend`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VideoInformDaoEntity entity) {
        statement.bindLong(1, entity.getVideoId());
        statement.bindString(2, entity.getUserId());
        statement.bindLong(3, entity.getCurrentTime());
        statement.bindLong(4, entity.getEpisodesNo());
        statement.bindString(5, entity.getExtend());
        // Binding order follows the column list above, with the id last in the nullif slot.
        statement.bindLong(6, entity.getId());
      }
    };
    this.__deletionAdapterOfVideoInformDaoEntity = new EntityDeletionOrUpdateAdapter<VideoInformDaoEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches by id alone. An entity still holding id 0 matches no row inserted through this
        // DAO, since the insert never stores 0.
        return "DELETE FROM `VideoInformDaoEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VideoInformDaoEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfVideoInformDaoEntity = new EntityDeletionOrUpdateAdapter<VideoInformDaoEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a change that clashes with uni_videoId fail the statement; the exception
        // leaves the surrounding transaction unmarked, so it rolls back.
        return "UPDATE OR ABORT `VideoInformDaoEntity` SET `videoId` = ?,`userId` = ?,`currentTime` = ?,`episodesNo` = ?,`extend` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VideoInformDaoEntity entity) {
        statement.bindLong(1, entity.getVideoId());
        statement.bindString(2, entity.getUserId());
        statement.bindLong(3, entity.getCurrentTime());
        statement.bindLong(4, entity.getEpisodesNo());
        statement.bindString(5, entity.getExtend());
        statement.bindLong(6, entity.getId());
        // Parameter 7 is the WHERE key and parameter 6 the SET value. Both take the same id, so
        // the key never changes.
        statement.bindLong(7, entity.getId());
      }
    };
  }

    private VideoInformDaoEntity __entityCursorConverter_comExVideosdkDaoVideoInformDaoEntity(
      @NonNull final Cursor cursor) {
    // A column absent from the query result gives index -1, and its field falls back to 0 or null
    // instead of reading the cursor.
    final int _cursorIndexOfVideoId = CursorUtil.getColumnIndex(cursor, "videoId");
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(cursor, "userId");
    final int _cursorIndexOfCurrentTime = CursorUtil.getColumnIndex(cursor, "currentTime");
    final int _cursorIndexOfEpisodesNo = CursorUtil.getColumnIndex(cursor, "episodesNo");
    final int _cursorIndexOfExtend = CursorUtil.getColumnIndex(cursor, "extend");
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final long _tmpVideoId = _cursorIndexOfVideoId == -1 ? 0 : cursor.getLong(_cursorIndexOfVideoId);
    final String _tmpUserId = _cursorIndexOfUserId == -1 ? null : cursor.getString(_cursorIndexOfUserId);
    final long _tmpCurrentTime = _cursorIndexOfCurrentTime == -1 ? 0 : cursor.getLong(_cursorIndexOfCurrentTime);
    final int _tmpEpisodesNo = _cursorIndexOfEpisodesNo == -1 ? 0 : cursor.getInt(_cursorIndexOfEpisodesNo);
    final String _tmpExtend = _cursorIndexOfExtend == -1 ? null : cursor.getString(_cursorIndexOfExtend);
    final VideoInformDaoEntity _result = new VideoInformDaoEntity(_tmpVideoId, _tmpUserId, _tmpCurrentTime, _tmpEpisodesNo, _tmpExtend);
    // id is not a constructor argument, so it is set afterwards; without an id column the entity
    // keeps whatever its constructor gave it.
    if (_cursorIndexOfId != -1) {
      _result.setId(cursor.getLong(_cursorIndexOfId));
    }
    return _result;
  }

  /** The first column of the first row, or 0: the count the delete queries answer. */
  private int queryInt(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // false reads the cursor in place without copying it, and null means no cancellation signal;
    // the cursor is closed in finally either way.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  private List<VideoInformDaoEntity> queryList(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // The cursor's row count sizes the list up front; an empty result gives an empty list, never
      // null.
      final List<VideoInformDaoEntity> _result = new ArrayList<VideoInformDaoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VideoInformDaoEntity _item;
        _item = __entityCursorConverter_comExVideosdkDaoVideoInformDaoEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since every bound column is a long or a string; the database
    // class collects this list per DAO.
    return Collections.emptyList();
  }

  @Override
  public int doDeleteAll(final SupportSQLiteQuery query) {
    // Both delete hooks share queryInt, so they return the first column of the first result row,
    // or 0 when the statement yields none.
    return queryInt(query);
  }

  @Override
  public int doDeleteByParams(final SupportSQLiteQuery query) {
    return queryInt(query);
  }

  @Override
  public List<VideoInformDaoEntity> doFindAll(final SupportSQLiteQuery query) {
    // The three list hooks differ only in the SQL the BaseDao helpers pass in; all three share
    // queryList.
    return queryList(query);
  }

  @Override
  public List<VideoInformDaoEntity> doQueryByLimit(final SupportSQLiteQuery query) {
    return queryList(query);
  }

  @Override
  public List<VideoInformDaoEntity> doQueryByOrder(final SupportSQLiteQuery query) {
    return queryList(query);
  }

  @Override
  public VideoInformDaoEntity doFind(final SupportSQLiteQuery query) {
    // Only the first row is read: further matches are ignored, and no match gives null.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final VideoInformDaoEntity _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comExVideosdkDaoVideoInformDaoEntity(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public void delete(final VideoInformDaoEntity entity) {
    // Write pattern shared by all nine write methods: begin, run the adapter, mark successful, and
    // end in finally. An exception before setTransactionSuccessful makes endTransaction roll back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfVideoInformDaoEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final VideoInformDaoEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVideoInformDaoEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final VideoInformDaoEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the rows the statement changed: 1 when the id exists, 0 when it does not.
      final int _total = __updateAdapterOfVideoInformDaoEntity.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final VideoInformDaoEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfVideoInformDaoEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final VideoInformDaoEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole array, so a failure on any element undoes the ones before
      // it.
      __insertionAdapterOfVideoInformDaoEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final VideoInformDaoEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple sums the per-entity counts; for example, three entities with one unknown id
      // give 2.
      final int _total = __updateAdapterOfVideoInformDaoEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<VideoInformDaoEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An empty list runs no statement and commits an empty transaction.
      __deletionAdapterOfVideoInformDaoEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<VideoInformDaoEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVideoInformDaoEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final List<VideoInformDaoEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final int _total = __updateAdapterOfVideoInformDaoEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }
}
