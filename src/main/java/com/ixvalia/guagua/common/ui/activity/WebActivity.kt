package com.ixvalia.guagua.common.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import android.widget.TextView

import com.ixvalia.guagua.R
import com.ixvalia.guagua.common.config.AppConfig

import dagger.hilt.android.AndroidEntryPoint

/**
 * 网页页面：用户协议、隐私政策、推荐/轮播中type为0的链接
 */
@AndroidEntryPoint
class WebActivity : Hilt_WebActivity() {

    private lateinit var webView: WebView

    override fun getMLayoutRes(): Int {
        return R.layout.activity_web
    }

    override fun onContentReady(savedInstanceState: Bundle?) {
        super.onContentReady(savedInstanceState)
        val titleTv = findViewById<TextView>(R.id.webTitleTv)!!
        titleTv.text = intent.getStringExtra(KEY_TITLE) ?: ""
        findViewById<RelativeLayout>(R.id.webReturnRelate)!!.setOnClickListener { finish() }
        webView = findViewById(R.id.webView)!!
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // 链接在本页打开，不跳浏览器
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                if (!title.isNullOrEmpty()) titleTv.text = title
            }
        }
        webView.loadUrl(intent.getStringExtra(KEY_URL) ?: "")
    }

    override fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }

    companion object {
        private const val KEY_URL = "url"
        private const val KEY_TITLE = "title"

        fun open(context: Context, url: String) {
            open(context, url, "")
        }

        private fun open(context: Context, url: String, title: String) {
            context.startActivity(Intent(context, WebActivity::class.java).putExtra(KEY_URL, url).putExtra(KEY_TITLE, title))
        }

        /** 用户协议 */
        fun openUserProtocol(context: Context) {
            open(context, AppConfig.userProtocolUrl, "用户协议")
        }

        /** 隐私政策 */
        fun openPrivacyPolicy(context: Context) {
            open(context, AppConfig.privacyPolicyUrl, "隐私政策")
        }
    }
}
