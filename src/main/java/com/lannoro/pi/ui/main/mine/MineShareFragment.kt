/*
 * Share dialog. convertView looks up a close icon and four share rows from the holder and
 * registers this fragment as the click listener for all five. onClick dismisses the dialog for the
 * close icon. For each share row it only shows a toast, using that target's string resource.
 */
package com.lannoro.pi.ui.main.mine

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat

import com.lannoro.pi.R

import toast.ToastUtil

/**
 *
 * 描述：分享
 */
class MineShareFragment : BaseDialogFragment() {
    /**
     * These fields stay null until convertView runs. Both convertView and onClick unwrap them or
     * the clicked view with !!, so a missing id throws.
     */
    private var closeIv: AppCompatImageView? = null
    private var shareWxLl: LinearLayoutCompat? = null
    private var shareDDLl: LinearLayoutCompat? = null
    private var sharePyqLl: LinearLayoutCompat? = null
    private var shareWBLl: LinearLayoutCompat? = null

    override fun convertView(holder: ViewHolder, dialog: BaseDialogFragment) {
        closeIv = holder.findView(R.id.closeIv)
        shareWxLl = holder.findView(R.id.shareWxLl)
        shareDDLl = holder.findView(R.id.shareDDLl)
        sharePyqLl = holder.findView(R.id.sharePyqLl)
        shareWBLl = holder.findView(R.id.shareWBLl)
        closeIv!!.setOnClickListener(this)
        shareWxLl!!.setOnClickListener(this)
        shareDDLl!!.setOnClickListener(this)
        sharePyqLl!!.setOnClickListener(this)
        shareWBLl!!.setOnClickListener(this)
    }

    override fun getLayoutId(): Int = R.layout.mine_share_fragment

    override fun onClick(v: View?) {
        // Dispatch is by view id. Ids other than these five fall through the when and do nothing.
        when (v!!.id) {
            R.id.closeIv -> {
                dismiss()
            }

            R.id.shareWxLl -> {
                ToastUtil.show(
                    getString(R.string.share_to_wechat), 0
                )
            }
            R.id.shareDDLl -> {
                ToastUtil.show(
                    getString(R.string.share_to_nail), 0
                )
            }
            R.id.sharePyqLl -> {
                ToastUtil.show(
                    getString(R.string.share_circle_friends), 0
                )
            }
            R.id.shareWBLl -> {
                ToastUtil.show(
                    getString(R.string.share_to_weibo), 0
                )
            }

        }
    }

    companion object {
        fun newInstance(): MineShareFragment {
            return MineShareFragment().apply {
                // Sets an empty Bundle so the arguments are non-null from creation.
                arguments = Bundle()
            }
        }
    }
}
