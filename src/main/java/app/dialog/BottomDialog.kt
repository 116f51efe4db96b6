package app.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import com.lannoro.pi.R

/**
 * Dialog that sits at the bottom of the screen across its full width (trip totals of the track
 * page); closes on a touch outside it.
 */
class BottomDialog(context: Context) : AppCompatDialog(context, R.style.ActionSheetDialogStyle) {

    override fun setContentView(view: View) {
        super.setContentView(view)
        setCanceledOnTouchOutside(true)
        window?.let {
            it.setGravity(Gravity.BOTTOM)
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
