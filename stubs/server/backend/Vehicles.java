// Stand-in back-end (stubs/server/backend): the vehicle service (vehicle/VehicleRelevant)
// operations app.device.DeviceApi calls: device list, follow, bind and unbind, names and images,
// inspection/review and maintenance reminders, positions and tracks (reported by cars on the MQ
// relay; also the older queryPositionsType / queryPositionTimes / queryVehiclePosition), owner apps,
// operation instructions and the market list of one class. Device records use the keys
// com.lannoro.pi.utils.EntityUtils reads (uniqueidentifier, ownerUid, settingname ...).
package backend;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import backend.Soap.Call;
import backend.Store.Device;
import backend.Store.Position;
import backend.Store.Session;
import backend.Store.User;

import static backend.UserCenter.err;
import static backend.UserCenter.ok;

final class Vehicles {
    private final Store store;

    Vehicles(Store store) {
        this.store = store;
    }

    private static SimpleDateFormat time() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    private static SimpleDateFormat minute() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm");
    }

    private static SimpleDateFormat day() {
        return new SimpleDateFormat("yyyy-MM-dd");
    }

    Object handle(Call c, Session s) throws ParseException {
        if ("getAppInfo".equals(c.operation)) {
            JsonObject app = store.catalogue.get(c.str("packageName"));
            if (app == null) return err(8030, "应用不存在");
            JsonObject o = ok("成功");
            o.add("appInfo", app.deepCopy());
            // Where the portal serves the APK, relative to the server's address (as the app joins it).
            o.getAsJsonObject("appInfo").addProperty("downPath", "download/" + c.str("packageName") + ".apk");
            return o.toString();
        }
        if ("exceptionUpload".equals(c.operation)) {
            // The app's crash report: kept in the back-end's log.
            System.out.println("[backend] crash report from " + c.str("deviceMac") + ": " + c.str("exceptionInfo"));
            return ok("成功").toString();
        }
        if ("getApplyByClass".equals(c.operation) || "getMarketAppInfoList".equals(c.operation)) {
            // The market list of one class (classId or type, as Backend.classifyApp filed the apps).
            JsonArray list = new JsonArray();
            for (JsonObject app : store.catalogue.values()) {
                if (!app.has("type") || !app.get("type").getAsString().equals(c.str(c.params.containsKey("classId") ? "classId" : "type"))) continue;
                JsonObject a = app.deepCopy();
                a.addProperty("apkName", app.get("appName").getAsString());
                a.addProperty("downPath", "download/" + app.get("packageName").getAsString() + ".apk");
                a.addProperty("logoUrl", "");
                list.add(a);
            }
            JsonObject o = ok("成功");
            o.addProperty("count", list.size());
            o.add("appInfos", list);
            return o.toString();
        }
        User u = s.uid == null ? null : store.users.get(s.uid);
        if (u == null) return err(8001, "会话已失效，请重新登录");
        String id = c.str("uniqueIdentifier");
        switch (c.operation) {
            case "selectDevice":
            case "queryVehicleNumbers": {
                JsonArray list = new JsonArray();
                // selectDevice type 1 (the mine tab's bound cars) leaves out the cars the user only follows.
                boolean boundOnly = c.operation.equals("selectDevice") && c.integer("type", 0) == 1;
                for (Device d : store.devices.values()) {
                    if (Integer.valueOf(u.uid).equals(d.ownerUid) || d.followers.contains(u.uid) && !boundOnly) {
                        if (c.operation.equals("selectDevice")) list.add(json(d));
                        else if (!d.vehicleNumber.isEmpty()) list.add(d.vehicleNumber);
                    }
                }
                JsonObject o = ok("成功");
                o.add("list", list);
                return o.toString();
            }
            case "selectDeviceByDeviceId": {
                Device d = store.devices.get(c.str("deviceId"));
                if (d == null) return err(8026, "设备不存在");
                JsonObject o = json(d);
                o.addProperty("respCode", "200");
                o.addProperty("respMsg", "成功");
                return o.toString();
            }
            case "addDevice": {
                Device d = store.device(c.str("deviceId"));
                if (Integer.valueOf(u.uid).equals(d.ownerUid) || !d.followers.add(u.uid)) return err(8027, "已关注该设备");
                if (d.bpName.isEmpty()) d.bpName = c.str("bpName");
                return ok("已关注").toString();
            }
            case "isBind":
                return store.devices.containsKey(id) && store.devices.get(id).ownerUid != null
                        ? err(8025, "设备已被绑定") : ok("设备未绑定").toString();
            case "newBindDeviceUser":
            case "bindDeviceUserCid": {
                Device d = store.device(id);
                if (d.ownerUid != null && d.ownerUid != u.uid) return err(8025, "设备已被绑定");
                d.ownerUid = u.uid;
                d.followers.remove(u.uid);
                d.vehicleNumber = c.str("vehicleNumber");
                if (c.params.containsKey("deviceNick")) d.settingName = c.str("deviceNick");
                if (c.params.containsKey("cid")) d.cid = c.str("cid");
                // The bound car comes back as the app stores it (DeviceViewModel.bindCar reads vehicleInfo).
                JsonObject bound = ok("绑定成功");
                bound.add("vehicleInfo", json(d));
                return bound.toString();
            }
            case "cancelBind": {
                int n = 0;
                for (Device d : store.devices.values()) {
                    if (Integer.valueOf(u.uid).equals(d.ownerUid) && d.vehicleNumber.equals(c.str("vehicleNumber"))) {
                        d.ownerUid = null;
                        n++;
                    }
                }
                return n == 0 ? err(8026, "设备不存在") : ok("已解绑").toString();
            }
            default:
                break;
        }
        if ("queryVehiclePosition".equals(c.operation)) {
            // The older screens name the car by its plate.
            for (Device v : store.devices.values()) {
                if (v.vehicleNumber.equals(c.str("vehicleNumber")) && (Integer.valueOf(u.uid).equals(v.ownerUid) || v.followers.contains(u.uid))) id = v.id;
            }
        }
        Device d = store.devices.get(id);
        if (d == null) return err(8026, "设备不存在");
        boolean owner = Integer.valueOf(u.uid).equals(d.ownerUid);
        if (!owner && !d.followers.contains(u.uid)) return err(8028, "无权操作该设备");
        switch (c.operation) {
            case "deleteDevice":
                if (owner) d.ownerUid = null; else d.followers.remove(u.uid);
                return ok("已删除").toString();
            case "updateDevice":
                // Type 1 renames the car for its owner (the name the app shows for one's own car).
                if (c.integer("type", 0) == 1) d.settingName = c.str("bpName");
                else d.bpName = c.str("bpName");
                return ok("已更新").toString();
            case "updateDeviceImgAlias":
                if (!c.str("alias").isEmpty()) d.aliasName = c.str("alias");
                d.photoUrl = c.str("deviceImg");
                return ok("已更新").toString();
            case "saveVehicleWarn": {
                day().parse(c.str("lastTime"));
                JsonObject w = new JsonObject();
                w.addProperty("label", c.str("lastTime"));
                w.addProperty("code", c.integer("interval", 0));
                d.warns.put(c.integer("reviewType", 0), w);
                return ok("已保存").toString();
            }
            case "queryOVehicleWarn": {
                JsonObject w = d.warns.get(c.integer("reviewType", 0));
                if (w == null) return err(8029, "未设置提醒");
                JsonObject o = w.deepCopy();
                o.addProperty("respCode", "200");
                o.addProperty("respMsg", "成功");
                return o.toString();
            }
            case "surplusOVehicleWarn": {
                // Days from today to lastTime + interval months; negative once it has passed.
                JsonObject w = d.warns.get(c.integer("reviewType", 0));
                if (w == null) return err(8029, "未设置提醒");
                Calendar due = Calendar.getInstance();
                due.setTime(day().parse(w.get("label").getAsString()));
                due.add(Calendar.MONTH, w.get("code").getAsInt());
                Date today = day().parse(day().format(new Date()));
                return String.valueOf(TimeUnit.MILLISECONDS.toDays(due.getTimeInMillis() - today.getTime()));
            }
            case "saveVehicleMileageWarn": {
                JsonObject w = new JsonObject();
                w.addProperty("currentMileage", c.integer("currentMileage", 0));
                w.addProperty("lastTime", c.str("lastTime"));
                w.addProperty("lastMileage", c.integer("lastMileage", 0));
                w.addProperty("interval", c.integer("timeInterval", 0));
                w.addProperty("intervalMileage", c.integer("mileageInterval", 0));
                d.mileageWarn = w;
                return ok("已保存").toString();
            }
            case "queryOVehicleMileageWarn":
            case "surplusOVehicleMileageWarn": {
                JsonObject w = d.mileageWarn;
                if (w == null) return err(8029, "未设置提醒");
                JsonObject o = c.operation.startsWith("query") ? w.deepCopy() : new JsonObject();
                // Kilometres left to the next service.
                if (o.size() == 0) o.addProperty("mode", w.get("lastMileage").getAsInt()
                        + w.get("intervalMileage").getAsInt() - w.get("currentMileage").getAsInt());
                o.addProperty("respCode", "200");
                o.addProperty("respMsg", "成功");
                return o.toString();
            }
            case "queryVehiclePosition":
            case "queryVehiclePositionById": {
                Position p;
                synchronized (d.positions) {
                    p = d.positions.isEmpty() ? null : d.positions.get(d.positions.size() - 1);
                }
                if (p == null) return err(8031, "暂无定位");
                JsonObject gps = new JsonObject();
                gps.addProperty("address", p.address);
                gps.addProperty("latitude", p.latitude);
                gps.addProperty("longitude", p.longitude);
                gps.addProperty("speedD", p.speed);
                gps.addProperty("updateTime", time().format(new Date(p.time)));
                JsonObject o = ok("成功");
                o.addProperty("updateTime", time().format(new Date(p.time)));
                o.add("vehiclePositionInfo", gps);
                return o.toString();
            }
            case "queryPositionTimes":
            case "queryPositionTimesNew":
                // The app sends "yyyy-MM-dd HH:mm" (seconds, if given, are ignored); the end minute is included.
                return track(c, d, minute().parse(c.str("startTime")).getTime(), minute().parse(c.str("endTime")).getTime() + 59999);
            case "queryPositionsType":
            case "queryPositionsTypeNew": {
                // 1 today, 2 this week, 3 this month.
                Calendar from = Calendar.getInstance();
                from.setTime(day().parse(day().format(new Date())));
                if (c.integer("type", 1) == 2) from.set(Calendar.DAY_OF_WEEK, from.getFirstDayOfWeek());
                if (c.integer("type", 1) == 3) from.set(Calendar.DAY_OF_MONTH, 1);
                return track(c, d, from.getTimeInMillis(), System.currentTimeMillis());
            }
            case "getOwnerApps":
            case "searchOwnerApps": {
                List<String> items = new ArrayList<>();
                String key = c.str("appNameKey");
                synchronized (d.apps) {
                    for (JsonObject app : d.apps.values()) {
                        if (app.get("appName").getAsString().contains(key)) items.add(app.toString());
                    }
                }
                return items;
            }
            case "sendOperationInstructions":
            case "deleteOperationInstructions":
            case "getOperationInstructions":
                return instructions(c, d);
            default:
                return null;
        }
    }

    private Object instructions(Call c, Device d) {
        String pkg = c.str("packageName");
        int op = c.integer("operation", 0);
        synchronized (d.apps) {
            if (c.operation.startsWith("send")) {
                if (!d.apps.containsKey(pkg) && !store.catalogue.containsKey(pkg)) return err(8030, "应用不存在");
                d.instructions.put(pkg, op);
                return ok("指令已下发").toString();
            }
            // The app deletes a package's pending instruction whatever its kind (it sends operation 0),
            // and lists every pending instruction (uninstall 1, install 2, update 3) with the one query it makes.
            if (c.operation.startsWith("delete")) {
                return d.instructions.remove(pkg) != null ? ok("指令已删除").toString() : err(8032, "指令不存在");
            }
            JsonArray list = new JsonArray();
            d.instructions.forEach((p, o) -> {
                JsonObject app = d.apps.getOrDefault(p, store.catalogue.get(p));
                JsonObject item = app == null ? new JsonObject() : app.deepCopy();
                item.addProperty("packageName", p);
                item.addProperty("operation", o);
                list.add(item);
            });
            JsonObject o = ok("成功");
            o.add("list", list);
            return o.toString();
        }
    }

    private Object track(Call c, Device d, long from, long to) {
        boolean legacy = !c.operation.endsWith("New");
        List<Position> in = new ArrayList<>();
        synchronized (d.positions) {
            for (Position p : d.positions) if (p.time >= from && p.time <= to) in.add(p);
        }
        // As the app reads a track: newest point first, times in epoch milliseconds, distance in
        // metres from the point before. stopped is 2 while driving; a halt (speed 0) is 3 (parked:
        // it bounds trips) when it opens or closes the span or lasts 10 minutes, 6 (a stay, marked
        // on the whole track) from 3 minutes, else 4 (a pause, marked on its trip).
        // The older operations (no "New") answer a list of items {json: {.. speedD, isStop}, uniqueidentifier, updatetime}.
        JsonArray list = new JsonArray();
        List<String> items = new ArrayList<>();
        for (int i = in.size() - 1; i >= 0; i--) {
            Position p = in.get(i), prev = i == 0 ? null : in.get(i - 1);
            int stopped = 2, a = i, b = i;
            if (p.speed == 0) {
                while (a > 0 && in.get(a - 1).speed == 0) a--;
                while (b < in.size() - 1 && in.get(b + 1).speed == 0) b++;
                long halt = in.get(Math.min(b + 1, in.size() - 1)).time - in.get(a).time;
                stopped = a == 0 || b == in.size() - 1 || halt >= 600000 ? 3 : halt >= 180000 ? 6 : 4;
            }
            JsonObject o = new JsonObject();
            o.addProperty("address", p.address);
            o.addProperty("latitude", p.latitude);
            o.addProperty("longitude", p.longitude);
            o.addProperty(legacy ? "speedD" : "speed", p.speed);
            o.addProperty("distance", prev == null ? 0 : 1000 * MqRelay.km(prev.latitude, prev.longitude, p.latitude, p.longitude));
            o.addProperty(legacy ? "isStop" : "stopped", stopped);
            if (!legacy) o.addProperty("updateTime", String.valueOf(p.time));
            list.add(o);
            JsonObject item = new JsonObject();
            item.add("json", o);
            item.addProperty("uniqueidentifier", d.id);
            item.addProperty("updatetime", String.valueOf(p.time));
            items.add(item.toString());
        }
        if (legacy) return items;
        JsonObject o = ok("成功");
        o.addProperty("timestampStart", String.valueOf(from));
        o.addProperty("timestampEnd", String.valueOf(to));
        o.add("list", list);
        return o.toString();
    }

    static JsonObject json(Device d) {
        JsonObject o = new JsonObject();
        o.addProperty("uniqueidentifier", d.id);
        o.addProperty("ownerUid", d.ownerUid == null ? "" : String.valueOf(d.ownerUid));
        o.addProperty("vehiclenumber", d.vehicleNumber);
        o.addProperty("settingname", d.settingName);
        o.addProperty("aliasname", d.aliasName);
        o.addProperty("bpname", d.bpName);
        o.addProperty("photoUrl", d.photoUrl);
        o.addProperty("manufacturer", d.manufacturer);
        o.addProperty("vehiclemodel", d.model);
        return o;
    }
}
