package com.gartatra.question.data

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import org.json.JSONArray

/**
 * The question bank and the exam reports. The bank (assets/questions.json, one object per question
 * keyed by column name) is loaded in onCreate, which SQLiteOpenHelper runs once, inside a transaction
 * and under its own lock, so a start-up thread and a first query cannot load it twice.
 */
class QuestionDatabase(private val context: Context) : SQLiteOpenHelper(context, "question.db", null, 1) {

    /**
     * Keys in questions.json must equal question column names. Every value is inserted as text,
     * and the INTEGER columns convert numeric text by type affinity.
     */
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE question (id INTEGER PRIMARY KEY, question TEXT, type INTEGER, an1 TEXT, an2 TEXT, an3 TEXT, an4 TEXT, " +
                "answer_true TEXT, explains TEXT, media_url TEXT, subject INTEGER, license TEXT, myanswer TEXT, result INTEGER, " +
                "collect INTEGER, collect_time TEXT)"
        )
        db.execSQL(
            "CREATE TABLE report (id INTEGER PRIMARY KEY AUTOINCREMENT, time INTEGER, license_type INTEGER, subject_type INTEGER, " +
                "question_count INTEGER, correct_count INTEGER, error_count INTEGER, score INTEGER, duration INTEGER)"
        )
        // The whole asset is read into memory. If parsing throws, the transaction is not
        // committed, so the next open runs onCreate again.
        val rows = JSONArray(context.assets.open("questions.json").bufferedReader().use { it.readText() })
        for (i in 0 until rows.length()) {
            val row = rows.getJSONObject(i)
            val values = ContentValues()
            row.keys().forEach { values.put(it, row.get(it).toString()) }
            // SQLiteDatabase.insert returns -1 on a failed row instead of throwing, so a bad row
            // is skipped without notice.
            db.insert("question", null, values)
        }
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }
}
