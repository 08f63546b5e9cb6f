package app.init

import android.app.Application
import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import app.ui.ContextHolder
import app.ui.ExamLauncher
import bitmap.AnimatedHeaderParser
import bitmap.BitmapDecoder
import bitmap.BitmapEncoder
import bitmap.ByteBufferBitmapDecoder
import bitmap.DownsampledBitmapDecoder
import bitmap.FrameBitmapDecoder
import bitmap.ImageHeaderParserRegistry
import bitmap.PassThroughDecoder
import bitmap.ResourceBitmapDecoder
import bitmap.StreamBitmapDecoder
import codec.CompositeCodec
import com.anythink.interstitial.api.ATInterstitialAutoAd
import com.bumptech.glide.Registry
import com.bumptech.glide.load.data.h
import com.bumptech.glide.load.data.m_2
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.garvevia.base.ad.AdSwitch
import com.garvevia.base.ad.InterstitialLoadCallback
import common.CommonUtils
import common.CompositeHandler
import app.di.AppComponent
import crash.CrashHandler
import crash.ReportTask
import decode.GifFrameSource
import drawable.AnimatedDrawableDecoder
import drawable.DrawableResourceDecoder
import env.EnvInitializer
import factory.FactoryHolder
import gif.GifBufferDecoder
import gif.GifEncoder
import gif.GifStreamDecoder
import graph.AppComponentImpl
import load.Decoder
import loader.AssetLoaderFactory
import loader.ContentLoaderFactory
import loader.FileLoaderFactory
import loader.ImageUrl
import loader.LoaderFactory
import loader.ResourceLoaderFactory
import media.MediaStoreLoaderFactory
import owner.LifecycleOwnerUtils
import pool.BytePool
import pool.ImagePool
import rom.RomInfo
import tasks.ScheduledTask
import tasks.WorkQueue
import tasks.WorkRunner
import transcode.BitmapToBytesTranscoder
import transcode.BytesTranscoder
import java.io.BufferedReader
import java.io.File
import java.io.InputStream
import java.io.InputStreamReader
import java.net.URL
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.HashSet
import kotlin.jvm.internal.Ref

object AdKeyBinder {

    @JvmField
    var initialized = false

    @JvmField
    var extraFlag = false

    @JvmField
    var optionFlag = false

    @JvmStatic
    fun showInterstitialAd(owner: LifecycleOwner, keyName: String) {
        com.bumptech.glide.c.b().d() as AdSwitch
        val adCodeId = "YOUR_INTERSTITIAL_PLACEMENT_ID"
        // Nothing happens unless AdSwitch enables this key.
        if (AdSwitch.isAdEnabled(keyName)) {
            val app: Context = com.bumptech.glide.c.b().applicationContext
            val mApplicationComponent = CommonUtils.getEntryPoint(app, AppComponent::class.java) as AppComponent
            // The ad width is two thirds of the screen width in pixels. For example, 1080 px gives
            // 720.
            ATInterstitialAutoAd.setLocalExtra(adCodeId, mapOf("key_width" to LifecycleOwnerUtils.getContext(owner).resources.displayMetrics.widthPixels*2/3))
            // A ready ad is shown straight away. Otherwise loading is started with
            // InterstitialLoadCallback, and the ad is not shown on this call.
            if (ATInterstitialAutoAd.isAdReady(adCodeId)) {
                ATInterstitialAutoAd.show(LifecycleOwnerUtils.getActivity(owner), adCodeId, (mApplicationComponent as AppComponentImpl).adCallbacks().interstitialAdCallback)
            } else {
                val ref = Ref.BooleanRef()
                ref.element = true
                ATInterstitialAutoAd.init(LifecycleOwnerUtils.getActivity(owner), arrayOf(adCodeId), InterstitialLoadCallback(ref, owner))
            }
        }
    }

