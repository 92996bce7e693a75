/*
 * Lists eight daily reminders, each with a clock time, a dialog message and a raw sound resource.
 * The constant's name is the value ReminderReceiver matches against the alarm intent's "name"
 * extra.
 */
package com.bralalor.conts

import com.bralalor.R

enum class ReminderType(val hour: Int, val minute: Int, val msg: String, val mp3: Int) {
    /**
     * ReminderReceiver treats this 0:00 entry specially. Its dialog offers sign-in and it turns
     * reminders off.
     */
    _0000(
        0,
        0,
        "亲！好好休息，明日6:30来签到",
        mp3 = R.raw.rawResLowerD
    ),
    _0630(
        6,
        30,
        "亲！吃早饭看广告领金币",
        mp3 = R.raw.rawResLowerA
    ),
    _1100(
        11,
        0,
        "亲！吃中饭看广告领金币",
        mp3 = R.raw.rawResLowerC
    ),
    _1230(
        12,
        30,
        "亲！午休前看广告领金币",
        mp3 = R.raw.rawResLowerG
    ),
    _1430(
        14,
        30,
        "亲！喝下午茶看广告领金币",
        mp3 = R.raw.rawResLowerF
    ),
    _1800(
        18,
        0,
        "亲！吃晚饭看广告领金币",
        mp3 = R.raw.rawResLowerB
    ),
    _2100(
        21,
        0,
        "亲！吃宵夜看广告领金币",
        mp3 = R.raw.rawResLowerH
    ),
    _2200(
        22,
        0,
        "亲！睡觉前看广告领金币",
        mp3 = R.raw.rawResLowerE
    ),
}
