/*
 * Timer task that asks the map, through MapUtils, to open and then to search for and navigate to
 * the stored keyword. A JSON error is printed and skips only the second request.
 */
package unnamed;

import com.lannoro.vis.utils.MapUtils;

import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

// Opens the map app and starts navigation by search keyword
public final class SearchLocationTask extends TimerTask {
    public final String target;

    public final String searchKey;

    public SearchLocationTask(String target, String searchKey) {
        this.target = target;
        this.searchKey = searchKey;
    }

    @Override
    public final void run() {
        try {
            // Sent first, so the map is asked to open before the keyword request.
            MapUtils.sendRequest(this.target, "enterApp", null);
            JSONObject params = new JSONObject();
            params.put("searchKey", this.searchKey);
            MapUtils.sendRequest(this.target, "naviToLocByKeyWorld", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

}
