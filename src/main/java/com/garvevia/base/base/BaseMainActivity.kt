package com.garvevia.base.base

import android.os.Bundle
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import com.gartatra.jiakao.module.exam.ExamCallbacks

/**
 * The main screen's base: its content is the data binding T; back must be pressed twice within two
 * seconds to leave.
 */
abstract class BaseMainActivity<T : ViewDataBinding> : AppCompatActivity() {
    lateinit var binding: T

    /** Time of the last back press that only showed the "press again" hint. */
    var backPressedTime = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding class comes from T, so a subclass must give a concrete binding class as T.
        binding = BaseVmFragment.inflateBinding(this, layoutInflater, null)
        binding.lifecycleOwner = this
        setContentView(binding.root)
        // Registered with this activity as owner, so the callback is active only while the
        // activity is at least started.
        onBackPressedDispatcher.addCallback(this) { ExamCallbacks(2, this@BaseMainActivity).invoke(null) }
    }
}
