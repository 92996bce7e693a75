/*
 * Defines the Room database over the video record and search history tables and hands out one
 * lazily built instance. Callers get DAOs through getInstance(), which builds the database on
 * first use with main-thread queries allowed and a set of migrations. Upgrades from versions 2, 3
 * and 4 reach version 5 by recreating the record table in doMigration4, by adding the history
 * table in doMigration5, or both.
 */
package com.ex.videosdk.dao

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.ex.videosdk.base.ApplicationAccessor
import com.ex.videosdk.dao.entity.VideoSearchHistoryDaoEntity

/**
 * Raising the version needs a migration ending at the new number, or existing installs fail to
 * open.
 */
@Database(entities = [VideoInformDaoEntity::class, VideoSearchHistoryDaoEntity::class], exportSchema = false, version = 5)
abstract class VideoSdkDataBase : RoomDatabase() {

    abstract fun getVideoDao(): VideoDao

    abstract fun getVideoSearchHistoryDao(): VideoSearchHistoryDao

    companion object {

        private val dbName = "VideoSDKDatabase.db"

        private val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS VideoInformDaoEntity")
                db.execSQL("CREATE TABLE VideoInformDaoEntity (videoId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, userId TEXT NOT NULL, currentTime INTEGER NOT NULL, episodesNo INTEGER NOT NULL, extend TEXT NOT NULL)")
            }
        }
        private val MIGRATION_2_4 = object : Migration(2, 4) {
            override fun migrate(db: SupportSQLiteDatabase) {
                doMigration4(db)
            }
        }
        private val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(db: SupportSQLiteDatabase) {
                doMigration4(db)
            }
        }
        /**
         * Room takes the longest available jump, so a version 2 database runs this one migration
         * directly rather than chaining 2_3, 3_4 and 4_5.
         */
        private val MIGRATION_2_5 = object : Migration(2, 5) {
            override fun migrate(db: SupportSQLiteDatabase) {
                doMigration4(db)
                doMigration5(db)
            }
        }
        private val MIGRATION_3_5 = object : Migration(3, 5) {
            override fun migrate(db: SupportSQLiteDatabase) {
                doMigration4(db)
                doMigration5(db)
            }
        }
        private val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(db: SupportSQLiteDatabase) {
                doMigration5(db)
            }
        }

        /**
         * Drops and recreates the table, so stored progress is lost on an upgrade from 2 or 3; the column
         * list and index must match VideoInformDaoEntity exactly or Room's schema check fails on
         * open.
         */
        fun doMigration4(db: SupportSQLiteDatabase) {
            db.execSQL("DROP TABLE IF EXISTS VideoInformDaoEntity")
            db.execSQL("CREATE TABLE VideoInformDaoEntity (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, videoId INTEGER NOT NULL, userId TEXT NOT NULL, currentTime INTEGER NOT NULL, episodesNo INTEGER NOT NULL, extend TEXT NOT NULL)")
            // The index name and column order match the entity's @Index, so Room's schema
            // validation accepts the rebuilt table.
            db.execSQL("CREATE UNIQUE INDEX uni_videoId ON VideoInformDaoEntity (videoId, episodesNo, userId)")
        }

        /** Version 5 adds the search history table; the stored progress stays. */
        fun doMigration5(db: SupportSQLiteDatabase) {
            // IF NOT EXISTS keeps this from failing when the history table is already present.
            db.execSQL("CREATE TABLE IF NOT EXISTS VideoSearchHistoryDaoEntity (searchId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, searchName TEXT NOT NULL)")
        }

        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls still build a single
         * instance; Room throws on open when a stored version, such as 1, has no registered path
         * to 5.
         */
        private val instance = lazy {
            Room.databaseBuilder(ApplicationAccessor.application, VideoSdkDataBase::class.java, dbName)
                    .allowMainThreadQueries()
                    .addMigrations(MIGRATION_2_3)
                    .addMigrations(MIGRATION_2_4)
                    .addMigrations(MIGRATION_3_4)
                    .addMigrations(MIGRATION_2_5)
                    .addMigrations(MIGRATION_3_5)
                    .addMigrations(MIGRATION_4_5)
                    .build()
        }

        fun getInstance(): VideoSdkDataBase {
            return instance.value
        }
    }

}
