/*
 * Implements the search-history DAO on a Room database. The constructor builds three reusable
 * statement adapters that write entities: insert-or-replace, delete by searchId and update by
 * searchId. The do* methods run caller-built queries and turn rows back into entities through one
 * cursor converter. Every public method first asserts it is not inside a suspending transaction.
 * Query methods then close their cursor in finally, while write methods wrap the adapter call in a
 * transaction that commits only if setTransactionSuccessful is reached before endTransaction. The
 * RoomDatabase field is the only shared state.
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

import com.ex.videosdk.dao.entity.VideoSearchHistoryDaoEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class VideoSearchHistoryDao_Impl extends VideoSearchHistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<VideoSearchHistoryDaoEntity> __insertionAdapterOfVideoSearchHistoryDaoEntity;

  private final EntityDeletionOrUpdateAdapter<VideoSearchHistoryDaoEntity> __deletionAdapterOfVideoSearchHistoryDaoEntity;

  private final EntityDeletionOrUpdateAdapter<VideoSearchHistoryDaoEntity> __updateAdapterOfVideoSearchHistoryDaoEntity;

  public VideoSearchHistoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVideoSearchHistoryDaoEntity = new EntityInsertionAdapter<VideoSearchHistoryDaoEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, so an entity whose searchId was never set is not
        // written with key 0. OR REPLACE makes a row that already has the same key be overwritten
        // instead of raising a conflict.
        return "INSERT OR REPLACE INTO `VideoSearchHistoryDaoEntity` (`searchId`,`searchName`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VideoSearchHistoryDaoEntity entity) {
        // Parameter indexes are 1-based and follow the placeholder order in createQuery: 1 is
        // searchId and 2 is searchName.
        statement.bindLong(1, entity.getSearchId());
        // bindString does not accept null, so a missing name is bound explicitly as SQL NULL.
        if (entity.getSearchName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSearchName());
        }
      }
    };
    this.__deletionAdapterOfVideoSearchHistoryDaoEntity = new EntityDeletionOrUpdateAdapter<VideoSearchHistoryDaoEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Rows are matched on searchId only, so a name that differs from the stored one does not
        // stop the delete.
        return "DELETE FROM `VideoSearchHistoryDaoEntity` WHERE `searchId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VideoSearchHistoryDaoEntity entity) {
        statement.bindLong(1, entity.getSearchId());
      }
    };
    this.__updateAdapterOfVideoSearchHistoryDaoEntity = new EntityDeletionOrUpdateAdapter<VideoSearchHistoryDaoEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT stops the statement on a constraint conflict. searchId appears both in SET and
        // in WHERE, so the row is found by the entity's current id and its key is rewritten to the
        // same value.
        return "UPDATE OR ABORT `VideoSearchHistoryDaoEntity` SET `searchId` = ?,`searchName` = ? WHERE `searchId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VideoSearchHistoryDaoEntity entity) {
        statement.bindLong(1, entity.getSearchId());
        if (entity.getSearchName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSearchName());
        }
        // The third placeholder is the WHERE id. Binding the same getSearchId() here keeps the
        // update from moving the row to another key.
        statement.bindLong(3, entity.getSearchId());
      }
    };
  }

  /**
   * Looks columns up by name, so any projection works. A column that is absent gives index -1 and
   * falls back: the name becomes null and the id keeps whatever the constructor set. For example,
   * a query selecting only searchName yields entities with names and untouched ids.
   */
  private VideoSearchHistoryDaoEntity __entityCursorConverter_comExVideosdkDaoEntityVideoSearchHistoryDaoEntity(
      @NonNull final Cursor cursor) {
    final int _cursorIndexOfSearchId = CursorUtil.getColumnIndex(cursor, "searchId");
    final int _cursorIndexOfSearchName = CursorUtil.getColumnIndex(cursor, "searchName");
    final String _tmpSearchName;
    if (_cursorIndexOfSearchName == -1 || cursor.isNull(_cursorIndexOfSearchName)) {
      _tmpSearchName = null;
    } else {
      _tmpSearchName = cursor.getString(_cursorIndexOfSearchName);
    }
    final VideoSearchHistoryDaoEntity _result = new VideoSearchHistoryDaoEntity(_tmpSearchName);
    if (_cursorIndexOfSearchId != -1) {
        // Read with getInt, although the id is bound as a long on writes. Values beyond int range
        // would be truncated here.
        _result.setSearchId(cursor.getInt(_cursorIndexOfSearchId));
    }
    return _result;
  }

  /**
   * No type converters are needed; both columns map to plain SQLite types.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Runs the query through a cursor and returns the int in the first column of the first row. If
   * the query yields no row, it returns 0.
   */
  @Override
  public int doDeleteAll(final SupportSQLiteQuery query) {
    // Fails fast when called from within a coroutine-based transaction, where this blocking call
    // is not allowed.
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor into memory, and null passes no cancellation
    // signal.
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

  /**
   * Works exactly like doDeleteAll: the result is the first column of the first row, or 0 when
   * there is no row.
   */
  @Override
  public int doDeleteByParams(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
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

  @Override
  public List<VideoSearchHistoryDaoEntity> doFindAll(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // getCount only sizes the list up front. The cursor starts before the first row, so
      // moveToNext visits every row, and an empty result gives an empty list.
      final List<VideoSearchHistoryDaoEntity> _result = new ArrayList<VideoSearchHistoryDaoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VideoSearchHistoryDaoEntity _item;
        _item = __entityCursorConverter_comExVideosdkDaoEntityVideoSearchHistoryDaoEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Maps rows the same way as doFindAll. Any LIMIT must already be part of the query passed in.
   */
  @Override
  public List<VideoSearchHistoryDaoEntity> doQueryByLimit(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<VideoSearchHistoryDaoEntity> _result = new ArrayList<VideoSearchHistoryDaoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VideoSearchHistoryDaoEntity _item;
        _item = __entityCursorConverter_comExVideosdkDaoEntityVideoSearchHistoryDaoEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Any ORDER BY comes from the query passed in, and the list keeps the cursor's row order.
   */
  @Override
  public List<VideoSearchHistoryDaoEntity> doQueryByOrder(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<VideoSearchHistoryDaoEntity> _result = new ArrayList<VideoSearchHistoryDaoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VideoSearchHistoryDaoEntity _item;
        _item = __entityCursorConverter_comExVideosdkDaoEntityVideoSearchHistoryDaoEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Converts only the first row and ignores the rest. It returns null when the query yields no
   * rows.
   */
  @Override
  public VideoSearchHistoryDaoEntity doFind(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final VideoSearchHistoryDaoEntity _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comExVideosdkDaoEntityVideoSearchHistoryDaoEntity(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * The adapter's count of removed rows is discarded. A missing id is not an error.
   */
  @Override
  public void delete(final VideoSearchHistoryDaoEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity's searchId and executes the DELETE.
      __deletionAdapterOfVideoSearchHistoryDaoEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Because of OR REPLACE, inserting an entity whose id already exists replaces that row.
   */
  @Override
  public void insert(final VideoSearchHistoryDaoEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVideoSearchHistoryDaoEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the number of rows changed, which is 0 when no row has the entity's searchId.
   */
  @Override
  public int update(final VideoSearchHistoryDaoEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count is taken before commit. endTransaction in finally still runs before the value
      // reaches the caller.
      final int _total = __updateAdapterOfVideoSearchHistoryDaoEntity.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The whole batch runs in one transaction. If any delete throws, setTransactionSuccessful is
   * skipped and every delete is rolled back.
   */
  @Override
  public void delete(final VideoSearchHistoryDaoEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfVideoSearchHistoryDaoEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All inserts commit together, or none do if one fails.
   */
  @Override
  public void insert(final VideoSearchHistoryDaoEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVideoSearchHistoryDaoEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the total rows changed across all entities. For example, three entities of which two
   * exist gives 2.
   */
  @Override
  public int update(final VideoSearchHistoryDaoEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final int _total = __updateAdapterOfVideoSearchHistoryDaoEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same single-transaction rule as the varargs delete, applied to a list.
   */
  @Override
  public void delete(final List<VideoSearchHistoryDaoEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfVideoSearchHistoryDaoEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same all-or-nothing behavior as the varargs insert.
   */
  @Override
  public void insert(final List<VideoSearchHistoryDaoEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVideoSearchHistoryDaoEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The summed count from handleMultiple is returned only after the transaction ends. If any
   * update fails, nothing is committed.
   */
  @Override
  public int update(final List<VideoSearchHistoryDaoEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final int _total = __updateAdapterOfVideoSearchHistoryDaoEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }
}
