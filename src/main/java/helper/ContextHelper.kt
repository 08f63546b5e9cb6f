package helper

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

/**
 * Context access for lifecycle owners: a Fragment gives its context and host activity, an Activity
 * itself.
 */
object ContextHelper {
    /**
     * Fragment.requireContext throws when detached. An owner that is neither a fragment nor a
     * context throws IllegalArgumentException.
     */
    @JvmStatic
    fun getContext(owner: LifecycleOwner): Context = when (owner) {
        is Fragment -> owner.requireContext()
        is Context -> owner
        else -> throw IllegalArgumentException("$owner has no context")
    }

    /**
     * An owner that is not a fragment must unwrap to an Activity, or the cast throws
     * ClassCastException.
     */
    @JvmStatic
    fun getActivity(owner: LifecycleOwner): Activity = when (owner) {
        is Fragment -> owner.requireActivity()
        else -> unwrap(getContext(owner)) as Activity
    }

    /**
     * Starts [intent] from the owner's context; outside an activity it needs a new task.
     */
    @JvmStatic
    fun startActivity(owner: LifecycleOwner, intent: Intent, options: Bundle?) {
        val context = getContext(owner)
        // Starting from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, or startActivity
        // throws.
        if (unwrap(context) !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent, options)
    }

    /**
     * Strips context wrappers down to the activity, or to the innermost base context when there is none.
     */
    @JvmStatic
    fun unwrap(context: Context): Context {
        var current = context
        // Stops at the first Activity or at a wrapper whose base is null. Such a wrapper is
        // returned as it is.
        while (current !is Activity && current is ContextWrapper && current.baseContext != null) {
            current = current.baseContext
        }
        return current
    }
}
