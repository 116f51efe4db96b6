/*
 * Turns "yyyy-MM-dd HH:mm:ss" strings into day stamps, weekday names and display labels. getTime
 * is the main entry point. It reduces the input and the current time to day stamps through the
 * strToDateFormat helpers, and asks getPastDate for yesterday and for seven days ago. It then
 * orders the days with dateCompare and builds a label: morning or afternoon for today, "yesterday"
 * plus morning or afternoon, a weekday from dayForWeek, or the plain date plus morning or
 * afternoon. The HH:mm time is appended at the end. Localised words come from the application's
 * string resources, and each call builds its own formatters, so no state is shared.
 */
package com.lannoro.pi.utils;

import com.lannoro.pi.R;
import com.lannoro.vis.car.EagvisApplication;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import util.TimeUtils;

public class DateFormatUtils {

    /**
     * Strips dashes and compares the remaining digits as integers, so "yyyy-MM-dd" and "yyyyMMdd"
     * values can be mixed (e.g. "1-2" against "12" gives 12 against 12 and returns 0). Any other
     * non-digit text throws NumberFormatException.
     */
    public static int dateCompare(String b, String c) {
        b = b.replaceAll("-", "");
        c = c.replaceAll("-", "");
        if (Integer.parseInt(b) > Integer.parseInt(c)) {
            return 1;
        } else if(Integer.parseInt(b) < Integer.parseInt(c)){
            return -1;
        }else{
            return 0;
        }
    }


    /** 根据时间得到星期
     * @param pTime 时间
     * @return */
    public static String dayForWeek(String pTime) throws ParseException {
        // DateFormat.parse(String) stops once the pattern is satisfied, so a full "yyyy-MM-dd
        // HH:mm:ss" value, as passed from getTime, is accepted and its time part is ignored.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date d = format.parse(pTime);
        Calendar c = Calendar.getInstance();
        String[] weekDays = {EagvisApplication.getInstance().getString(R.string.sunday), EagvisApplication.getInstance().getString(R.string.monday),
                EagvisApplication.getInstance().getString(R.string.tuesday), EagvisApplication.getInstance().getString(R.string.wednesday),
                EagvisApplication.getInstance().getString(R.string.thursday), EagvisApplication.getInstance().getString(R.string.friday), EagvisApplication.getInstance().getString(R.string.saturday)};
        try {
            c.setTime(d);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting one indexes weekDays,
        // which starts at Sunday.
        int w = c.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0) {
            w = 0;
        }
        return weekDays[w];
    }

    /**
     * Returns true only when time2 is more than 300000 ms after time1; exactly five minutes, or a
     * time2 earlier than time1, gives false.
     */
    public static boolean getCurrentTime(String time1, String time2) throws ParseException //时间是否大于5分钟
    {
        long nm = 1000 * 60 * 5;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d1 = format.parse(time1);
        Date d2 = format.parse(time2);
        long diff = d2.getTime() - d1.getTime();
        boolean is5 = false;
        if (diff > nm) {
            is5 = true;
        }
        return is5;
    }

    /**
     * @param n 在当前系统时间基础上减 n 天 获取过去第 n 天的日期
     * @return 过去第 n 天的日期
     */
    public static String getPastDate(int n) {
        Calendar calendar = Calendar.getInstance();
        // Relies on the lenient Calendar rolling over. Day 3 minus 7 becomes day -4, which
        // normalises into late December of the previous year.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - n);
        Date today = calendar.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String result = format.format(today);
        return result;
    }


    public static String getTime(String time) {
        //12小时 周一周日
        String mytime = "";
        try {
            // today and TheData are "yyyyMMdd" stamps while pastDate is dashed, so equals only
            // compares same-format strings and dateCompare strips the dashes. If getNow's text
            // does not match the pattern, the catch returns an empty string.
            String today = strToDateFormat(TimeUtils.getNow().toString());
            String pastDate = getPastDate(7);
            String TheData = strToDateFormat(time);
            // 判断时间是上午还是下午
            if (today.equals(TheData)) {
                boolean isMorning = TimeUtils.isMorning(strDateFormat(time));
                boolean isAft = TimeUtils.isAfternoon(strDateFormat(time));
                if (isMorning) {
                    mytime = EagvisApplication.getInstance().getString(R.string.morning);
                } else if (isAft) {
                    mytime = EagvisApplication.getInstance().getString(R.string.afternoon);
                }
            } else {
                String yesterday = getPastDate(1);
                // Uses the dashed format so that it matches getPastDate(1).
                String yesterdayTime = strToDateFormat2(time);
                if (yesterday.equals(yesterdayTime)) {//昨天
                    mytime = EagvisApplication.getInstance().getString(R.string.yesterday);
                    boolean isMorning = TimeUtils.isMorning(strDateFormat(time));
                    boolean isAft = TimeUtils.isAfternoon(strDateFormat(time));
                    if (isMorning) {
                        mytime = mytime + " " + EagvisApplication.getInstance().getString(R.string.morning);
                    } else if (isAft) {
                        mytime = mytime + " " + EagvisApplication.getInstance().getString(R.string.afternoon);
                    }
                } else {//过去七天
                    // s is 1 when seven days ago is later than the value's day, meaning the value
                    // is older than a week, so the date is shown. An s of 0 (exactly seven days
                    // ago) or -1 shows the weekday.
                    int s = dateCompare(pastDate, TheData);
                    if (s == 1) {//早于七天前，显示日期
                        mytime = strToDateFormat2(time);
                        boolean isMorning = TimeUtils.isMorning(strDateFormat(time));
                        boolean isAft = TimeUtils.isAfternoon(strDateFormat(time));
                        if (isMorning) {
                            mytime = mytime + " " + EagvisApplication.getInstance().getString(R.string.morning);
                        } else if (isAft) {
                            mytime = mytime + " " + EagvisApplication.getInstance().getString(R.string.afternoon);
                        }
                    } else if (s == -1) {
                        mytime = dayForWeek(time);
                    } else {
                        mytime = dayForWeek(time);//等于七天内的
                    }
                }
            }
            // When neither the morning nor the afternoon check held, no label was set and the
            // result is only " " followed by HH:mm.
            mytime = mytime + " " + strToTimeFormat(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mytime;
    }

    public static Date strDateFormat(String date) throws ParseException {
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Strict parsing rejects out-of-range fields such as month 13 or hour 25 with a
        // ParseException instead of rolling them over; the helpers below do the same.
        formatter.setLenient(false);
        Date timeDate = formatter.parse(date);
        return timeDate;
    }

    /**
     * Produces the "yyyyMMdd" day stamp used for equality checks and for dateCompare.
     */
    public static String strToDateFormat(String date) throws ParseException {
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        formatter.setLenient(false);
        Date newtime = formatter.parse(date);
        SimpleDateFormat formatter1 = new SimpleDateFormat("yyyyMMdd");
        String time = formatter1.format(newtime);
        return time;
    }

    /**
     * Produces dashed output to match getPastDate.
     */
    public static String strToDateFormat2(String date) throws ParseException {
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        formatter.setLenient(false);
        Date newtime = formatter.parse(date);
        SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd");
        String time = formatter1.format(newtime);
        return time;
    }

    /**
     * Keeps only the 24-hour HH:mm part.
     */
    public static String strToTimeFormat(String date) throws ParseException {
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        formatter.setLenient(false);
        Date newtime = formatter.parse(date);
        SimpleDateFormat formatter1 = new SimpleDateFormat("HH:mm");
        String time = formatter1.format(newtime);
        return time;
    }
}
