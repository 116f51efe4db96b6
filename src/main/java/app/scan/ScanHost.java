/*
 * Identity token for one scan request; the constructor ignores its arguments.
 */
package app.scan;

import android.content.Context;

public class ScanHost {

    public ScanHost(Context ctx, ScanListener sWlan) { }
}
