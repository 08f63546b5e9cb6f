package com.gartatra.question.data.bean

/**
 * One row of the question table. type: 1 true/false (answerTrue 对/错), 2 single choice, 3 multiple
 * choice (answerTrue the option letters, e.g. "ABD"). subject is 1 or 4; license lists the licence
 * categories the question belongs to (e.g. "C1,A2,B1" or "DEF"), matched with LIKE.
 */
class Question {
    var id: Int = 0
    var question: String? = null
    /**
     * Nullable, so a missing value stays null instead of becoming 0.
     */
    var type: Int? = null
    var an1: String? = null
    var an2: String? = null
    var an3: String? = null
    var an4: String? = null
    /**
     * answerTrue, explain and collectTime do not match their columns answer_true, explains and
     * collect_time.
     */
    var answerTrue: String? = null
    var explain: String? = null
    var media_url: String? = null
    var subject: Int? = null
    var license: String? = null
    // Saved answer: chosen letters, result 1 right / 0 wrong / null unanswered.
    var myanswer: String? = null
    var result: Int? = null
    // 1 when collected, with the collect time as millis text.
    var collect: Int? = null
    var collectTime: String? = null
}
