package com.common.updateapp

import android.content.DialogInterface
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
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
import com.ixvalia.guagua.R
import java.io.File

/**
 * 版本更新弹窗：显示版本和更新内容，立即更新时下载apk并交给安装器；强制更新时没有取消按钮
 */
class AppUpdater : DialogFragment() {

    private var cancelCallback: (() -> Unit)? = null
    private var apkFile: File? = null

    private lateinit var progressBar: ProgressBar
    private lateinit var progressTv: TextView
    private lateinit var confirmTv: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.dialog_app_updater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = requireArguments()
        val force = args.getBoolean(KEY_FORCE)
        ViewCompat.requireViewById<TextView>(view, R.id.tv_updater_title).text = args.getString(KEY_TITLE)
        val contentTv = ViewCompat.requireViewById<TextView>(view, R.id.tv_updater_content)
        contentTv.text = args.getCharSequence(KEY_CONTENT)
        contentTv.movementMethod = ScrollingMovementMethod()
        progressBar = ViewCompat.requireViewById(view, R.id.pb_updater)
        progressTv = ViewCompat.requireViewById(view, R.id.tv_updater_progress)
        confirmTv = ViewCompat.requireViewById(view, R.id.tv_updater_confirm)
        val cancelTv = ViewCompat.requireViewById<TextView>(view, R.id.tv_updater_cancel)
        cancelTv.visibility = if (force) View.GONE else View.VISIBLE
        cancelTv.setOnClickListener {
            dismissAllowingStateLoss()
            cancelCallback?.invoke()
        }
        confirmTv.setOnClickListener {
            val file = apkFile
            if (file != null) {
                ApkDownloader.install(requireContext(), file)
            } else {
                startDownload(args.getString(KEY_URL) ?: "", args.getString(KEY_FILE_NAME))
            }
        }
        // 强制更新不能取消
        isCancelable = !force && args.getBoolean(KEY_CANCELABLE)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout((resources.displayMetrics.widthPixels * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        cancelCallback?.invoke()
    }

    private fun startDownload(url: String, fileName: String?) {
        confirmTv.isEnabled = false
        confirmTv.text = "下载中..."
        progressBar.visibility = View.VISIBLE
        progressTv.visibility = View.VISIBLE
        val context = requireContext().applicationContext
        ApkDownloader.download(context, url, fileName, { progress ->
            if (isAdded) {
                progressBar.progress = progress
                progressTv.text = "$progress%"
            }
        }, { file ->
            if (file == null) {
                if (isAdded) {
                    Toast.makeText(context, "下载失败，请重试", Toast.LENGTH_SHORT).show()
                    confirmTv.isEnabled = true
                    confirmTv.text = "立即更新"
                }
            } else {
                apkFile = file
                ApkDownloader.install(context, file)
                if (isAdded) {
                    confirmTv.isEnabled = true
                    confirmTv.text = "立即安装"
                }
            }
        })
    }

    /**
     * 取消更新的回调
     */
    fun onCancelUpdate(callback: () -> Unit): AppUpdater {
        cancelCallback = callback
        return this
    }

    companion object {
        private const val KEY_URL = "url"
        private const val KEY_TITLE = "title"
        private const val KEY_CONTENT = "content"
        private const val KEY_FILE_NAME = "file_name"
        private const val KEY_FORCE = "force"
        private const val KEY_CANCELABLE = "cancelable"

        /**
         * @param fileName 保存的apk文件名，null 时取url的文件名
         * @param force 强制更新（不显示取消）
         * @param cancelable 非强制时点击外部/返回键能否关闭
         */
        @JvmStatic
        fun show(
            fragmentManager: FragmentManager,
            url: String,
            title: String,
            content: CharSequence,
            fileName: String?,
            force: Boolean,
            cancelable: Boolean
        ): AppUpdater {
            val updater = AppUpdater()
            updater.arguments = Bundle().apply {
                putString(KEY_URL, url)
                putString(KEY_TITLE, title)
                putCharSequence(KEY_CONTENT, content)
                putString(KEY_FILE_NAME, fileName)
                putBoolean(KEY_FORCE, force)
                putBoolean(KEY_CANCELABLE, cancelable)
            }
            updater.show(fragmentManager, "AppUpdater")
            return updater
        }
    }
}
