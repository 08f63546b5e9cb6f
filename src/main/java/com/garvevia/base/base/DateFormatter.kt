package com.garvevia.base.base

/**
 * Texts for the year, month and day columns of a date picker.
 */
interface DateFormatter {
    /**
     * value is that column's number, and the result is its label.
     */
    fun formatYear(value: Int): String

    fun formatMonth(value: Int): String

    fun formatDay(value: Int): String
}
