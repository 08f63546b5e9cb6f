/*
 * Static helpers kept in a companion object so Java callers can use them without an instance. They
 * classify a Context as an app component or not, return the application object, parse an HTTP or
 * ICY status line into a StatusLine, post toasts on the main thread, and pick a cache directory
 * path. The fragment toast overloads find the host activity and pass the work to the Context
 * overload, which does the posting.
 */
package com.bumptech.glide

import android.app.Activity
import android.app.Application
import android.app.Service
import android.app.backup.BackupAgent
import android.content.Context
import android.content.ContextWrapper
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.bytedance.sdk.component.utils.bz
import com.bytedance.sdk.openadsdk.api.plugin.t_2
import com.garvevia.base.base.BaseApplication
import java.lang.reflect.Method
import java.net.ProtocolException
import okhttp3.Protocol
import okhttp3.internal.http.StatusLine

abstract class AppHelpers : HelperHolder {
    companion object {
        @JvmField
        var a: Method? = null

        /**
         * Application contexts give false; activity, service and backup agent contexts give true;
         * other wrappers are resolved through their base context.
         */
        @JvmStatic
        fun isComponentContext(context: Context): Boolean {
            // Starts false, so an Application, which matches only the empty first branch, yields
            // false.
            var isComponent = false
            when (context) {
                is Application -> {
                }

                is Activity,
                is Service,
                is BackupAgent,
                -> {
                    isComponent = true
                }

                is ContextWrapper -> {
                    // Order matters here: Application, Activity, Service and BackupAgent are all
                    // ContextWrappers, so they must be matched before this branch. Other wrappers
                    // are unwrapped recursively, and a wrapper whose base is itself stops the
                    // recursion and counts as a component. For example, a ContextThemeWrapper
                    // around an Activity resolves to true, and one around an Application resolves
                    // to false.
                    isComponent = if (context !== context.baseContext) {
                        isComponentContext(context.baseContext)
                    } else {
                        true
                    }
                }

                else -> {
                    // A bare Context with no application context is treated as a component; one
                    // that has an application context gives false.
                    if (context.applicationContext == null) {
                        isComponent = true
                    }
                }
            }
            return isComponent
        }

        @JvmStatic
        fun getApplication(): BaseApplication {
            return BaseApplication.application
        }

        @JvmStatic
        fun parseStatusLine(statusLine: String): StatusLine {
            var protocol: Protocol
            var codeStart: Int

            // Example: "HTTP/1.1 200 OK" has '1' at index 7, which gives HTTP/1.1, and a space at
            // index 8, so the code starts at index 9.
            if (statusLine.startsWith("HTTP/1.")) {
                if (statusLine.length < 9 || statusLine[8] != ' ') {
                    throw ProtocolException("Unexpected status line: $statusLine")
                }
                // Subtracting '0' turns a digit into 0..9. Any other minor version, or a
                // non-digit, falls to the else branch and is rejected.
                val httpMinorVersion = statusLine[7].minus('0')
                codeStart = 9
                protocol = when (httpMinorVersion) {
                    0 -> Protocol.HTTP_1_0
                    1 -> Protocol.HTTP_1_1
                    else -> throw ProtocolException("Unexpected status line: $statusLine")
                }
            } else {
                // "ICY 200 OK" is accepted as HTTP/1.0, with the code starting at index 4.
                if (!statusLine.startsWith("ICY ")) {
                    throw ProtocolException("Unexpected status line: $statusLine")
                }
                protocol = Protocol.HTTP_1_0
                codeStart = 4
            }

            // Three characters are needed for the code, so "HTTP/1.1 20" is too short and fails
            // here.
            if (statusLine.length < codeStart + 3) {
                throw ProtocolException("Unexpected status line: $statusLine")
            }

            // A non-numeric code such as "2x0" is rethrown as a ProtocolException, so callers see
            // only one error type.
            val code = try {
                statusLine.substring(codeStart, codeStart + 3).toInt()
            } catch (e: NumberFormatException) {
                throw ProtocolException("Unexpected status line: $statusLine")
            }

            var message = ""
            // The reason phrase is optional. "HTTP/1.1 200" gives an empty message, "HTTP/1.1 200
            // OK" gives "OK", and "HTTP/1.1 200OK" fails because index 12 is not a space.
            if (statusLine.length > codeStart + 3) {
                if (statusLine[codeStart + 3] != ' ') {
                    throw ProtocolException("Unexpected status line: $statusLine")
                }
                message = statusLine.substring(codeStart + 4)
            }

            return StatusLine(protocol, code, message)
        }

        @JvmStatic
        fun showToast(fragment: Fragment, msgRes: Int) {
            // Does nothing when the fragment is not attached to an activity. The activity, not the
            // fragment, supplies both the string and the toast context.
            fragment.activity?.let {
                val msg = it.getString(msgRes)
                showToast(it, msg)
            }
        }

        @JvmStatic
        fun showToast(fragment: Fragment, msg: String) {
            fragment.activity?.let {
                showToast(it, msg)
            }
        }

        @JvmStatic
        fun showToast(context: Context, msg: String) {
            // Posting to the main looper lets this be called from any thread, such as a timer
            // thread. The toast appears only after the main thread's current work.
            Handler(Looper.getMainLooper()).post { Toast.makeText(context, msg, Toast.LENGTH_SHORT).show() }
        }

        @JvmStatic
        fun getCacheDirPath(context: Context?): String {
            try {
                // t_2.oe(context) is called twice when it returns non-null. Otherwise a second
                // overload is tried with a path under the app's data files directory, built from
                // the package name. A null context throws at that point, and the catch leads to
                // the fallback below.
                val path = if (t_2.oe(context) != null) {
                    t_2.oe(context).path
                } else {
                    t_2.oe(context, "/data/data/${context!!.packageName}/files/", 0)?.path
                }
                if (path != null) {
                    return path
                }
            } catch (e: Exception) {
                bz.oe(e)
            }
            // Reached when both lookups yield null or when any exception is thrown.
            return "/sdcard/"
        }
    }
}
