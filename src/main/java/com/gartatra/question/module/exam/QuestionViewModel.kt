/*
 * Holds the state of one question session. Launch arguments from SavedStateHandle choose the
 * category pattern, subject and question type. Preferences set the starting font size and
 * auto-advance. LiveData fields track the current question and position, the counts, the answer
 * lock, the unlock state and the countdown text. saveAnswer updates the counters and writes the
 * answer to the collect data source, and cancelTimer stops and clears the timer and its task
 * together.
 */
package com.gartatra.question.module.exam

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.gartatra.question.data.bean.Question
import app.util.PrefsHelper.getDefaultPreferences
import dagger.hilt.android.EntryPointAccessors
import inject.AdEntryPoint
import repository.CollectDataSource
import repository.ReportCardDao
import repository.RepositoryProvider
import java.util.Timer

@SuppressLint("StaticFieldLeak")
class QuestionViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    val answerEnabled: MutableLiveData<Boolean> = MutableLiveData(true)
    val questionList: MutableLiveData<List<Question>> = MutableLiveData<List<Question>>()
    val licenseType: Int = savedStateHandle["LICENSE_TYPE"] ?: 0
    /**
     * Wildcard patterns that match a category code anywhere in a string; for example, licenseType
     * 2 gives "%B1%", and any value outside 1–3 falls back to "%C1%".
     */
    val categoryPattern = when (licenseType) {
        1 -> "%A2%"
        2 -> "%B1%"
        3 -> "%DEF%"
        else -> "%C1%" // 默认 C1
    }
    /**
     * Missing arguments default to subject 1 and question type 0.
     */
    val subjectType: Int = savedStateHandle["SUBJECT_TYPE"] ?: 1
    val questionType: Int = savedStateHandle["QUESTION_TYPE"] ?: 0
    // Question type 4: correct answers are not written back in saveAnswer
    val isSpecialType: Boolean = (questionType == 4)
    var autoNext: Boolean = com.bumptech.glide.AppHelpers.getApplication().getDefaultPreferences().getBoolean("AUTO_NEXT", false)
    val fontSize: MutableLiveData<Int> = MutableLiveData<Int>(com.bumptech.glide.AppHelpers.getApplication().getDefaultPreferences().getInt("FONT_SIZE", 16))
    // Answer mode (true) or memorise mode (false)
    val questionFlag: MutableLiveData<Boolean> = MutableLiveData<Boolean>(true)
    val showBottomLayout: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    var timeCounter = 0
    val currentPosition: MutableLiveData<Int> = MutableLiveData<Int>()
    // 当前题目
    val currentQuestion: MutableLiveData<Question?> = MutableLiveData<Question?>()
    val correctCount: MutableLiveData<Int> = MutableLiveData<Int>(0)
    val wrongCount: MutableLiveData<Int> = MutableLiveData<Int>(0)
    val allNum: MutableLiveData<Int> = MutableLiveData<Int>(0)
    /**
     * Explanations start unlocked only for VIP users; the unlock (reward) callback sets it to true later.
     */
    val unlockFlag: MutableLiveData<Boolean> = MutableLiveData<Boolean>(EntryPointAccessors.fromApplication(com.bumptech.glide.AppHelpers.getApplication().applicationContext, AdEntryPoint::class.java).configRepositoryProvider.get().isVipUser)

    val searchKeyword: String? = savedStateHandle["searchKeyWord"]
    val questionDao: CollectDataSource = RepositoryProvider.getInstance(com.bumptech.glide.AppHelpers.getApplication()).collectDataSource()
    val reportDao: ReportCardDao = RepositoryProvider.getInstance(com.bumptech.glide.AppHelpers.getApplication()).reportCardDao()
    var examDuration: Int = 2700
    var fragment: QuestionFragment? = null
    var timer: Timer? = null
    var timerTask: CountdownTask? = null
    val oCountdownText: MutableLiveData<String?> = MutableLiveData<String?>("")

    fun saveAnswer(question: Question) {
        // Counters change only for graded answers: a result of 1 adds to correctCount and any
        // other non-null value adds to wrongCount. An ungraded (null) result is still written
        // below.
        if (question.result != null) {
            if (question.result == 1) correctCount.value = (correctCount.value ?: 0) + 1
            else wrongCount.value = (wrongCount.value ?: 0) + 1
        }

        // Correct answers of question type 4 are not written back.
        if (isSpecialType && (question.result == 1)) return
        // Every other case writes the id, the chosen letters and the result, even when the result
        // is null.
        questionDao.updateQuestionResult(
        question.id, question.myanswer, question.result
        )
    }
    fun cancelTimer() {
        // Returns unless both are set, so repeated calls do nothing; nulling both afterwards lets
        // a new timer and task be assigned.
        if (timerTask == null || timer == null) return
        timerTask!!.cancel()
        timer?.cancel()
        timer = null
        timerTask = null
    }

}
