/*
 * Declares entity-generic Room write methods and protected raw-query hooks for a DAO
 * implementation to fill in, plus helpers that build SQL text for those hooks. The helpers get the
 * table name from getTableName, which walks the DAO's class hierarchy at call time to its BaseDao
 * type argument.
 */
package com.ex.videosdk.dao;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.RawQuery;
import androidx.room.Update;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * Common DAO of the module's tables (the shape its _Impl classes implement): insert/delete/update
 * of entities and raw queries; the helpers build the SQL, taking values as parameters. The table
 * is the entity class's simple name.
 */
public abstract class BaseDao<T> {
  /**
   * REPLACE means a row that clashes on the primary key or a unique index is deleted before the
   * new one goes in.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public abstract void insert(T entity);

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public abstract void insert(T... entity);

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public abstract void insert(List<T> entities);

  @Delete
  public abstract void delete(T entity);

  @Delete
  public abstract void delete(T... entity);

  @Delete
  public abstract void delete(List<T> entities);

  /**
   * Rows are matched by primary key, and the result counts those changed.
   */
  @Update
  public abstract int update(T entity);

  @Update
  public abstract int update(T... entity);

  @Update
  public abstract int update(List<T> entities);

  @RawQuery
  protected abstract T doFind(SupportSQLiteQuery query);

  @RawQuery
  protected abstract List<T> doFindAll(SupportSQLiteQuery query);

  @RawQuery
  protected abstract List<T> doQueryByLimit(SupportSQLiteQuery query);

  @RawQuery
  protected abstract List<T> doQueryByOrder(SupportSQLiteQuery query);

  @RawQuery
  protected abstract int doDeleteAll(SupportSQLiteQuery query);

  @RawQuery
  protected abstract int doDeleteByParams(SupportSQLiteQuery query);

  /** All rows, in ascending order of the column. */
  public List<T> findAllOrderByParams(String column) {
    return doQueryByOrder(new SimpleSQLiteQuery("SELECT * FROM `" + getTableName() + "` ORDER BY `" + column + "`"));
  }

  /** The rows whose column equals value. */
  public List<T> findBys(String column, Object value) {
    // The column is quoted into the text while the value is bound. For example,
    // findBys("searchName", "cat") on a VideoSearchHistoryDao binds "cat" to WHERE `searchName` =
    // ? on `VideoSearchHistoryDaoEntity`.
    return doFindAll(new SimpleSQLiteQuery("SELECT * FROM `" + getTableName() + "` WHERE `" + column + "` = ?", new Object[]{value}));
  }

  public int deleteAll(String tableName) {
    return doDeleteAll(new SimpleSQLiteQuery("DELETE FROM `" + tableName + "`"));
  }

  private String getTableName() {
    // Stops at the first class whose generic supertype is BaseDao<Entity> and returns Entity's
    // simple name; a type variable in that position fails the Class cast.
    Class<?> c = getClass();
    while (c != null) {
      Type t = c.getGenericSuperclass();
      if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == BaseDao.class) {
        return ((Class<?>) ((ParameterizedType) t).getActualTypeArguments()[0]).getSimpleName();
      }
      c = c.getSuperclass();
    }
    throw new IllegalStateException("no entity type");
  }
}
