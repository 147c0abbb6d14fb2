package com.ixvalia.guagua.common.utils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.ixvalia.guagua.R

/**
 * 描述:隐私协议弹窗
 * 备注: 同意后回调 onAgreeProtocol，不同意则关闭宿主页面（退出应用）；不可取消
 */
class UserProtocolDialog : DialogFragment() {

    private var agreeCallback: (() -> Unit)? = null

    companion object {
        @JvmStatic
        fun show(fragmentManager: FragmentManager): UserProtocolDialog {
            val dialog = UserProtocolDialog()
            dialog.setStyle(STYLE_NO_TITLE, 0)
            dialog.isCancelable = false
            dialog.show(fragmentManager, "UserProtocolDialog")
            return dialog
        }
    }

    /** 用户点击同意后回调 */
    fun onAgreeProtocol(callback: () -> Unit): UserProtocolDialog {
        agreeCallback = callback
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_user_protocol, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 同意：回调后关闭弹窗
        view.findViewById<View>(R.id.agreeTv)?.setOnClickListener {
            agreeCallback?.invoke()
            dismiss()
        }
        // 不同意：退出应用
        view.findViewById<View>(R.id.disagreeTv)?.setOnClickListener {
            activity?.finish()
        }
    }

    override fun onStart() {
        super.onStart()
        // 宽度为屏幕的85%
        dialog?.window?.setLayout((resources.displayMetrics.widthPixels * 0.85).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
