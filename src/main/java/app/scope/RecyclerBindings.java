package app.scope;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannoro.pi.basic.CustomAdapter;

/**
 * Binding adapters the layouts use: a RecyclerView gets a CustomAdapter for the view model's
 * holder class (and a vertical LinearLayoutManager when it has none); an image gets a drawable id.
 */
public class RecyclerBindings {

    /**
     * A null holder class leaves the list as it is. The adapter is built once per holder class, so
     * rebinding the same class keeps the rows.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @BindingAdapter("viewHolder")
    public static void bindViewHolder(RecyclerView rv, Class<?> holderClass) {
        if (holderClass == null) {
            return;
        }
        if (rv.getLayoutManager() == null) {
            rv.setLayoutManager(new LinearLayoutManager(rv.getContext()));
        }
        if (rv.getAdapter() instanceof CustomAdapter && holderClass.equals(((CustomAdapter) rv.getAdapter()).getHolderClass())) {
            return;
        }
        rv.setAdapter(new CustomAdapter(rv.getContext(), (Class) holderClass));
    }

    public static void setViewHolder(RecyclerView rv, Class<?> holderClass) {
        bindViewHolder(rv, holderClass);
    }

    public static void bind(RecyclerView rv, Class<?> holderClass) {
        bindViewHolder(rv, holderClass);
    }

    /**
     * 0 leaves the image as it is.
     */
    @BindingAdapter("icon")
    public static void setIcon(ImageView view, int resId) {
        if (resId != 0) {
            view.setImageResource(resId);
        }
    }
}
