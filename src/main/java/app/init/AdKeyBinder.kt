/*
 * Gathers process-wide static helpers in one object: a one-time startup routine, an interstitial
 * ad trigger, a Glide component registry builder, nanosecond duration formatting and aligned
 * task-queue logging, ROM version detection, crash report submission and an integer-to-tag lookup.
 * Startup stores the application context and config in InitState and runs EnvInitializer. It can
 * also install a process-wide uncaught-exception handler, and it hands the rest of the work to the
 * main thread. The ROM detector reads system properties through getSystemProperty, which starts a
 * getprop process for each call. The initialized flag, written by init, makes repeated init calls
 * return early.
 */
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
import appcontext.ContextHolder
import app.ui.ExamLauncher
import com.anythink.interstitial.api.ATInterstitialAutoAd
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideContext
import com.bumptech.glide.GlideExperiments
import com.bumptech.glide.Registry
import com.bumptech.glide.gifdecoder.GifDecoder
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.data.InputStreamRewinder
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.model.AssetUriLoader
import com.bumptech.glide.load.model.ByteArrayLoader
import com.bumptech.glide.load.model.ByteBufferEncoder
import com.bumptech.glide.load.model.ByteBufferFileLoader
import com.bumptech.glide.load.model.DataUrlLoader
import com.bumptech.glide.load.model.FileLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.MediaStoreFileLoader
import com.bumptech.glide.load.model.ResourceLoader
import com.bumptech.glide.load.model.StreamEncoder
import com.bumptech.glide.load.model.StringLoader
import com.bumptech.glide.load.model.UnitModelLoader
import com.bumptech.glide.load.model.UriLoader
import com.bumptech.glide.load.model.UrlUriLoader
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader
import com.bumptech.glide.load.model.stream.MediaStoreImageThumbLoader
import com.bumptech.glide.load.model.stream.MediaStoreVideoThumbLoader
import com.bumptech.glide.load.model.stream.QMediaStoreUriLoader
import com.bumptech.glide.load.resource.bitmap.BitmapDrawableDecoder
import com.bumptech.glide.load.resource.bitmap.BitmapDrawableEncoder
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder
import com.bumptech.glide.load.resource.bitmap.ByteBufferBitmapDecoder
import com.bumptech.glide.load.resource.bitmap.ByteBufferBitmapImageDecoderResourceDecoder
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.load.resource.bitmap.ExifInterfaceImageHeaderParser
import com.bumptech.glide.load.resource.bitmap.InputStreamBitmapImageDecoderResourceDecoder
import com.bumptech.glide.load.resource.bitmap.ParcelFileDescriptorBitmapDecoder
import com.bumptech.glide.load.resource.bitmap.ResourceBitmapDecoder
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder
import com.bumptech.glide.load.resource.bitmap.UnitBitmapDecoder
import com.bumptech.glide.load.resource.bitmap.VideoDecoder
import com.bumptech.glide.load.resource.bytes.ByteBufferRewinder
import com.bumptech.glide.load.resource.drawable.AnimatedWebpDecoder
import com.bumptech.glide.load.resource.drawable.ResourceDrawableDecoder
import com.bumptech.glide.load.resource.drawable.UnitDrawableDecoder
import com.bumptech.glide.load.resource.file.FileDecoder
import com.bumptech.glide.load.resource.gif.ByteBufferGifDecoder
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.load.resource.gif.GifDrawableEncoder
import com.bumptech.glide.load.resource.gif.GifFrameResourceDecoder
import com.bumptech.glide.load.resource.gif.StreamGifDecoder
import com.bumptech.glide.load.resource.transcode.BitmapBytesTranscoder
import com.bumptech.glide.load.resource.transcode.BitmapDrawableTranscoder
import com.bumptech.glide.load.resource.transcode.DrawableBytesTranscoder
import com.bumptech.glide.load.resource.transcode.GifDrawableBytesTranscoder
import com.bumptech.glide.module.GlideModule
import com.garvevia.base.ad.AdSwitch
import com.garvevia.base.ad.InterstitialLoadCallback
import common.CommonUtils
import common.CompositeHandler
import app.di.AppComponent
import crash.CrashHandler
import crash.ReportTask
import dagger.hilt.android.EntryPointAccessors
import env.EnvInitializer
import helper.ContextHelper
import okhttp3.internal.concurrent.Task
import okhttp3.internal.concurrent.TaskQueue
import okhttp3.internal.concurrent.TaskRunner
import rom.RomInfo
import util.IoUtils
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

    /**
     * Set to true by init once its checks have passed; while it is true, every further init call
     * returns at once. It is public and writable, so clearing it elsewhere lets init run its whole
     * sequence again.
     */
    @JvmField
    var initialized = false

    @JvmField
    var extraFlag = false

    @JvmField
    var optionFlag = false

    /**
     * Shows the interstitial for the placement only when AdSwitch enables keyName. If the SDK
     * already has an ad ready, it shows it at once with the app-wide interstitial callback.
     * Otherwise it starts auto-ad loading for that placement and leaves the rest to
     * InterstitialLoadCallback.
     */
    @JvmStatic
    fun showInterstitialAd(owner: LifecycleOwner, keyName: String) {
        com.bumptech.glide.AppHelpers.getApplication().getAdSwitch()
        val adCodeId = "YOUR_INTERSTITIAL_PLACEMENT_ID"
        if (AdSwitch.isAdEnabled(keyName)) {
            val app: Context = com.bumptech.glide.AppHelpers.getApplication().applicationContext
            // fromApplication reads the component from the Application, so the app must be set up
            // for Hilt for this lookup to succeed.
            val mApplicationComponent = EntryPointAccessors.fromApplication(app, AppComponent::class.java)
            // Passes two thirds of the screen width in pixels as key_width. The multiplication
            // runs before the integer division, so a 1080-pixel screen gives 2160 / 3 = 720, and
            // 1081 pixels gives 2162 / 3 = 720.
            ATInterstitialAutoAd.setLocalExtra(adCodeId, mapOf("key_width" to ContextHelper.getContext(owner).resources.displayMetrics.widthPixels*2/3))
            if (ATInterstitialAutoAd.isAdReady(adCodeId)) {
                ATInterstitialAutoAd.show(ContextHelper.getActivity(owner), adCodeId, mApplicationComponent.adCallbacks().interstitialAdCallback)
            } else {
                // A mutable boolean holder set to true is handed to the load callback along with
                // the owner, so the callback can read and change this shared flag after this
                // method has returned.
                val ref = Ref.BooleanRef()
                ref.element = true
                ATInterstitialAutoAd.init(ContextHelper.getActivity(owner), arrayOf(adCodeId), InterstitialLoadCallback(ref, owner))
            }
        }
    }

    /**
     * Synchronized and one-time. A null context throws before the flag is set, so a later call can
     * still succeed. A non-Application context is replaced by its application context, so a
     * short-lived context is never stored in InitState. Either withCallback or withHandler sets up
     * the crash handler, but only withCallback attaches a ContextHolder callback. startFlag is
     * only forwarded to InitRunnable.
     */
    @JvmStatic
    @Synchronized
    fun init(context: Context?, config: InitConfig?, withCallback: Boolean, withHandler: Boolean, startFlag: Boolean) {
        if (initialized) {
            return
        }
        if (context == null) {
            throw IllegalArgumentException("context must be not null.")
        }
        var appContext: Context = context
        if (appContext !is Application) {
            appContext = appContext.applicationContext
        }
        InitState.initTime = System.currentTimeMillis()
        InitState.context = appContext
        // The wrapper is built with 0 and carries the context and the possibly null config.
        // InitState.config holds this wrapper, not the raw InitConfig.
        val holder = CompositeHandler(0)
        holder.context = appContext
        holder.config = config
        InitState.config = holder
        EnvInitializer.init(appContext)
        if (withCallback || withHandler) {
            // A CrashHandler that already exists in CrashHandler.instance is reused as it is. Only
            // a handler created here becomes the default uncaught-exception handler.
            if (CrashHandler.instance == null) {
                val handler = CrashHandler()
                val others = HashSet<Thread.UncaughtExceptionHandler?>()
                handler.extraHandlers = others
                handler.timestamp = -1L
                // The current default handler, possibly null, is read before the swap so it can be
                // kept on the new handler.
                val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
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
            // From here both flags work on the same handler, whether it was just created or
            // already existed.
            val crashHandler = CrashHandler.instance
            if (withCallback) {
                val callback = ContextHolder(appContext)
                crashHandler.callback = callback
            }
        }
        // The flag is set before the post, so a call that arrives while InitRunnable is still
        // queued returns early instead of queueing a second runnable.
        initialized = true
        // The rest of startup runs later on the main thread, so its effects are not in place yet
        // when init returns.
        CommonUtils.getMainHandler().post(InitRunnable(0, appContext, startFlag))
    }


    /**
     * Formats a nanosecond count as a right-aligned six-character string in seconds, milliseconds
     * or microseconds. It rounds half away from zero by adding or subtracting half a unit before
     * the truncating division. For example, 1,500,000 ns is not below 999,500, so it takes the
     * millisecond branch: (1,500,000 + 500,000) / 1,000,000 = 2, giving "  2 ms". For -1,500,000
     * ns the result is -2, giving " -2 ms".
     */
    @JvmStatic
    fun formatDuration(ns: Long): String {
        var d = ns
        // The negative branches mirror the positive ones. Each threshold sits half a unit below a
        // thousand, so a value that would round to 1000 of the smaller unit shows as 1 of the
        // larger. For example, -999,500 ns gives (-999,500 - 500,000) / 1,000,000 = -1, shown as
        // ms.
        if (d <= -999500000) {
            d = (d - 500000000) / 1000000000
            // The trailing space makes "s " the same two-character width as "ms" and "µs", so
            // columns stay aligned.
            return String.format("%6s", "" + d + " s ")
        }
        if (d <= -999500) {
            d = (d - 500000) / 1000000
            return String.format("%6s", "" + d + " ms")
        }
        // Zero lands here: (0 - 500) / 1000 truncates to 0, giving "  0 µs".
        if (d <= 0) {
            d = (d - 500) / 1000
            return String.format("%6s", "" + d + " \u00b5s")
        }
        // For example, 999,499 ns gives (999,499 + 500) / 1000 = 999 µs, while 999,500 falls
        // through to the millisecond branch and becomes 1 ms.
        if (d < 999500) {
            d = (d + 500) / 1000
            return String.format("%6s", "" + d + " \u00b5s")
        }
        if (d < 999500000) {
            d = (d + 500000) / 1000000
            return String.format("%6s", "" + d + " ms")
        }
        // Covers values at or above 999,500,000 ns. For example, 1,499,999,999 gives 1,999,999,999
        // / 1,000,000,000 = 1 s.
        d = (d + 500000000) / 1000000000
        return String.format("%6s", "" + d + " s ")
    }

    /**
     * Writes one FINE record on the TaskRunner logger. The record is the queue's string form, a
     * space, str left-aligned and padded to 22 characters, a colon and the task name. A null str
     * is formatted as "null".
     */
    @JvmStatic
    fun logAligned(task: Task, level: TaskQueue, str: String?) {
        TaskRunner.logger.fine(level.toString() + " " + String.format("%-22s", str) + ": " + task.name)
    }


    /**
     * Builds a full Glide Registry with the default header parsers, decoders, encoders, model
     * loaders, rewinders and transcoders, lets each external module add its own, and returns the
     * registry. Registration order matters: for a given model and data type, appended loaders are
     * tried in the order they were added. Decoders are grouped by the bucket name passed to
     * append.
     */
    @JvmStatic
    fun buildGlideRegistry(glide: Glide, mExternalGlideModules: ArrayList<*>): Registry {
        // arrayPool holds Glide's BitmapPool, and byteArrayPool below holds its ArrayPool. Each
        // component below takes whichever pool its constructor parameter calls for.
        val arrayPool: BitmapPool = glide.bitmapPool
        // Glide.getGlideContext() is package-private, so it is reached through reflection.
        val glideContext = Glide::class.java.getDeclaredMethod("getGlideContext").apply { isAccessible = true }.invoke(glide) as GlideContext
        // The context and experiments come from the GlideContext obtained by reflection. The
        // resources, assets and content resolver used below are therefore those of the
        // application.
        val context: Context = glideContext.getApplicationContext()
        val glideSettings: GlideExperiments = glideContext.experiments
        val registry = Registry()
        val imageHeaderParserRegistry = DefaultImageHeaderParser()
        registry.register(imageHeaderParserRegistry)
        // The ExifInterfaceImageHeaderParser is added only on API 27 and later. It goes after the
        // default parser.
        if (Build.VERSION.SDK_INT >= 27) {
            val animatedParserRegistry = ExifInterfaceImageHeaderParser()
            registry.register(animatedParserRegistry)
        }
        val resources: Resources = context.getResources()
        // This list is read after both parsers are registered, so the GIF, WebP and Downsampler
        // decoders built from it see the full list.
        val parsers = registry.imageHeaderParsers
        val byteArrayPool: ArrayPool = glide.arrayPool
        // Registered directly for ByteBuffer sources and also wrapped by the InputStream GIF
        // decoder further down.
        val byteBufferGifDecoder = ByteBufferGifDecoder(context, parsers, arrayPool, byteArrayPool)
        // The ParcelFileDescriptor video decoder. It is appended after the Downsampler-based
        // ParcelFileDescriptor decoder whenever that one is registered.
        val bitmapDecoder = VideoDecoder.parcel(arrayPool)
        // One Downsampler instance backs the ByteBuffer, InputStream and ParcelFileDescriptor
        // bitmap decoders, and it uses the display metrics for density scaling.
        val bitmapDrawableEncoder = Downsampler(registry.imageHeaderParsers, resources.getDisplayMetrics(), arrayPool, byteArrayPool)
        val byteBufferBitmapDecoder: ResourceDecoder<ByteBuffer, Bitmap>
        val streamBitmapDecoder: ResourceDecoder<InputStream, Bitmap>
        // The stream and buffer decoders built on bitmapDrawableEncoder are used below API 28.
        // They are also used when the ImageDecoder experiment (EnableImageDecoderForBitmaps, a
        // package-private class) is off. Otherwise the ImageDecoder pair is used.
        @Suppress("UNCHECKED_CAST")
        if (Build.VERSION.SDK_INT < 28 || !glideSettings.isEnabled(Class.forName("com.bumptech.glide.GlideBuilder\$EnableImageDecoderForBitmaps") as Class<Nothing>)) {
            // The || short-circuits, so below API 28 the reflective Class.forName lookup never
            // runs and this pair is chosen directly.
            byteBufferBitmapDecoder = ByteBufferBitmapDecoder(bitmapDrawableEncoder)
            streamBitmapDecoder = StreamBitmapDecoder(bitmapDrawableEncoder, byteArrayPool)
        } else {
            // Both Bitmap decoders switch together, so the ByteBuffer and InputStream paths always
            // use the same decoding approach.
            streamBitmapDecoder = InputStreamBitmapImageDecoderResourceDecoder()
            byteBufferBitmapDecoder = ByteBufferBitmapImageDecoderResourceDecoder()
        }
        // The animated WebP decoders go into the "Animation" bucket as Drawable decoders and exist
        // only on API 28 and later.
        if (Build.VERSION.SDK_INT >= 28) {
            registry.append("Animation", InputStream::class.java, Drawable::class.java, AnimatedWebpDecoder.streamDecoder(parsers, byteArrayPool))
            registry.append("Animation", ByteBuffer::class.java, Drawable::class.java, AnimatedWebpDecoder.byteBufferDecoder(parsers, byteArrayPool))
        }
        // assetUriLoader holds a ResourceDrawableDecoder. It serves Uri to Drawable and is wrapped
        // by ResourceBitmapDecoder for Uri to Bitmap.
        val assetUriLoader = ResourceDrawableDecoder(context)
        // The four ResourceLoader factories turn integer resource IDs into streams, Uris, parcel
        // descriptors and asset descriptors. Each is registered below for both int forms.
        val uriIntStreamFactory = ResourceLoader.StreamFactory(resources)
        val uriIntFileDescriptorFactory = ResourceLoader.UriFactory(resources)
        val uriIntParcelFileDescriptorFactory = ResourceLoader.FileDescriptorFactory(resources)
        val uriIntAssetFileDescriptorFactory = ResourceLoader.AssetFileDescriptorFactory(resources)
        val bitmapEncoder = BitmapEncoder(byteArrayPool)
        // streamDataEncoder holds a BitmapBytesTranscoder and bitmapBytesDataEncoder holds a
        // GifDrawableBytesTranscoder. The Drawable-to-bytes transcoder reuses both.
        val streamDataEncoder = BitmapBytesTranscoder()
        val bitmapBytesDataEncoder = GifDrawableBytesTranscoder()
        val contentResolver: ContentResolver = context.getContentResolver()
        // These data encoders let Glide write raw ByteBuffer and InputStream source data to its
        // disk cache.
        registry.append(ByteBuffer::class.java, ByteBufferEncoder())
        registry.append(InputStream::class.java, StreamEncoder(byteArrayPool))
        registry.append("Bitmap", ByteBuffer::class.java, Bitmap::class.java, byteBufferBitmapDecoder)
        registry.append("Bitmap", InputStream::class.java, Bitmap::class.java, streamBitmapDecoder)
        // The Robolectric test environment reports the fingerprint "robolectric". There, this
        // ParcelFileDescriptor decoder is not registered, and neither is its rewinder below.
        if ("robolectric" != Build.FINGERPRINT) {
            registry.append("Bitmap", ParcelFileDescriptor::class.java, Bitmap::class.java, ParcelFileDescriptorBitmapDecoder(bitmapDrawableEncoder))
        }
        // When both are registered, the Downsampler-based ParcelFileDescriptor decoder is tried
        // before this video decoder. Under the test fingerprint this is the only one.
        registry.append("Bitmap", ParcelFileDescriptor::class.java, Bitmap::class.java, bitmapDecoder)
        registry.append("Bitmap", AssetFileDescriptor::class.java, Bitmap::class.java, VideoDecoder.asset(arrayPool))
        // Unit loaders pass a model through unchanged, so an already decoded Bitmap serves as its
        // own data and UnitBitmapDecoder hands it back.
        registry.append(Bitmap::class.java, Bitmap::class.java, UnitModelLoader.Factory.getInstance())
        registry.append("Bitmap", Bitmap::class.java, Bitmap::class.java, UnitBitmapDecoder())
        registry.append(Bitmap::class.java, bitmapEncoder)
        // Each BitmapDrawable decoder wraps the Bitmap decoder for the same source type, so the
        // Downsampler or ImageDecoder choice made above carries over.
        registry.append("BitmapDrawable", ByteBuffer::class.java, BitmapDrawable::class.java, BitmapDrawableDecoder(resources, byteBufferBitmapDecoder))
        registry.append("BitmapDrawable", InputStream::class.java, BitmapDrawable::class.java, BitmapDrawableDecoder(resources, streamBitmapDecoder))
        registry.append("BitmapDrawable", ParcelFileDescriptor::class.java, BitmapDrawable::class.java, BitmapDrawableDecoder(resources, bitmapDecoder))
        registry.append(BitmapDrawable::class.java, BitmapDrawableEncoder(arrayPool, bitmapEncoder))
        // The InputStream GIF decoder wraps the ByteBuffer GIF decoder, so both source types share
        // one decoding path.
        val animatedGifDrawableDecoder = StreamGifDecoder(parsers, byteBufferGifDecoder, byteArrayPool)
        registry.append("Animation", InputStream::class.java, GifDrawable::class.java, animatedGifDrawableDecoder)
        registry.append("Animation", ByteBuffer::class.java, GifDrawable::class.java, byteBufferGifDecoder)
        registry.append(GifDrawable::class.java, GifDrawableEncoder())
        // A GifDecoder model passes through unchanged, and GifFrameResourceDecoder turns it into a
        // single-frame Bitmap.
        registry.append(GifDecoder::class.java, GifDecoder::class.java, UnitModelLoader.Factory.getInstance())
        registry.append("Bitmap", GifDecoder::class.java, Bitmap::class.java, GifFrameResourceDecoder(arrayPool))
        registry.append("legacy_append", Uri::class.java, Drawable::class.java, assetUriLoader)
        registry.append("legacy_append", Uri::class.java, Bitmap::class.java, ResourceBitmapDecoder(assetUriLoader, arrayPool))
        // Rewinders let each decoder that is tried read the source from its start. The ByteBuffer
        // rewinder is registered here, and the InputStream and ParcelFileDescriptor ones follow
        // below.
        registry.register(ByteBufferRewinder.Factory())
        registry.append(File::class.java, ByteBuffer::class.java, ByteBufferFileLoader.Factory())
        registry.append(File::class.java, InputStream::class.java, FileLoader.StreamFactory())
        registry.append("legacy_append", File::class.java, File::class.java, FileDecoder())
        registry.append(File::class.java, ParcelFileDescriptor::class.java, FileLoader.FileDescriptorFactory())
        registry.append(File::class.java, File::class.java, UnitModelLoader.Factory.getInstance())
        registry.register(InputStreamRewinder.Factory(byteArrayPool))
        if ("robolectric" != Build.FINGERPRINT) {
            registry.register(ParcelFileDescriptorRewinder.Factory())
        }
        // Resource IDs are registered for both the primitive int class and the boxed Integer
        // class, so a model of either type finds the same factories.
        registry.append(Integer.TYPE, InputStream::class.java, uriIntStreamFactory)
        registry.append(Integer.TYPE, ParcelFileDescriptor::class.java, uriIntParcelFileDescriptorFactory)
        registry.append(Int::class.javaObjectType, InputStream::class.java, uriIntStreamFactory)
        registry.append(Int::class.javaObjectType, ParcelFileDescriptor::class.java, uriIntParcelFileDescriptorFactory)
        registry.append(Int::class.javaObjectType, Uri::class.java, uriIntFileDescriptorFactory)
        registry.append(Integer.TYPE, AssetFileDescriptor::class.java, uriIntAssetFileDescriptorFactory)
        registry.append(Int::class.javaObjectType, AssetFileDescriptor::class.java, uriIntAssetFileDescriptorFactory)
        registry.append(Integer.TYPE, Uri::class.java, uriIntFileDescriptorFactory)
        // For String models the data-URL loader is appended before the StringLoader factories, so
        // it is tried first.
        registry.append(String::class.java, InputStream::class.java, DataUrlLoader.StreamFactory())
        // Uri-to-InputStream loaders are tried in this order: data URL, asset, image thumbnail,
        // video thumbnail, the API 29 and later media store loader, content resolver, then URL.
        // Each loader's own check decides whether it handles a given Uri.
        registry.append(Uri::class.java, InputStream::class.java, DataUrlLoader.StreamFactory())
        registry.append(String::class.java, InputStream::class.java, StringLoader.StreamFactory())
        registry.append(String::class.java, ParcelFileDescriptor::class.java, StringLoader.FileDescriptorFactory())
        registry.append(String::class.java, AssetFileDescriptor::class.java, StringLoader.AssetFileDescriptorFactory())
        registry.append(Uri::class.java, InputStream::class.java, AssetUriLoader.StreamFactory(context.getAssets()))
        registry.append(Uri::class.java, AssetFileDescriptor::class.java, AssetUriLoader.FileDescriptorFactory(context.getAssets()))
        registry.append(Uri::class.java, InputStream::class.java, MediaStoreImageThumbLoader.Factory(context))
        registry.append(Uri::class.java, InputStream::class.java, MediaStoreVideoThumbLoader.Factory(context))
        if (Build.VERSION.SDK_INT >= 29) {
            registry.append(Uri::class.java, InputStream::class.java, QMediaStoreUriLoader.InputStreamFactory(context))
            registry.append(Uri::class.java, ParcelFileDescriptor::class.java, QMediaStoreUriLoader.FileDescriptorFactory(context))
        }
        registry.append(Uri::class.java, InputStream::class.java, UriLoader.StreamFactory(contentResolver))
        registry.append(Uri::class.java, ParcelFileDescriptor::class.java, UriLoader.FileDescriptorFactory(contentResolver))
        registry.append(Uri::class.java, AssetFileDescriptor::class.java, UriLoader.AssetFileDescriptorFactory(contentResolver))
        registry.append(Uri::class.java, InputStream::class.java, UrlUriLoader.StreamFactory())
        // URL models are served by ExamLauncher built with 23, which is registered as the
        // URL-to-InputStream loader factory.
        registry.append(URL::class.java, InputStream::class.java, ExamLauncher(23))
        registry.append(Uri::class.java, File::class.java, MediaStoreFileLoader.Factory(context))
        // GlideUrl-to-InputStream goes through HttpGlideUrlLoader, which is where network image
        // requests end up.
        registry.append(GlideUrl::class.java, InputStream::class.java, HttpGlideUrlLoader.Factory())
        registry.append(ByteArray::class.java, ByteBuffer::class.java, ByteArrayLoader.ByteBufferFactory())
        registry.append(ByteArray::class.java, InputStream::class.java, ByteArrayLoader.StreamFactory())
        // Identity loaders for Uri and Drawable let already-resolved models skip loading. The
        // Drawable one pairs with UnitDrawableDecoder below.
        registry.append(Uri::class.java, Uri::class.java, UnitModelLoader.Factory.getInstance())
        registry.append(Drawable::class.java, Drawable::class.java, UnitModelLoader.Factory.getInstance())
        registry.append("legacy_append", Drawable::class.java, Drawable::class.java, UnitDrawableDecoder())
        // Transcoders go through register rather than append. They convert a decoded resource into
        // the requested output type, such as Bitmap to BitmapDrawable or to bytes.
        registry.register(Bitmap::class.java, BitmapDrawable::class.java, BitmapDrawableTranscoder(resources))
        registry.register(Bitmap::class.java, ByteArray::class.java, streamDataEncoder)
        // The Drawable-to-bytes transcoder picks the Bitmap or GIF transcoder according to the
        // drawable's type, which is why it takes both.
        registry.register(Drawable::class.java, ByteArray::class.java, DrawableBytesTranscoder(arrayPool, streamDataEncoder, bitmapBytesDataEncoder))
        registry.register(GifDrawable::class.java, ByteArray::class.java, bitmapBytesDataEncoder)
        // The ByteBuffer video decoder goes in the legacy_append bucket, so it is tried after the
        // ByteBuffer decoders in the named buckets above.
        val legacyBitmapDecoder = VideoDecoder.byteBuffer(arrayPool)
        registry.append("legacy_append", ByteBuffer::class.java, Bitmap::class.java, legacyBitmapDecoder)
        registry.append("legacy_append", ByteBuffer::class.java, BitmapDrawable::class.java, BitmapDrawableDecoder(resources, legacyBitmapDecoder))
        // Each external module then registers its own components on the registry.
        val iterator = mExternalGlideModules.iterator()
        // Each element must be a GlideModule, or the cast throws ClassCastException. Modules run
        // after the defaults, so they can prepend to, replace or append to the components above.
        while (iterator.hasNext()) {
            (iterator.next() as GlideModule).registerComponents(context, glide, registry)
        }
        return registry
    }

    /**
     * Runs getprop for propName and returns the first line it prints, or null if it printed
     * nothing. If starting the process or reading fails, the exception is swallowed and the result
     * is the empty string set before the try. Each call starts a new process.
     */
    @JvmStatic
    fun getSystemProperty(propName: String): String? {
        var line: String?
        var input: BufferedReader? = null
        line = ""
        try {
            val p = Runtime.getRuntime().exec("getprop $propName")
            input = BufferedReader(InputStreamReader(p.inputStream), 1024)
            // Only the first line is read, and the process is destroyed right after.
            line = input.readLine()
            p.destroy()
        } catch (ex: Throwable) {
        } finally {
            // The return sits in finally, so the reader is closed first and any Throwable raised
            // above is dropped in favour of line.
            IoUtils.closeQuietly(input)
            return line
        }
    }

    @JvmStatic
    fun getRomVersion(): String {
        val result: String
        if (RomInfo.isMiui()) {
            // Joins a fixed prefix, the UI version property and Build.VERSION.INCREMENTAL with
            // underscores.
            result = if (RomInfo.isMiui()) "miui_${getSystemProperty("ro.miui.ui.version.name")}_${Build.VERSION.INCREMENTAL}" else ""
        } else {
            val device = Build.DISPLAY
            // The display check here is case-sensitive, while the inner one is not. A match
            // through Build.USER with a display lacking the marker yields an empty string instead
            // of falling through to the later checks.
            if (device.contains("Flyme") || Build.USER.equals("flyme")) {
                result = if (device?.lowercase()?.contains("flyme") == true) device else ""
            } else if (!TextUtils.isEmpty(Build.MANUFACTURER) && Build.MANUFACTURER.lowercase().contains("oppo") == true) {
                // Joins a fixed prefix, a vendor ROM property and Build.DISPLAY with underscores.
                result = if (Build.MANUFACTURER.lowercase().contains("oppo")) "coloros_${getSystemProperty("ro.build.version.opporom")}_$device" else ""
            } else {
                // The value from RomInfo is used only if it contains the marker, ignoring case,
                // and is then joined with Build.DISPLAY.
                val date = RomInfo.getEmuiVersion()
                val emuiVersion = if (date?.lowercase()?.contains("emotionui") == true) "${date}_${device}" else ""
                result = if (!TextUtils.isEmpty(emuiVersion)) {
                    emuiVersion
                } else if (getSystemProperty("ro.vivo.os.build.display.id").run { !TextUtils.isEmpty(this) && this?.lowercase()?.contains("funtouch") == true }) {
                    "${getSystemProperty("ro.vivo.os.build.display.id")}_${getSystemProperty("ro.vivo.product.version")}"
                } else if (!TextUtils.isEmpty(device) && device.lowercase().contains("amigo")) {
                    // Appends the version property after the display and an underscore. A null
                    // property becomes "null" through plus.
                    device.let { "${it}_" }.plus(getSystemProperty("ro.gn.sv.version"))
                } else {
                    // Each step from here passes on an empty string when its check fails. First,
                    // manufacturer and brand joined together are tested for either of two markers.
                    // Next comes a vendor release property, and the last step falls back to
                    // Build.DISPLAY.
                    Build.MANUFACTURER.plus(Build.BRAND).run {
                        if (!TextUtils.isEmpty(this)) {
                            this.lowercase().run {
                                // The test runs on manufacturer and brand joined without a
                                // separator, so a marker that spans the join also matches.
                                if (this.contains("360") || this.contains("qiku"))
                                    "${getSystemProperty("ro.build.uiversion")}_$device" else ""
                            }
                        } else ""
                    }.run {
                        if (!TextUtils.isEmpty(this)) this
                        else if (!TextUtils.isEmpty(getSystemProperty("ro.letv.release.version")))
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

    /**
     * Returns at once for null input. Otherwise it creates c.a when it is null, checking again
     * inside the lock on c's class so two threads create at most one, then wraps the log in a
     * ReportTask and runs it on c.b_3.
     */
    @JvmStatic
    fun submitReport(exception: String?) {
        val exceptionLog: String = exception ?: return
        if (com.bytedance.oe.zo.oe.t.c.a == null) {
            synchronized(com.bytedance.oe.zo.oe.t.c::class.java) {
                if (com.bytedance.oe.zo.oe.t.c.a == null) {
                    com.bytedance.oe.zo.oe.t.c.a = com.bytedance.oe.zo.oe.t.c()
                }
            }
        }
        val task = ReportTask(exceptionLog)
        // Through the safe call, the task is not run at all when b_3 is null.
        com.bytedance.oe.zo.oe.t.c.b_3?.execute(task)
    }

    /**
     * Maps 0 to 3 onto four fixed tags. Null and every other value fall back to the tag for 0.
     */
    @JvmStatic
    fun codeToTag(code: Int?): String {
        return when (code) {
            0 -> "%C1%"
            1 -> "%A2%"
            2 -> "%B1%"
            3 -> "%DEF%"
            else -> "%C1%"
        }
    }
}
