package callback;

import android.view.View;

/**
 * Click listener of a layout's onClick expression: hands the click to the binding with the id
 * of the view it was set on.
 */
public final class ClickCallback implements View.OnClickListener {
    private final ClickCallbackOwner owner;
    private final int sourceId;

    public ClickCallback(ClickCallbackOwner owner, int sourceId) {
        this.owner = owner;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        owner._internalCallbackOnClick(sourceId, view);
    }

    public interface ClickCallbackOwner {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