    @JvmStatic
    @Synchronized
    fun init(context: Context?, config: InitConfig?, withCallback: Boolean, withHandler: Boolean, startFlag: Boolean) {
        // Only the first call does any work. Later calls return here, even with a null context, so
        // their config and flags are ignored.
        if (initialized) {
            return
        }
        if (context == null) {
            throw IllegalArgumentException("context must be not null.")
        }
        // An Application is kept as it is. Any other context is swapped for its application
        // context, so the stored state does not hold on to an Activity.
        var appContext: Context = context
        if (appContext !is Application) {
            appContext = appContext.applicationContext
        }
        InitState.initTime = System.currentTimeMillis()
        InitState.context = appContext
        val holder = CompositeHandler(0)
        holder.context = appContext
        holder.config = config
        InitState.config = holder
        EnvInitializer.init(appContext)
        // Either flag installs the crash handler, and only once per process. The callback is
        // attached only when withCallback is set.
        if (withCallback || withHandler) {
            if (CrashHandler.instance == null) {
                val handler = CrashHandler()
                val others = HashSet<Thread.UncaughtExceptionHandler?>()
                handler.extraHandlers = others
                handler.timestamp = -1L
                val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
                // If the handler is already the default one, the default handler is left
                // unchanged.
                if (defaultHandler !== handler) {
                    Thread.setDefaultUncaughtExceptionHandler(handler)
                    // keep the first previous handler, collect any later ones
                    if (handler.defaultHandler == null) {
                        handler.defaultHandler = defaultHandler
                    } else {
                        others.add(defaultHandler)
                    }
                }
                CrashHandler.instance = handler
            }
            val crashHandler = CrashHandler.instance
            if (withCallback) {
                val callback = ContextHolder(2)
                callback.context = appContext
                crashHandler.callback = callback
            }
        }
        // This is set before InitRunnable is posted. The runnable runs later on the main thread,
        // after init has returned.
        initialized = true
        CommonUtils.getMainHandler().post(InitRunnable(0, appContext, startFlag))
    }


    @JvmStatic
    fun formatDuration(ns: Long): String {
        var d = ns
        // Integer division truncates toward zero, so negative values subtract half a unit and
        // positive ones add it, which rounds half away from zero. For example, -1,500,000 ns
        // becomes (-1,500,000 - 500,000) / 1,000,000 = -2 ms.
        if (d <= -999500000) {
            d = (d - 500000000) / 1000000000
            // Every result is right-aligned to a width of 6. The trailing space after "s" keeps
            // the unit two characters wide, like "ms" and "µs".
            return String.format("%6s", "" + d + " s ")
        }
        if (d <= -999500) {
            d = (d - 500000) / 1000000
            return String.format("%6s", "" + d + " ms")
        }
        if (d <= 0) {
            d = (d - 500) / 1000
            return String.format("%6s", "" + d + " \u00b5s")
        }
        // The 999,500 cut-off moves values that would round to 1000 µs into the ms branch. For
        // example, 999,499 ns gives 999 µs, while 999,500 ns gives (999,500 + 500,000) / 1,000,000
        // = 1 ms.
        if (d < 999500) {
            d = (d + 500) / 1000
            return String.format("%6s", "" + d + " \u00b5s")
        }
        if (d < 999500000) {
            d = (d + 500000) / 1000000
            return String.format("%6s", "" + d + " ms")
        }
        d = (d + 500000000) / 1000000000
        return String.format("%6s", "" + d + " s ")
    }

    @JvmStatic
    fun logAligned(task: ScheduledTask, level: WorkQueue, str: String?) {
        // The label is left-aligned and padded to 22 characters so that task names line up. A null
        // label prints as "null".
        WorkRunner.logger.fine(level.name + " " + String.format("%-22s", str) + ": " + task.name)
    }


