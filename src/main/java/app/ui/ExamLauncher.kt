/*
 * Gathers several unrelated callback and factory interfaces in one class, and its companion starts
 * the exam question screen. The launch path builds an argument bundle, adds the question
 * fragment's class name to it, and starts the host activity through whichever starter the
 * lifecycle owner offers. The Glide-facing members return fixed values, wrap a URL loader or do
 * nothing, and the date formatters pad numbers for display. The only state is kind, which is fixed
 * at construction and read only by construct.
 */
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
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.stream.UrlLoader
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.manager.Lifecycle
import com.bumptech.glide.manager.LifecycleListener
import com.bumptech.glide.manager.RequestManagerRetriever
import com.bumptech.glide.manager.RequestManagerTreeNode
import com.bumptech.glide.util.pool.FactoryPools
import com.gartatra.question.data.bean.ReportCard
import com.garvevia.base.base.DateFormatter
import com.garvevia.base.base.FragmentAttachActivity
import com.garvevia.base.base.OnItemViewClickListener
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.ObjectConstructor
import helper.ContextHelper
import java.io.InputStream
import java.net.URL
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

/**
 * Shared implementation of several callbacks; [kind] selects the variant, e.g. the collection built by [construct].
 */
open class ExamLauncher(@JvmField val kind: Int) : Downsampler.DecodeCallbacks, OnItemViewClickListener, DateFormatter,
    Lifecycle, RequestManagerTreeNode, ObjectConstructor<Any>,
    ModelLoaderFactory<URL, InputStream>, FactoryPools.Factory<Any> {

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
            // Keys LICENSE_TYPE, SUBJECT_TYPE and QUESTION_TYPE carry the three ints unchanged,
            // and searchKeyWord is stored as a null entry rather than left out.
            val args: Bundle? = bundleOf(
                "LICENSE_TYPE" to licenseType,
                "SUBJECT_TYPE" to subjectType,
                "QUESTION_TYPE" to questionType,
                "searchKeyWord" to null
            )
            val context = ContextHelper.getContext(lifecycleOwner)
            val intent = Intent(context, FragmentAttachActivity::class.java)
            val bundle = args ?: Bundle()
            // The host activity receives the fragment to show as a fully qualified class name
            // string under fragmentClass, in the same extras as the arguments.
            bundle.putSerializable("fragmentClass", "com.gartatra.question.module.exam.QuestionFragment")
            intent.putExtras(bundle)
            // A Fragment or Activity starts the activity itself with no options bundle; any other
            // lifecycle owner is handed to ContextHelper together with the intent.
            if (lifecycleOwner is Fragment) {
                lifecycleOwner.startActivity(intent, null)
            } else if (lifecycleOwner is Activity) {
                lifecycleOwner.startActivity(intent, null)
            } else {
                ContextHelper.startActivity(lifecycleOwner, intent, null)
            }
        }
    }

    override fun onItemViewClick(root: View, v: View, item: Any, position: Int) {
        val card = item as ReportCard
    }

    override fun onDecodeComplete(pool: BitmapPool, bitmap: Bitmap) {
    }

    override fun removeListener(listener: LifecycleListener) {
    }

    /**
     * Reports no child request managers, so a walk of the request tree stops here.
     */
    override fun getDescendants(): Set<RequestManager> = emptySet()

    /**
     * Each call yields a new container around a fresh SHA-256 digest; a missing algorithm is
     * rethrown unchecked because the factory method declares no checked exceptions.
     */
    override fun create(): Any {
        return try {
            DigestContainer(MessageDigest.getInstance("SHA-256"))
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        }
    }

    /**
     * Values 0 to 9 gain a leading zero, so 7 becomes "07" while 12 stays "12"; formatDay applies
     * the same rule.
     */
    override fun formatMonth(value: Int): String {
        return "${if (value < 10) "0" else ""}$value"
    }

    /**
     * URL models are served by delegating to whatever loader the multi factory supplies for
     * GlideUrl to InputStream, wrapped in UrlLoader.
     */
    override fun build(factory: MultiModelLoaderFactory): ModelLoader<URL, InputStream> {
        return UrlLoader(factory.build(GlideUrl::class.java, InputStream::class.java))
    }

    override fun teardown() {
    }

    override fun formatDay(value: Int): String {
        return "${if (value < 10) "0" else ""}$value"
    }

    override fun addListener(listener: LifecycleListener) {
        // Forwards straight to onStart, while removeListener leaves the listener untouched.
        listener.onStart()
    }

    /**
     * Years below 1000 are shifted up by 1000, so 99 renders as "1099", while 1500 is returned as
     * is.
     */
    override fun formatYear(value: Int): String {
        return "${if (value < 1000) value + 1000 else value}"
    }

    /**
     * Kinds 14 to 21 each pick a fresh empty collection type; every other kind, including the 12
     * set by the secondary constructor, gets a ConcurrentSkipListMap.
     */
    override fun construct(): Any {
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

    override fun onObtainBounds() {
    }

    /**
     * Builds the instance with kind 12; neither argument is stored.
     */
    constructor(retriever: RequestManagerRetriever, manager: FragmentManager) : this(12)
}
