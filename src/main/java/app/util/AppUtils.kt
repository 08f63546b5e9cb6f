/*
 * Resolves the name of the running process and caches it in processName. It tries the platform API
 * on Android P and later, then a reflective call into ActivityThread, then the kernel's /proc
 * cmdline file. getProcessName is the entry point and returns the cache whenever it is non-empty;
 * loadProcessNameBySelf holds the two fallbacks and writes the cache after each one. The object
 * also builds a synthetic coroutine stack frame.
 */
package app.util

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Process
import com.bytedance.sdk.component.utils.bz
import java.io.BufferedReader
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.lang.reflect.Method
import javax.net.ssl.SSLSocketFactory
import r4.SslTarget
import w1.ProcessCache

object AppUtils {

    var cache: ProcessCache? = null

    const val MODE = Activity.MODE_PRIVATE

    /**
     * Shared cache for both lookups; a null or empty value makes the next getProcessName call
     * search again.
     */
    @JvmField
    var processName: String? = null

    fun SslTarget.enableSslFactory(sslSocketFactory: SSLSocketFactory){
        // Intentionally does nothing.
    }

    fun SslTarget.enableSslFactoryCompat(sslSocketFactory: SSLSocketFactory){
        // Intentionally does nothing.
    }

    /**
     * Takes the file and line from the exception's top frame and names the class
     * _COROUTINE.<location> with method _, so location "main" gives class _COROUTINE.main; an
     * empty stack trace makes index 0 throw.
     */
    fun createCoroutineFrame(location: String, completionLocation: Exception) =
        completionLocation.stackTrace[0].let {
            StackTraceElement("_COROUTINE.$location", "_", it.fileName, it.lineNumber)
        }

    private fun loadProcessNameBySelf(): String? {
        var methodname: String? = null
        try {
            val clazz = Class.forName(
                "android.app.ActivityThread",
                false,
                Application::class.java.classLoader
            )
            val method: Method = clazz.getDeclaredMethod("currentProcessName", *arrayOfNulls(0))
            method.isAccessible = true
            val obj: Any? = method.invoke(null, *arrayOfNulls(0))
            if (obj is String)
                methodname = obj as String?
        } catch (th: Throwable) {
            bz.oe(th)
        }
        processName = methodname
        if (!android.text.TextUtils.isEmpty(processName)) {
            return processName
        }
        methodname = null
        var reader: BufferedReader? = null
        try {
            reader = BufferedReader(
                InputStreamReader(
                    FileInputStream("/proc/" + Process.myPid() + "/cmdline"),
                    "iso-8859-1"
                )
            )
            val sb = StringBuilder()
            while (true) {
                val read: Int = reader.read()
                // cmdline ends the name with a NUL byte and read returns -1 at end of file, so
                // either one stops the loop; ISO-8859-1 maps each byte to exactly one char.
                if (read <= 0) {
                    break
                }
                sb.append(read.toChar())
            }
            methodname = sb.toString()
        } catch (th2: Throwable) {
            // If opening the file failed there is nothing to close, so null is cached and
            // returned; a failure after opening still falls through to close the reader.
            if (reader == null) {
                processName = methodname
                return methodname
            }
        }
        try {
            reader.close()
        } catch (e: IOException) {
        }
        processName = methodname
        return processName
    }

    fun getProcessName(): String? {
        if (!android.text.TextUtils.isEmpty(processName)) {
            return processName
        }
        val nm: String? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                try {
                    Application.getProcessName()
                } catch (e: Exception) {
                    bz.oe(e)
                    null
                }
            } else {
                null
            }
        processName = nm
        if (!android.text.TextUtils.isEmpty(processName)) {
            return processName
        }
        return loadProcessNameBySelf()
    }
}
