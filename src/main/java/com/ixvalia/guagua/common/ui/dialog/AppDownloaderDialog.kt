package com.ixvalia.guagua.common.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.common.updateapp.ApkDownloader
import com.ixvalia.guagua.R

/**
 * 应用下载弹窗：打开即下载url上的apk并显示进度，完成后交给安装器
 */
class AppDownloaderDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.dialog_app_downloader, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val progressBar = ViewCompat.requireViewById<ProgressBar>(view, R.id.pb_downloader)
        val progressTv = ViewCompat.requireViewById<TextView>(view, R.id.tv_downloader_progress)
        ViewCompat.requireViewById<TextView>(view, R.id.tv_downloader_cancel).setOnClickListener { dismissAllowingStateLoss() }
        isCancelable = false
        val context = requireContext().applicationContext
        ApkDownloader.download(context, requireArguments().getString(KEY_URL) ?: "", null, { progress ->
            if (isAdded) {
                progressBar.progress = progress
                progressTv.text = "$progress%"
            }
        }, { file ->
            // 取消后不再安装
            if (isAdded) {
                if (file == null) {
                    Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show()
                } else {
                    ApkDownloader.install(context, file)
                }
                dismissAllowingStateLoss()
            }
        })
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout((resources.displayMetrics.widthPixels * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    companion object {
        private const val KEY_URL = "url"

        @JvmStatic
        fun show(fragmentManager: FragmentManager, url: String?): AppDownloaderDialog {
            val dialog = AppDownloaderDialog()
            dialog.arguments = Bundle().apply { putString(KEY_URL, url) }
            dialog.show(fragmentManager, "AppDownloaderDialog")
            return dialog
        }
    }
}
