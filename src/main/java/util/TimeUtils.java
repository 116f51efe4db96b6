package util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The chat's time stamps: now as "yyyy-MM-dd HH:mm:ss" and which half of the day a time is in.
 */
public class TimeUtils {

    public static String getNow() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }

    private static int hourOf(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    /**
     * Before noon.
     */
    public static boolean isMorning(Date date) {
        return hourOf(date) < 12;
    }

    /**
     * Noon or later.
     */
    public static boolean isAfternoon(Date date) {
        return hourOf(date) >= 12;
    }
}
