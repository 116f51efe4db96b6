package toast;

import android.content.Context;
import android.widget.Toast;

import com.lannoro.pi.utils.EToast;

/**
 * A toast that is either a warning or a plain message. duration 0 is short, anything else long.
 */
public class AppToast {
    public static Toast makeText(boolean warning, Context context, CharSequence msg, int duration) {
        return warning ? EToast.warning(context, msg, duration) : EToast.normal(context, msg, duration);
    }
}
