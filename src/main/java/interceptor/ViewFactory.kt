/*
 * Contract for building a View from a tag name and attributes, or returning null.
 */
package interceptor

import android.content.Context
import android.util.AttributeSet
import android.view.View

interface ViewFactory {

    fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet?): View?
}
