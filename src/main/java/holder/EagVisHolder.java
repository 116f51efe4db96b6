package holder;

import com.lannoro.vis.entity.AutoDeviceEty;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import app.scan.MusicPlayerClient;
import app.util.IndexedMap;

/**
 * Process-wide state of the car link: the head units the last LAN scan found (by IP) with the
 * selected one as the map's value. ScanHenry replaces the map after each scan, the heartbeat and
 * the reconnect read the selected unit, shutdown clears it.
 */
public class EagVisHolder {
    public static volatile IndexedMap<String, AutoDeviceEty> devices = new IndexedMap.IndexedHashMap<>();

    /** The same head units keyed by their IP address, read through devices. */
    public static final Map<String, AutoDeviceEty> eagvisBeans = new AbstractMap<String, AutoDeviceEty>() {
        @Override
        public Set<Entry<String, AutoDeviceEty>> entrySet() {
            Map<String, AutoDeviceEty> byIp = new LinkedHashMap<>();
            IndexedMap<String, AutoDeviceEty> current = devices;
            if (current != null) {
                for (AutoDeviceEty device : current.values()) {
                    byIp.put(device.getWlanIp(), device);
                }
            }
            return byIp.entrySet();
        }
    };

    public static final EagVisHolder instance = new EagVisHolder();

    /** The selected head unit, or null. */
    public AutoDeviceEty autoDevice() {
        IndexedMap<String, AutoDeviceEty> current = devices;
        return current == null ? null : current.getValue();
    }

    /**
     * The head unit the phone is linked to, else the selected one the heartbeat is linking (the car
     * the connect broadcast and its ConnectionEvent are for), or null.
     */
    public static AutoDeviceEty getConnectedDevice() {
        AutoDeviceEty linked = MusicPlayerClient.getInstance().getConnectedDevice();
        return linked != null ? linked : instance.autoDevice();
    }
}
