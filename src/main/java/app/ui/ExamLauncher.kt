package app.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import c0.ImageUrl
import c0.Loader
import c0.LoaderFactory
import c0.MultiLoaderFactory
import c0.UrlStreamLoader
import com.gartatra.question.data.bean.ReportCard
import com.garvevia.base.base.DateFormatter
import com.garvevia.base.base.FragmentAttachActivity
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.v_2
import d3.Factory
import f0.DecodeCallback
import java.io.InputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListMap
import s0.ImageCallback
import t1.ContextHelper
import y1.OnItemClickListener
import z.BitmapPool

/**
 * Shared implementation of several callbacks; [kind] selects the variant, e.g. the collection built by [j].
 */
open class ExamLauncher(@JvmField val kind: Int) : ImageCallback, OnItemClickListener, DateFormatter,
    com.bumptech.glide.manager.g_2, com.bumptech.glide.manager.f, com.bumptech.glide.manager.n, v_2,
    LoaderFactory, Factory, DecodeCallback {

    /**
     * 启动做题fragment
     */
    companion object SessionManager {

        @JvmStatic
        fun launchQuestionFragment(
            lifecycleOwner: LifecycleOwner, licenseType: Int,
            subjectType: Int, questionType: Int,
        ) {
            val flags = FragmentAttachActivity.flags
            val args: Bundle? = bundleOf(
                "LICENSE_TYPE" to licenseType,
                "SUBJECT_TYPE" to subjectType,
                "QUESTION_TYPE" to questionType,
                "searchKeyWord" to null
            )
            val context = ContextHelper.getContext(lifecycleOwner)
            val intent = Intent(context, FragmentAttachActivity::class.java)
            val bundle = args ?: Bundle()
            // The fragment class name travels as a String extra next to the three type arguments.
            bundle.putSerializable("fragmentClass", "com.gartatra.question.module.exam.QuestionFragment")
            intent.putExtras(bundle)
            // Fragments and activities start the intent themselves. Other lifecycle owners go
            // through ContextHelper.
            if (lifecycleOwner is Fragment) {
                lifecycleOwner.startActivity(intent, null)
            } else if (lifecycleOwner is Activity) {
                lifecycleOwner.startActivity(intent, null)
            } else {
                ContextHelper.startActivity(lifecycleOwner, intent, null)
            }
        }
    }

    override fun onItemClick(root: View, v: View, item: Any, position: Int) {
        val card = item as ReportCard
    }

    override fun onImageLoaded(bitmap: Bitmap, pool: BitmapPool) {
    }

    override fun c(listener: com.bumptech.glide.manager.h) {
    }

    override fun createDigest(): Any {
        return try {
            // Every Java platform must provide SHA-256, so the catch is not expected to run. It is
            // rethrown unchecked.
            DigestContainer(MessageDigest.getInstance("SHA-256"))
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        }
    }

    override fun formatMonth(value: Int): String {
        // Pads single digits to two: 7 gives "07", 12 stays "12".
        return "${if (value < 10) "0" else ""}$value"
    }

    override fun build(factory: MultiLoaderFactory): Loader {
        return UrlStreamLoader(factory.build(ImageUrl::class.java, InputStream::class.java), 1)
    }

    override fun formatDay(value: Int): String {
        return "${if (value < 10) "0" else ""}$value"
    }

    override fun h(listener: com.bumptech.glide.manager.h) {
        // Forwards straight to onStart, while c leaves the listener untouched.
        listener.onStart()
    }

    override fun formatYear(value: Int): String {
        // Years below 1000 get 1000 added: 5 gives "1005", 999 gives "1999". From 1000 up the
        // value is returned as is.
        return "${if (value < 1000) value + 1000 else value}"
    }

    /**
     * kinds 14 to 21 pick a specific collection. Every other kind, including 12 from the secondary
     * constructor, yields a ConcurrentSkipListMap.
     */
    override fun j(): Any {
        return when (kind) {
            14 -> ConcurrentHashMap<Any, Any>()
            15 -> TreeMap<Any, Any>()
            16 -> LinkedHashMap<Any, Any>()
            17 -> LinkedTreeMap<Any, Any>()
            18 -> TreeSet<Any>()
            19 -> LinkedHashSet<Any>()
            20 -> ArrayDeque<Any>()
            21 -> ArrayList<Any>()
            else -> ConcurrentSkipListMap<Any, Any>()
        }
    }

    override fun onBoundsObtained() {
    }

    /**
     * Both arguments are ignored; the instance is always kind 12.
     */
    constructor(retriever: com.bumptech.glide.manager.j_2, manager: FragmentManager) : this(12)
}
