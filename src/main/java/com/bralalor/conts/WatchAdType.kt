/*
 * Defines four ad-watching modes, each with a numeric id, a title and a start-button label.
 */
package com.bralalor.conts

enum class WatchAdType(val id: Int, val title: String, val button: String) {
    DuanJu(
        id = 1,
        title = "视听",
        button = "开始看短剧"
    ),
    DuanShiPin(
        id = 2,
        title = "短视频",
        button = "开始看短视频"
    ),
    ChangTing(
        id = 3,
        title = "畅听",
        button = "开始畅听"
    ),
    GuangYiGuang(
        id = 4,
        title = "逛一逛",
        button = "开始逛一逛"
    );

    companion object {
        /**
         * Any unknown id falls back to DuanJu. For example, fromId(0) or fromId(9) returns DuanJu,
         * so callers cannot detect a bad id.
         */
        fun fromId(id: Int): WatchAdType {
            return when (id) {
                DuanJu.id -> DuanJu
                DuanShiPin.id -> DuanShiPin
                ChangTing.id -> ChangTing
                GuangYiGuang.id -> GuangYiGuang
                else -> DuanJu
            }
        }
    }
}
