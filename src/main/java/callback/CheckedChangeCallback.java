package callback;

import android.widget.CompoundButton;

/**
 * Checked-change listener of a layout's onCheckedChanged expression: hands the change to the
 * binding with the id of the view it was set on.
 */
public final class CheckedChangeCallback implements CompoundButton.OnCheckedChangeListener {
    private final CheckedChangeHandler handler;
    private final int sourceId;

    public CheckedChangeCallback(CheckedChangeHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        handler._internalCallbackOnCheckedChanged(sourceId, buttonView, isChecked);
    }

    public interface CheckedChangeHandler {
        void _internalCallbackOnCheckedChanged(int sourceId, CompoundButton callbackArg_0, boolean callbackArg_1);
    }
}