    @JvmStatic
    fun buildGlideRegistry(glide: com.bumptech.glide.b, mExternalGlideModules: ArrayList<*>): Registry {
        val arrayPool: ImagePool = glide.n
        val glideContext: com.bumptech.glide.f = glide.p
        val context: Context = glideContext.getApplicationContext()
        val glideSettings: FactoryHolder = glideContext.h
        val registry = Registry()
        val imageHeaderParserRegistry = ImageHeaderParserRegistry()
        synchronized(registry.g) { registry.g.items.add(imageHeaderParserRegistry) }
        // The AnimatedHeaderParser is added only on API 27 and later. It goes after the default
        // parser in the same items list.
        if (Build.VERSION.SDK_INT >= 27) {
            val animatedParserRegistry = AnimatedHeaderParser()
            synchronized(registry.g) { registry.g.items.add(animatedParserRegistry) }
        }
        val resources: Resources = context.getResources()
        val parsers = registry.e()
        val byteArrayPool: BytePool = glide.q
        val byteBufferGifDecoder = GifBufferDecoder(context, parsers, arrayPool, byteArrayPool)
        val bitmapDecoder = BitmapDecoder(arrayPool, ExamLauncher(29))
        val bitmapDrawableEncoder = DownsampledBitmapDecoder(registry.e(), resources.getDisplayMetrics(), arrayPool, byteArrayPool)
        val byteBufferBitmapDecoder: Decoder<ByteBuffer, Bitmap>
        val streamBitmapDecoder: Decoder<InputStream, Bitmap>
        // The stream and buffer decoders built on bitmapDrawableEncoder are used below API 28.
        // They are also used when glideSettings has no entry keyed by com.bumptech.glide.c.
        // Otherwise the ResourceBitmapDecoder pair is used.
        if (Build.VERSION.SDK_INT < 28 || !(glideSettings.values as Map<*, *>).containsKey(com.bumptech.glide.c::class.java)) {
            byteBufferBitmapDecoder = ByteBufferBitmapDecoder(bitmapDrawableEncoder, 0)
            streamBitmapDecoder = StreamBitmapDecoder(2, bitmapDrawableEncoder, byteArrayPool)
        } else {
            streamBitmapDecoder = ResourceBitmapDecoder(1)
            byteBufferBitmapDecoder = ResourceBitmapDecoder(0)
        }
        // These animated Drawable decoders are registered only on API 28 and later.
        if (Build.VERSION.SDK_INT >= 28) {
            registry.d("Animation", InputStream::class.java, Drawable::class.java, AnimatedDrawableDecoder(CompositeCodec(6, parsers, byteArrayPool), 1))
            registry.d("Animation", ByteBuffer::class.java, Drawable::class.java, AnimatedDrawableDecoder(CompositeCodec(6, parsers, byteArrayPool), 0))
        }
        val assetUriLoader = DrawableResourceDecoder(context)
        val uriIntStreamFactory = ResourceLoaderFactory(resources, 2)
        val uriIntFileDescriptorFactory = ResourceLoaderFactory(resources, 3)
        val uriIntParcelFileDescriptorFactory = ResourceLoaderFactory(resources, 1)
        val uriIntAssetFileDescriptorFactory = ResourceLoaderFactory(resources, 0)
        val bitmapEncoder = BitmapEncoder(byteArrayPool)
        val streamDataEncoder = BitmapToBytesTranscoder()
        val bitmapBytesDataEncoder = BytesTranscoder(1)
        val contentResolver: ContentResolver = context.getContentResolver()
        registry.b(ByteBuffer::class.java, LoaderFactory(5))
        registry.b(InputStream::class.java, FactoryHolder(6, byteArrayPool))
        registry.d("Bitmap", ByteBuffer::class.java, Bitmap::class.java, byteBufferBitmapDecoder)
        registry.d("Bitmap", InputStream::class.java, Bitmap::class.java, streamBitmapDecoder)
        // The Robolectric test environment reports the fingerprint "robolectric". There, this
        // ParcelFileDescriptor decoder is not registered, and neither is h(1) below.
        if ("robolectric" != Build.FINGERPRINT) {
            registry.d("Bitmap", ParcelFileDescriptor::class.java, Bitmap::class.java, ByteBufferBitmapDecoder(bitmapDrawableEncoder, 1))
        }
        registry.d("Bitmap", ParcelFileDescriptor::class.java, Bitmap::class.java, bitmapDecoder)
        registry.d("Bitmap", AssetFileDescriptor::class.java, Bitmap::class.java, BitmapDecoder(arrayPool, ExamLauncher(26)))
        registry.a(Bitmap::class.java, Bitmap::class.java, LoaderFactory.identity)
        registry.d("Bitmap", Bitmap::class.java, Bitmap::class.java, PassThroughDecoder(0))
        registry.c(Bitmap::class.java, bitmapEncoder)
        registry.d("BitmapDrawable", ByteBuffer::class.java, BitmapDrawable::class.java, StreamBitmapDecoder(resources, byteBufferBitmapDecoder))
        registry.d("BitmapDrawable", InputStream::class.java, BitmapDrawable::class.java, StreamBitmapDecoder(resources, streamBitmapDecoder))
        registry.d("BitmapDrawable", ParcelFileDescriptor::class.java, BitmapDrawable::class.java, StreamBitmapDecoder(resources, bitmapDecoder))
        registry.c(BitmapDrawable::class.java, CompositeCodec(3, arrayPool, bitmapEncoder))
        val animatedGifDrawableDecoder = GifStreamDecoder(parsers, byteBufferGifDecoder, byteArrayPool)
        registry.d("Animation", InputStream::class.java, GifDrawable::class.java, animatedGifDrawableDecoder)
        registry.d("Animation", ByteBuffer::class.java, GifDrawable::class.java, byteBufferGifDecoder)
        registry.c(GifDrawable::class.java, GifEncoder(1))
        registry.a(GifFrameSource::class.java, GifFrameSource::class.java, LoaderFactory.identity)
        registry.d("Bitmap", GifFrameSource::class.java, Bitmap::class.java, FrameBitmapDecoder(arrayPool))
        registry.d("legacy_append", Uri::class.java, Drawable::class.java, assetUriLoader)
        registry.d("legacy_append", Uri::class.java, Bitmap::class.java, StreamBitmapDecoder(1, assetUriLoader, arrayPool))
        registry.h(h(2))
        registry.a(File::class.java, ByteBuffer::class.java, LoaderFactory(6))
        registry.a(File::class.java, InputStream::class.java, FileLoaderFactory(LoaderFactory(9)))
        registry.d("legacy_append", File::class.java, File::class.java, PassThroughDecoder(2))
        registry.a(File::class.java, ParcelFileDescriptor::class.java, FileLoaderFactory(LoaderFactory(8)))
        registry.a(File::class.java, File::class.java, LoaderFactory.identity)
        registry.h(m_2(byteArrayPool))
        if ("robolectric" != Build.FINGERPRINT) {
            registry.h(h(1))
        }
        // Both primitive int and boxed Integer models are registered. This lets a resource id
        // match whichever class the caller passes.
        registry.a(Integer.TYPE, InputStream::class.java, uriIntStreamFactory)
        registry.a(Integer.TYPE, ParcelFileDescriptor::class.java, uriIntParcelFileDescriptorFactory)
        registry.a(Int::class.javaObjectType, InputStream::class.java, uriIntStreamFactory)
        registry.a(Int::class.javaObjectType, ParcelFileDescriptor::class.java, uriIntParcelFileDescriptorFactory)
        registry.a(Int::class.javaObjectType, Uri::class.java, uriIntFileDescriptorFactory)
        registry.a(Integer.TYPE, AssetFileDescriptor::class.java, uriIntAssetFileDescriptorFactory)
        registry.a(Int::class.javaObjectType, AssetFileDescriptor::class.java, uriIntAssetFileDescriptorFactory)
        registry.a(Integer.TYPE, Uri::class.java, uriIntFileDescriptorFactory)
        registry.a(String::class.java, InputStream::class.java, FactoryHolder(4))
        registry.a(Uri::class.java, InputStream::class.java, FactoryHolder(4))
        registry.a(String::class.java, InputStream::class.java, LoaderFactory(12))
        registry.a(String::class.java, ParcelFileDescriptor::class.java, LoaderFactory(11))
        registry.a(String::class.java, AssetFileDescriptor::class.java, LoaderFactory(10))
        registry.a(Uri::class.java, InputStream::class.java, AssetLoaderFactory(context.getAssets(), 1))
        registry.a(Uri::class.java, AssetFileDescriptor::class.java, AssetLoaderFactory(context.getAssets(), 0))
        registry.a(Uri::class.java, InputStream::class.java, ContextHolder(context, 7))
        registry.a(Uri::class.java, InputStream::class.java, ContextHolder(context, 8))
        if (Build.VERSION.SDK_INT >= 29) {
            registry.a(Uri::class.java, InputStream::class.java, MediaStoreLoaderFactory(context, InputStream::class.java))
            registry.a(Uri::class.java, ParcelFileDescriptor::class.java, MediaStoreLoaderFactory(context, ParcelFileDescriptor::class.java))
        }
        registry.a(Uri::class.java, InputStream::class.java, ContentLoaderFactory(contentResolver, 2))
        registry.a(Uri::class.java, ParcelFileDescriptor::class.java, ContentLoaderFactory(contentResolver, 1))
        registry.a(Uri::class.java, AssetFileDescriptor::class.java, ContentLoaderFactory(contentResolver, 0))
        registry.a(Uri::class.java, InputStream::class.java, LoaderFactory(13))
        registry.a(URL::class.java, InputStream::class.java, ExamLauncher(23))
        registry.a(Uri::class.java, File::class.java, ContextHolder(context, 3))
        registry.a(ImageUrl::class.java, InputStream::class.java, FactoryHolder(15))
        registry.a(ByteArray::class.java, ByteBuffer::class.java, LoaderFactory(2))
        registry.a(ByteArray::class.java, InputStream::class.java, LoaderFactory(4))
        registry.a(Uri::class.java, Uri::class.java, LoaderFactory.identity)
        registry.a(Drawable::class.java, Drawable::class.java, LoaderFactory.identity)
        registry.d("legacy_append", Drawable::class.java, Drawable::class.java, PassThroughDecoder(1))
        registry.i(Bitmap::class.java, BitmapDrawable::class.java, ResourceLoaderFactory(resources, 4))
        registry.i(Bitmap::class.java, ByteArray::class.java, streamDataEncoder)
        registry.i(Drawable::class.java, ByteArray::class.java, CompositeHandler(5, arrayPool, streamDataEncoder, bitmapBytesDataEncoder))
        registry.i(GifDrawable::class.java, ByteArray::class.java, bitmapBytesDataEncoder)
        val legacyBitmapDecoder = BitmapDecoder(arrayPool, ExamLauncher(27))
        registry.d("legacy_append", ByteBuffer::class.java, Bitmap::class.java, legacyBitmapDecoder)
        registry.d("legacy_append", ByteBuffer::class.java, BitmapDrawable::class.java, StreamBitmapDecoder(resources, legacyBitmapDecoder))
        // An empty module list returns the registry. A non-empty one throws before returning.
        val iterator = mExternalGlideModules.iterator()
        // any supplied external module is rejected
        if (iterator.hasNext()) {
            iterator.next()
            throw ClassCastException()
        }
        return registry
    }

