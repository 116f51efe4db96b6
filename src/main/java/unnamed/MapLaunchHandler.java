/*
 * Handler for polling messages. Each message with what 1000 checks whether the map package is in
 * the background; once it is not, the handler builds a navigation broadcast from the message's
 * data and clears the shared timer and task kept in MapUtils. Messages with other codes go
 * straight to the base handler.
 */
package unnamed;

import android.content.Intent;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Message;

import com.lannoro.vis.utils.EagLog;
import com.lannoro.vis.utils.MapUtils;

import java.util.Timer;
import java.util.TimerTask;

// Once the map app is in the foreground, sends it the navigation broadcast and stops the polling timer
public final class MapLaunchHandler extends Handler {
    @Override
    public final void handleMessage(Message message) {
        if (message.what == 1000) {
            EagLog.e("地图测试", "检测地图是否启动");
            boolean background = MapUtils.isBackground("com.autonavi.amapauto");
            EagLog.e("地图测试", "检测地图是否启动，启动状态：" + String.valueOf(background));
            // While the map is still in the background, nothing is sent and the timer is left
            // running, so a later message can retry.
            if (!background) {
                BaseBundle bundle = message.getData();
                String name = bundle.getString("name");
                // Read with latitude at index 0 and longitude at index 1, so {31.2, 121.5} gives
                // LAT 31.2 and LON 121.5.
                double[] location = bundle.getDoubleArray("location");
                Intent intent = new Intent();
                intent.setAction("AUTONAVI_STANDARD_BROADCAST_RECV");
                intent.putExtra("KEY_TYPE", 10039);
                intent.putExtra("POINAME", name);
                intent.putExtra("LON", location[1]);
                intent.putExtra("LAT", location[0]);
                intent.putExtra("DEV", 0);
                intent.putExtra("SOURCE_APP", "示例应用");
                MapUtils.context.sendBroadcast(intent);
                EagLog.e("地图测试", "地图发送成功");
                // Cancelled and set to null in MapUtils, so the broadcast goes out once and the
                // shared fields read as idle.
                Timer timer = MapUtils.mTimer;
                if (timer != null) {
                    timer.cancel();
                    MapUtils.mTimer = null;
                }
                TimerTask timerTask = MapUtils.mTimerTask;
                if (timerTask != null) {
                    timerTask.cancel();
                    MapUtils.mTimerTask = null;
                }
                EagLog.e("地图测试", "定时器销毁");
            }
        }
        super.handleMessage(message);
    }

}
