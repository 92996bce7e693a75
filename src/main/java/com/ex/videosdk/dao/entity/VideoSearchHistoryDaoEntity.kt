/*
 * Room table row holding one search term under an id that Room assigns on insert while it is 0.
 */
package com.ex.videosdk.dao.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity
class VideoSearchHistoryDaoEntity {
    @PrimaryKey(autoGenerate = true)
    var searchId = 0
    var searchName: String
    constructor(searchName: String) {
        this.searchName = searchName
    }

    /**
     * Room ignores this constructor and builds rows through the one taking a name.
     */
    @Ignore
    constructor() {
        this.searchName = ""
    }
}
