/*
 * Shows a dialog where the user can cancel, switch account or deregister the account. convertView
 * binds the views and makes this fragment their click listener, and onClick dispatches by view id.
 * Switching account clears the local session, device and user state, then opens the login screen
 * and finishes the host activity. Deregistration first calls dialog, whose callback sends an
 * asynchronous server request. Only after that request succeeds does it run the same reset, wipe
 * web storage, broadcast a logout event and move to login. A RenderScript helper can also return a
 * blurred copy of a bitmap.
 */
package com.lannoro.pi.ui.main.mine

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.view.View
import android.webkit.WebStorage
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import api.ApiCallback
import app.scope.infoToast
import app.scope.successToast
import app.util.UserManager
import com.lannoro.pi.R
import com.lannoro.pi.ui.user.login.code.LoginCodeActivity
import com.lannoro.pi.utils.EventEntity
import com.lannoro.pi.utils.UserSpUtil
import com.lannoro.vis.entity.AutoDeviceEty
import dev.DevUtils
import device.cache.CarDeviceCache
import device.cache.MobileUserMgr
import org.greenrobot.eventbus.EventBus

class ExitAppDialogFragment(
) : BaseDialogFragment() {
    private var changeAccountLl: LinearLayoutCompat? = null
    private var cancelLl: LinearLayoutCompat? = null
    private var rootView: FrameLayout? = null
    private var exitAppIv: AppCompatImageView? = null
    private var logoutAppLl: LinearLayoutCompat? = null


    /**
     * The factory attaches an empty Bundle, so arguments is non-null even though nothing is stored
     * in it.
     */
    companion object {
        fun newInstance(
        ): ExitAppDialogFragment {
            val fragment = ExitAppDialogFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }


    /**
     * The input must be compatible with the U8_4 element, as an ARGB_8888 bitmap is, and the
     * result is a new bitmap of the same size. A radius of 25 is the largest ScriptIntrinsicBlur
     * accepts.
     */
    fun blurBitmap(context: Context?, bitmap: Bitmap): Bitmap? {
        // Let's create an empty bitmap with the same size of the bitmap we want to blur
        val outBitmap = Bitmap.createBitmap(
            bitmap.width,
            bitmap.height,
            Bitmap.Config.ARGB_8888
        )

        // Instantiate a new Renderscript
        val rs = RenderScript.create(context)

        // Create an Intrinsic Blur Script using the Renderscript
        val blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))

        // Create the Allocations (in/out) with the Renderscript and the in/out bitmaps
        val allIn = Allocation.createFromBitmap(rs, bitmap)
        val allOut = Allocation.createFromBitmap(rs, outBitmap)


        // Set the radius of the blur
        blurScript.setRadius(25f)


        // Set the Renderscript Blur Script with the Input Allocation
        blurScript.setInput(allIn)

        // Perform the Renderscript
        blurScript.forEach(allOut)

        // Copy the final bitmap created by the out Allocation to the outBitmap
        allOut.copyTo(outBitmap)

        // After finishing everything, we destroy the Renderscript.
        rs.destroy()

        return outBitmap
    }

    /**
     * Each findView result is forced with !! when its listener is set, so the layout must contain
     * change_account_ll, logout_app_ll and cancel_ll, or this throws.
     */
    override fun convertView(holder: ViewHolder, dialog: BaseDialogFragment) {
        rootView = holder.findView(R.id.rootView)
        exitAppIv = holder.findView(R.id.exitAppIv)
        changeAccountLl = holder.findView(R.id.change_account_ll)
        logoutAppLl = holder.findView(R.id.logout_app_ll)
        cancelLl = holder.findView(R.id.cancel_ll)

        changeAccountLl!!.setOnClickListener(this)
        logoutAppLl!!.setOnClickListener(this)
        cancelLl!!.setOnClickListener(this)
    }

    fun getDrawable(context: Context, bm: Bitmap?): Drawable? {
        return BitmapDrawable(context.resources, bm)
    }

    /**
     * Supplies the layout whose ids convertView looks up.
     */
    override fun getLayoutId(): Int {
        return R.layout.exit_app_dialog_fragment
    }

    /**
     * The view is forced non-null, so a null view throws before the id is read.
     */
    override fun onClick(view: View?) {
        val id = view!!.id
        when (id) {
            R.id.cancel_ll -> {
                dismiss()
            }
            // The order is: reset the agreement flag, log out, replace the default device with an
            // empty AutoDeviceEty, clear the saved account and user bean, then reinitialise the
            // device caches.
            R.id.change_account_ll -> {
                UserSpUtil.resetAgreementProtocolsFlag()
                MobileUserMgr.getInstance().logout()
                CarDeviceCache.getInstance().saveDefaultDevice(activity, AutoDeviceEty())
                MobileUserMgr.getInstance().saveLoginAccount(null)
                UserManager.getInstance(activity).setUserBean(null)
                CarDeviceCache.getInstance().initCaches()

                // run makes the current top activity the receiver, so the login screen is started
                // from it rather than from this fragment.
                DevUtils.getTopActivity().run {
                    LoginCodeActivity.start(this, true)
                }
                dismiss()
                // dismiss only schedules the fragment's removal, so requireActivity still returns
                // the host here and that activity is finished.
                requireActivity().finish()


            }
            R.id.logout_app_ll -> {
                // The trailing lambda ignores its argument and holds the deregistration request.
                // Nothing is cleared until the server replies.
                dialog(
                    getString(R.string.kindly_reminder),
                    getString(R.string.logout_msg),
                    getString(R.string.cancellation),
                    false
                ) { _ ->
                    //注销账户
                    MobileUserMgr.getInstance().deregisterAsync(object :
                        ApiCallback {
                        // This is the switch-account reset plus two more steps:
                        // WebStorage.deleteAllData clears web content storage, and a "loginOut"
                        // EventEntity is posted for EventBus subscribers.
                        override fun onSucceed(response: String?) {
                            // If any reset step throws, the later steps are skipped and the trace
                            // is printed, but the toast and navigation below still run.
                            try {
                                UserSpUtil.resetAgreementProtocolsFlag()
                                MobileUserMgr.getInstance().logout()
                                CarDeviceCache.getInstance()
                                    .saveDefaultDevice(activity, AutoDeviceEty())
                                MobileUserMgr.getInstance().saveLoginAccount(null)
                                UserManager.getInstance(activity).setUserBean(null)

                                CarDeviceCache.getInstance().initCaches()
                                WebStorage.getInstance().deleteAllData()


                                EventBus.getDefault()
                                    .post(EventEntity("loginOut", true))
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            successToast(getString(R.string.off_successfully))
                            dismiss()
                            DevUtils.getTopActivity().run {
                                LoginCodeActivity.start(this, true)
                            }
                            requireActivity().finish()
                        }

                        // On failure the dialog just closes with a message, and no local account
                        // state is touched.
                        override fun onFailure(code: Int, message: String?) {
                            infoToast(getString(R.string.logout_failed))
                            dismiss()
                        }
                    })
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()

        val bitmap =
            BitmapFactory.decodeResource(
                resources,
                R.drawable.img_login_bg
            )
    }
}
