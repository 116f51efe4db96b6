package binding;

import androidx.recyclerview.widget.RecyclerView;

import app.scope.RecyclerBindings;

/**
 * The list binding under the name two layouts use; the same as RecyclerBindings.bindViewHolder.
 */
public class BindingAdapters {

    public static void onBindRv(RecyclerView rv, Class<?> holderClass) {
        RecyclerBindings.bindViewHolder(rv, holderClass);
    }
}
