/*
 * Turns an epoch-millisecond timestamp into a short label relative to the current time: clock time
 * for today, a fixed yesterday label, month-day for earlier in this year, and the full date
 * otherwise. formatString tests these cases in that order, and each test reads
 * System.currentTimeMillis() again. The day and year boundaries come from formatting now with a
 * date-only pattern and parsing the text back, which drops the time of day and gives local
 * midnight. The three output formatters are single instances shared through the companion object.
 */
package com.telbemex.kotlin.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

class MessageTimeFormat {
    companion object {
        private val todayFormat = SimpleDateFormat("HH:mm")
        private val beforeYesterdayFormat = SimpleDateFormat("MM-dd")
        private val beforeThisYearFormat = SimpleDateFormat("yyyy-MM-dd")
        /**
         * 60 * 60 * 24 * 1000 = 86,400,000 ms. The boundary checks treat every day as this long.
         */
        private const val ONE_DAY_MILLISECOND: Int = 60 * 60 * 24 * 1000

        fun formatString(time: Long): String {
            return when {
                isToday(time, System.currentTimeMillis()) -> todayFormat.format(time)
                isYesterday(time, System.currentTimeMillis()) -> "昨天"
                // This is reached only when the today and yesterday checks fail. Any time from
                // January 1 up to before yesterday, and any time after the end of today, gets
                // month-day.
                isThisYear(time, System.currentTimeMillis()) -> beforeYesterdayFormat.format(time)
                else -> beforeThisYearFormat.format(time)
            }
        }

        /**
         * True when the time falls in [midnight, midnight + 86,400,000). For example, one hour
         * after midnight gives a delta of 3,600,000, which is true.
         */
        private fun isToday(compareMillionSeconds: Long, currentTimeMillions: Long): Boolean {
            val deltaMillions = compareMillionSeconds - getTodayZeroMillionSeconds(currentTimeMillions)
            return deltaMillions >= 0 && ONE_DAY_MILLISECOND > deltaMillions
        }

        private fun isThisYear(compareMillionSeconds: Long, currentTimeMillions: Long): Boolean {
            val deltaMillions = compareMillionSeconds - getYearZeroMillionSeconds(currentTimeMillions)
            return deltaMillions >= 0
        }

        /**
         * Formats now as year-month-day and parses that text back, giving today's local midnight
         * in milliseconds. A ParseException is printed and 0 is returned.
         */
        private fun getTodayZeroMillionSeconds(currentTimeMillion: Long): Long {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
            try {
                val time = simpleDateFormat.parse(simpleDateFormat.format(Date(currentTimeMillion)))
                return time.time
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return 0
        }

        private fun getYearZeroMillionSeconds(currentTimeMillion: Long): Long {
            // The digits 01-01 are not pattern letters, so they are written and matched literally.
            // The round trip therefore yields midnight of January 1 of the current year.
            val simpleDateFormat = SimpleDateFormat("yyyy-01-01")
            try {
                val time = simpleDateFormat.parse(simpleDateFormat.format(Date(currentTimeMillion)))
                return time.time
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return 0
        }

        /**
         * True when the time lies between 1 and 86,400,000 ms before today's midnight, so the
         * previous midnight counts as yesterday. A time exactly at today's midnight gives 0 and is
         * already caught by isToday.
         */
        private fun isYesterday(compareMillionSeconds: Long, currentTimeMillions: Long): Boolean {
            val deltaMillions = getTodayZeroMillionSeconds(currentTimeMillions) - compareMillionSeconds
            return deltaMillions in 1..ONE_DAY_MILLISECOND
        }
    }
}