    @JvmStatic
    fun getSystemProperty(propName: String): String? {
        var line: String?
        var input: BufferedReader? = null
        line = ""
        try {
            val p = Runtime.getRuntime().exec("getprop $propName")
            input = BufferedReader(InputStreamReader(p.inputStream), 1024)
            // Only the first line of output is read. If that read throws, line stays "". If the
            // output is empty, readLine returns null.
            line = input!!.readLine()
            p.destroy()
        } catch (ex: Throwable) {
        } finally {
            CommonUtils.closeQuietly(input)
            // Returning from finally means every Throwable from exec or read is swallowed. The
            // caller gets "", null or the first line.
            return line
        }
    }

    @JvmStatic
    fun getRomVersion(): String {
        val result: String
        if (RomInfo.isMiui()) {
            // For example, this gives
            // "miui_<ro.miui.ui.version.name>_<Build.VERSION.INCREMENTAL>".
            result = if (RomInfo.isMiui()) "miui_${getSystemProperty("ro.miui.ui.version.name")}_${Build.VERSION.INCREMENTAL}" else ""
        } else {
            val device = Build.DISPLAY
            if (device.contains("Flyme") || Build.USER.equals("flyme")) {
                // When the match came only from Build.USER and DISPLAY does not contain "flyme" in
                // any case, the result is "".
                result = if (device?.toLowerCase()?.contains("flyme") === true) device else ""
            } else if (TextUtils.isEmpty(Build.MANUFACTURER) === false && Build.MANUFACTURER.toLowerCase().contains("oppo") == true) {
                result = if (Build.MANUFACTURER.toLowerCase().contains("oppo")) "coloros_${getSystemProperty("ro.build.version.opporom")}_$device" else ""
            } else {
                val date = RomInfo.getEmuiVersion()
                val emuiVersion = if (date?.toLowerCase()?.contains("emotionui") === true) "${date}_${device}" else ""
                result = if (TextUtils.isEmpty(emuiVersion) === false) {
                    emuiVersion
                } else if (getSystemProperty("ro.vivo.os.build.display.id").run { TextUtils.isEmpty(this) === false && this?.toLowerCase()?.contains("funtouch") == true }) {
                    "${getSystemProperty("ro.vivo.os.build.display.id")}_${getSystemProperty("ro.vivo.product.version")}"
                } else if (TextUtils.isEmpty(device) === false && device.toLowerCase().contains("amigo")) {
                    device.let { "${it}_" }.plus(getSystemProperty("ro.gn.sv.version"))
                } else {
                    // MANUFACTURER and BRAND are joined and lower-cased before the "360"/"qiku"
                    // check, so a match in either field counts.
                    Build.MANUFACTURER.plus(Build.BRAND).run {
                        if (TextUtils.isEmpty(this) === false) {
                            this.toLowerCase().run {
                                if (this.contains("360") || this.contains("qiku"))
                                    "${getSystemProperty("ro.build.uiversion")}_$device" else ""
                            }
                        } else ""
                    }.run {
                        // An empty result from the previous step falls through to the letv
                        // property. A second empty result falls back to Build.DISPLAY.
                        if (TextUtils.isEmpty(this) === false) this
                        else if (TextUtils.isEmpty(getSystemProperty("ro.letv.release.version")) === false)
                            "eui_${getSystemProperty("ro.letv.release.version")}_$device" else ""
                    }.run {
                        if (TextUtils.isEmpty(this)) device
                        else this
                    }
                }
            }
        }

        return result
    }

    @JvmStatic
    fun submitReport(exception: String?) {
        // A null report is ignored.
        val exceptionLog: String = exception ?: return
        // This is double-checked lazy creation. The lock is taken only while the instance is still
        // null.
        if (com.bytedance.oe.zo.oe.t.c.a == null) {
            synchronized(com.bytedance.oe.zo.oe.t.c::class.java) {
                if (com.bytedance.oe.zo.oe.t.c.a == null) {
                    com.bytedance.oe.zo.oe.t.c.a = com.bytedance.oe.zo.oe.t.c()
                }
            }
        }
        val task = ReportTask(exceptionLog)
        // If b_3 is null, the task is dropped without running.
        com.bytedance.oe.zo.oe.t.c.b_3?.execute(task)
    }

    @JvmStatic
    fun codeToTag(code: Int?): String {
        // A null code and any code outside 0..3 map to the same tag as 0.
        return when (code) {
            0 -> "%C1%"
            1 -> "%A2%"
            2 -> "%B1%"
            3 -> "%DEF%"
            else -> "%C1%"
        }
    }
}
