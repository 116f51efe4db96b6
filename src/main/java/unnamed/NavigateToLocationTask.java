/*
 * Timer task that asks the map, through MapUtils, first to open and then to navigate to the stored
 * coordinate under the stored name.
 */
package unnamed;

import com.lannoro.vis.utils.MapUtils;

import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

// Opens the map app and starts navigation to a coordinate (location[0] = latitude, location[1] = longitude)
public final class NavigateToLocationTask extends TimerTask {
    public final String target;

    public final double[] location;

    public final String destName;

    public NavigateToLocationTask(String target, double[] location, String destName) {
        this.target = target;
        this.location = location;
        this.destName = destName;
    }

    @Override
    public final void run() {
        try {
            // Sent before the parameters are built, so if building them throws, the open request
            // has already gone out but no navigation request follows.
            MapUtils.sendRequest(this.target, "enterApp", null);
            JSONObject params = new JSONObject();
            // org.json rejects NaN or infinite doubles with JSONException, which is caught below.
            params.put("longitude", this.location[1]);
            params.put("latitude", this.location[0]);
            params.put("destName", this.destName);
            params.put("prefer", 0);
            MapUtils.sendRequest(this.target, "navToLoc", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

}
