/*
 * Shows a bottom sheet that offers the gallery or the camera, uploads the chosen image to an OSS
 * bucket, and hands back the local file path and the remote address. Each option starts an
 * activity for a result. onActivityResult matches the request code and calls upload. For a gallery
 * image, upload first copies it into the cache picture folder on a background thread, then calls
 * putObject. cameraFile carries the camera target file from the tap to the result. The outcome is
 * posted back to the main thread: success calls the doOnUploadSucceed callback and dismisses the
 * dialog, and failure shows a toast.
 */
package com.ixvalia.guagua.mine.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.ixvalia.guagua.R
import com.ixvalia.guagua.common.config.AppConfig
import com.ixvalia.guagua.mine.utils.AliOSSUploadConfig
import com.ixvalia.guagua.mine.utils.AliOSSUploadResponse
import java.io.File
import java.io.FileOutputStream
import kotlin.concurrent.thread

/**
 * 选择头像：相册或拍照，图片上传到阿里云OSS后回调本地文件路径和图片地址
 */
class PictureSelectorDialog : DialogFragment() {

    /**
     * Set through doOnUploadSucceed and receives the local absolute path first and the remote
     * address second. If it is never set, a successful upload only dismisses the dialog.
     */
    private var uploadSucceed: ((String, String) -> Unit)? = null
    /**
     * Written when the camera option is tapped and read in onActivityResult, which takes the photo
     * from this file rather than from the result intent. Only the file from the last camera tap is
     * kept.
     */
    private var cameraFile: File? = null
    private lateinit var statusTv: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Requested before the layout is inflated, so the dialog shows no title bar.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.dialog_picture_selector, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        statusTv = ViewCompat.requireViewById(view, R.id.tv_picture_status)
        ViewCompat.requireViewById<TextView>(view, R.id.tv_picture_album).setOnClickListener {
            //相册
            startActivityForResult(Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_ALBUM)
        }
        ViewCompat.requireViewById<TextView>(view, R.id.tv_picture_camera).setOnClickListener {
            //拍照，照片存到 cache/picture 下
            val file = File(pictureDir(requireContext()), "camera_" + System.currentTimeMillis() + ".jpg")
            cameraFile = file
            // The authority is the package name plus .fileprovider, so a FileProvider with that
            // authority must cover the cache picture folder.
            val uri = FileProvider.getUriForFile(requireContext(), requireContext().packageName + ".fileprovider", file)
            // The grant flags let the camera app write the photo to the content URI and read it
            // back.
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivityForResult(intent, REQUEST_CAMERA)
        }
        ViewCompat.requireViewById<TextView>(view, R.id.tv_picture_cancel).setOnClickListener { dismissAllowingStateLoss() }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Applied in onStart, when the dialog window exists, so the dialog sits at the bottom
            // at full width.
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks or captures return here and leave everything unchanged.
        if (resultCode != Activity.RESULT_OK) return
        val albumUri = data?.data
        val photo = cameraFile
        // A result whose data is missing (no album URI, or no camera file) matches no branch, and
        // nothing is uploaded.
        when {
            requestCode == REQUEST_ALBUM && albumUri != null -> upload(albumUri, null)
            requestCode == REQUEST_CAMERA && photo != null -> upload(null, photo)
        }
    }

    /**
     * 子线程：相册图片先复制到本地文件，再上传OSS，结果回到主线程
     */
    private fun upload(albumUri: Uri?, photo: File?) {
        statusTv.visibility = View.VISIBLE
        // The application context is taken here on the main thread because requireContext would
        // throw if the worker called it after the fragment detached.
        val context = requireContext().applicationContext
        val handler = Handler(Looper.getMainLooper())
        thread {
            var file: File? = photo
            // Any exception, including a failed copy or upload, becomes a response whose
            // errorMessage is the exception message or a default text. The main-thread branch
            // below therefore only has to check errorMessage.
            val response = try {
                if (albumUri != null) {
                    val copy = File(pictureDir(context), "album_" + System.currentTimeMillis() + ".jpg")
                    context.contentResolver.openInputStream(albumUri)!!.use { input ->
                        FileOutputStream(copy).use { output -> input.copyTo(output) }
                    }
                    // From here on, file points at the cache copy, so the path reported on success
                    // is the copy and not the gallery URI.
                    file = copy
                }
                putObject(context, file!!)
            } catch (e: Exception) {
                e.printStackTrace()
                AliOSSUploadResponse(e.message ?: "上传失败")
            }
            // Read on the worker thread; the path is empty only if file stayed null.
            val path = file?.absolutePath ?: ""
            handler.post {
                // The status view is touched only while the fragment is still added, because the
                // posted block may run after the dialog is gone.
                if (isAdded) statusTv.visibility = View.GONE
                if (response.errorMessage.isEmpty()) {
                    uploadSucceed?.invoke(path, response.aliOssPath)
                    dismissAllowingStateLoss()
                } else {
                    Toast.makeText(context, "上传失败：" + response.errorMessage, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun putObject(context: Context, file: File): AliOSSUploadResponse {
        // Uses a timestamped object key under avatar/. The endpoint's trailing slashes are trimmed
        // so the returned address has one slash after it: endpoint E/ with key avatar/123.jpg
        // gives E/guagua/avatar/123.jpg. putObject blocks, and it is called only from the worker
        // thread in upload.
        val config = AliOSSUploadConfig(
            accessKey = OSS_ACCESS_KEY,
            accessSecret = OSS_ACCESS_SECRET,
            endPoint = AppConfig.ossEndpoint.trimEnd('/'),
            bucketName = OSS_BUCKET,
            objectKey = "avatar/" + System.currentTimeMillis() + ".jpg"
        )
        if (config.isIllegal()) return AliOSSUploadResponse("上传配置有误")
        val client = OSSClient(context, config.endPoint, OSSPlainTextAKSKCredentialProvider(config.accessKey, config.accessSecret), config.clientConfig)
        val result = client.putObject(PutObjectRequest(config.bucketName, config.objectKey, file.absolutePath))
        return AliOSSUploadResponse("", config.endPoint + "/" + config.bucketName + "/" + config.objectKey, result)
    }

    /**
     * 上传成功的回调：本地文件路径，图片地址
     */
    fun doOnUploadSucceed(callback: (String, String) -> Unit): PictureSelectorDialog {
        // Returns the dialog so the call can be chained onto show.
        uploadSucceed = callback
        return this
    }

    companion object {
        private const val REQUEST_ALBUM = 101
        private const val REQUEST_CAMERA = 102

        // 阿里云OSS的配置（占位，换成自己的）
        private const val OSS_ACCESS_KEY = "YOUR_OSS_ACCESS_KEY"
        private const val OSS_ACCESS_SECRET = "YOUR_OSS_ACCESS_SECRET"
        private const val OSS_BUCKET = "guagua"

        /**
         * Creates cache/picture on demand. The result of mkdirs is ignored, so an existing folder
         * is reused.
         */
        private fun pictureDir(context: Context): File = File(context.cacheDir, "picture").apply { mkdirs() }

        @JvmStatic
        fun show(fragmentManager: FragmentManager): PictureSelectorDialog {
            val dialog = PictureSelectorDialog()
            // The tag is fixed, but each call still adds a new dialog instance.
            dialog.show(fragmentManager, "PictureSelectorDialog")
            return dialog
        }
    }
}
