/*
 * Shows six preformatted route figures in a bottom dialog. Both the binding and the dialog are
 * lazy. The first show() builds the dialog, which inflates the layout, wires the close button and
 * copies the strings into the views. Later calls reuse the same dialog.
 */
package routedialog

import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.dialog.BottomDialog
import com.lannoro.pi.R
import com.lannoro.pi.databinding.DialogRouteDataBinding

class RouteDialog(
    private val bottomTime1 :String,
    private val bottomDistance1:String,
    private val bottomSpeed1:String,
    private val bottomSpeedUp1:String,
    private val bottomWheel1:String,
    private val bottomSlowDown1:String,
    private val context: Context

) {

    private val binding by lazy {
        DataBindingUtil.inflate<DialogRouteDataBinding>(
            LayoutInflater.from(context),
            R.layout.dialog_route_data,
            null,
            false
        ).apply {
            // When clicked, this refers to the dialog, which is already built because the binding
            // is first read inside it.
            ivClose.setOnClickListener { dismiss() }
        }
    }

    private fun dismiss() {
        dialog.dismiss()
    }

    private val dialog by lazy {
        BottomDialog(context).apply {
            setContentView(binding.root)
            binding.bottomTime.text=bottomTime1
            binding.bottomDistance.text=bottomDistance1
            binding.bottomSpeed.text=bottomSpeed1
            binding.bottomSpeedUp.text=bottomSpeedUp1
            binding.bottomWheel.text=bottomWheel1
            binding.bottomSlowDown.text=bottomSlowDown1
        }
    }

    fun show() {
        dialog.show()
    }

}
