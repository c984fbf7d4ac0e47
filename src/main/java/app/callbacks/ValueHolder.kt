/*
 * Wraps one untyped target and lets it stand in for several unrelated interfaces. Each method
 * casts target to the type that interface needs: a frame list, a WebView provider factory, FIDO
 * request options, a TodayFragment, a zzdes, a CollapsingToolbarLayout or a JsonEncoderConfig.
 * Which methods work depends on the constructor used, and a method whose cast does not match the
 * target throws ClassCastException.
 */
package app.callbacks

import actions.PendingAction
import ads.AdsPayload
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import androidx.cardview.widget.CardView
import animation.AnimatableSource
import animators.FrameAnimation
import animators.PathFrameAnimation
import animators.StaticFrameAnimation
import boundary.BoundaryReflection
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.internal.ads.zzdes
import com.google.android.gms.internal.ads.zzgdj
import com.google.android.gms.internal.fido.zzp
import com.google.android.gms.internal.fido.zzs
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.appbar.CollapsingToolbarLayout
import consent.ConsentCodes
import consent.ConsentStatus
import encoders.JsonEncoderConfig
import encoders.JsonEncoderContext
import fido.FidoApiClient
import fido.FidoResultCallback
import fidooptions.FidoRequestOptions
import habittracker.todolist.tickit.daily.planner.feature.main.TodayFragment
import insets.InsetsListener
import insets.WindowInsetsWrapper
import keyframes.AnimationFrame
import settings.AppSettings
import webviewcompat.WebViewFactory
import java.io.IOException
import java.io.StringWriter
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface

/**
 * 方便对象转换用的对象
 */
class ValueHolder : WebViewFactory, zzgdj<Any?>, AnimatableSource, RemoteCall<zzp, Any>, PendingAction,
    InsetsListener {
    /**
     * Each constructor assigns this exactly once, and its runtime type decides which methods can
     * be called.
     */
    val target: Any?

    constructor(type: Int) {
        // Type 6 gives an empty HashMap, type 10 an empty ConcurrentHashMap, and any other value
        // an empty SparseArray as target.
        when (type) {
            6 -> {
                target = HashMap<Any, Any>()
                HashMap<Any, Any>()
            }
            10 -> {
                target = ConcurrentHashMap<Any, Any>()
                AtomicInteger(0)
            }
            else -> target = SparseArray<Any>()
        }
    }

    /**
     * Keeps the request options as target, so that accept sends them with the call.
     */
    constructor(client: FidoApiClient?, options: FidoRequestOptions?) {
        target = options
    }

    constructor(target: Any?) {
        this.target = target
    }

    /**
     * Returns true only for exactly one frame that reports itself static; an empty list fails the
     * size check and returns false.
     */
    override fun isStatic(): Boolean {
        val frames = target as ArrayList<*>
        return frames.size == 1 && (frames[0] as AnimationFrame).isStatic()
    }

    /**
     * Only the first frame decides the animation type, and all frames are passed on. An empty list
     * throws IndexOutOfBoundsException here.
     */
    override fun createAnimation(): FrameAnimation {
        val frames = target as ArrayList<*>
        if ((frames[0] as AnimationFrame).isStatic()) {
            return StaticFrameAnimation(frames)
        }
        return PathFrameAnimation(frames)
    }

    override fun getFrames(): List<*>? {
        return target as ArrayList<*>?
    }

    override fun getSupportedFeatures(): Array<String> {
        return (target as WebViewProviderFactoryBoundaryInterface).supportedFeatures
    }

    /**
     * The factory's result is cast to WebViewProviderBoundaryInterface through BoundaryReflection;
     * getStatics does the same for the statics object.
     */
    override fun createWebView(webView: WebView): WebViewProviderBoundaryInterface {
        return BoundaryReflection.castTo(
            WebViewProviderBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).createWebView(webView)
        )
    }

    override fun getStatics(): StaticsBoundaryInterface {
        return BoundaryReflection.castTo(
            StaticsBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).statics
        )
    }

    /**
     * Wraps the task completion source in FidoResultCallback and passes it, together with the
     * stored options, to zzc on the client's service cast to zzs.
     */
    override fun accept(client: zzp, source: TaskCompletionSource<Any>) {
        val callback = FidoResultCallback(source)
        (client.service as zzs).zzc(callback, target as FidoRequestOptions?)
    }

    /**
     * Runs only at guide step 1. It looks up a view at adapter position 0, falls back to position
     * 1, and returns if neither yields one. It clicks the inner image only when the found view is
     * a CardView.
     */
    override fun perform() {
        if (AppSettings.instance.guideStep == 1) {
            val fragment = target as TodayFragment
            var itemView: View? = fragment.adapter.getViewByPosition(0, 2131362297)
            if (itemView == null) {
                itemView = fragment.adapter.getViewByPosition(1, 2131362297)
                if (itemView == null) {
                    return
                }
            }
            if (itemView is CardView) {
                itemView.findViewById<ImageView>(2131362376).performClick()
            }
        }
    }

    /**
     * Forwards the parameters, cast to AdsPayload, to zza on the zzdes target; the zza override
     * below passes only the error's message on to zzb.
     */
    override fun zzb(consentRequestParameters: Any?) {
        (target as zzdes).zza(consentRequestParameters as AdsPayload?)
    }

    override fun zza(formError: Throwable) {
        (target as zzdes).zzb(formError.message)
    }

    /**
     * The toolbar keeps the insets only when it fits system windows and keeps null otherwise. A
     * layout is requested only when that stored value changes, and the returned insets always have
     * their system window insets consumed.
     */
    override fun onApplyInsets(v: View, insets: WindowInsetsWrapper): WindowInsetsWrapper {
        val collapsingToolbarLayout = target as CollapsingToolbarLayout
        val collapsingTopInsets = if (collapsingToolbarLayout.fitsSystemWindows) insets else null
        if (collapsingToolbarLayout.lastInsets != collapsingTopInsets) {
            collapsingToolbarLayout.lastInsets = collapsingTopInsets
            collapsingToolbarLayout.requestLayout()
        }

        return insets.impl.consumeSystemWindowInsets()
    }


    /**
     * Builds an encoder context from the target's config around a StringWriter. On IOException,
     * whatever text was written before the failure is returned.
     */
    fun toJson(src: Any?): String {
        val writer: StringWriter = StringWriter()
        try {
            val token = (target as JsonEncoderConfig)
            val jsonWriter =
                JsonEncoderContext(writer, token.encoders, token.valueEncoders, token.fallbackEncoder, token.ignoreNulls)
            jsonWriter.add(src)
            jsonWriter.close()
            jsonWriter.writer.flush()
        } catch (e: IOException) {
        }
        return writer.toString()
    }

    companion object {
        @JvmStatic
        fun fromString(string: String?): ValueHolder {
            var token: ConsentStatus? = ConsentStatus.UNINITIALIZED
            if (!TextUtils.isEmpty(string) && string!!.length <= 1) {
                token = ConsentCodes.fromChar(string[0])
            }
            return ValueHolder(target = token)
        }
    }

}
