package com.garvevia.base.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.gartatra.jiakao.module.exam.ComponentValueProvider

/**
 * Web page (a Fragment hosted by FragmentAttachActivity): shows the "url" extra of the host's
 * intent in a WebView, following links inside it.
 */
class WebActivity : Fragment() {
    /**
     * Lazy, so it is read at the first onCreateView, once the fragment is attached.
     */
    val url by lazy(ComponentValueProvider(this, 2))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val webView = WebView(requireContext())
        // Without a WebViewClient, links would leave for another app. With it they load in this
        // WebView.
        webView.webViewClient = WebViewClient()
        (url as String?)?.let { webView.loadUrl(it) }
        return webView
    }
}
