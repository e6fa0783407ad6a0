/*
 * Static helpers that convert dip to pixels, compare or difference timestamps in "yyyy-MM-dd
 * HH:mm:ss" form, truncate text, and check a city id against AppConfig.hotelCity. Each date helper
 * builds its own SimpleDateFormat per call. On empty or unparsable input, each returns a fallback
 * (-1, zeros, null or 0) instead of throwing.
 */
package com.qualerel.train.travel;

import android.content.Context;
import android.text.TextUtils;

import com.qualerel.util.AppConfig;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class TravelDateUtils
{
    
    protected static final int typeCodes[] = new int[] {
            6, 5
    };
    
    public static int dipToPx(Context context, int dip)
    {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds non-negative values half up. Density 1.5 with 3
        // dip gives 4.5 + 0.5, which casts to 5; density 0.75 with 3 dip gives 2.75, which casts
        // to 2.
        return (int) (dip * scale + 0.5F);
    }
    
    public static int compareDateTimes(String arrivalTime, String departTime, String nowTime)
    {
        // Stays -1 when any input is empty or fails to parse. It also stays -1 when departTime is
        // more than one day after arrivalTime.
        int p = -1;
        if (!TextUtils.isEmpty(arrivalTime) && !TextUtils.isEmpty(departTime)
                && !TextUtils.isEmpty(nowTime))
        {
            SimpleDateFormat mySimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try
            {
                Date dateOfarrivalTime = mySimpleDateFormat.parse(arrivalTime);
                Date dateOfdepartTime = mySimpleDateFormat.parse(departTime);
                Date dateOfnowTime = mySimpleDateFormat.parse(nowTime);
                long com = dateOfarrivalTime.getTime() - dateOfdepartTime.getTime();
                // For example, arrival 12 hours before depart gives 0, while 30 hours before gives
                // -1.
                if (com < 0)
                {
                    // 离店时间>入住时间
                    if (dateOfdepartTime.getTime() - dateOfarrivalTime.getTime() <= (24 * 60 * 60 * 1000L))
                    {
                        p = 0;
                    }
                }
                else
                {
                    // 离店时间<=入住时间
                    if (dateOfarrivalTime.getTime() - dateOfnowTime.getTime() >= 0)
                    {
                        // 入住时间>=当前时间
                        p = 2;
                    }
                    else
                    {
                        // Reached when arrival is not before depart but is before now. Arrival
                        // equal to depart and one minute past gives 1; one minute ahead gives 2.
                        p = 1;
                    }
                }
            }
            catch (ParseException e)
            {
                e.printStackTrace();
            }
        }
        return p;
    }
    
    protected static String truncateWithEllipsis(String str, int length, int substringNum)
    {
        if (!TextUtils.isEmpty(str))
        {
            if (str.length() > length)
            {
                // Keeps the first substringNum characters, which must not exceed the string's
                // length. ("abcdefgh", 5, 4) gives "abcd...", and null or empty input gives "".
                str = str.substring(0, substringNum) + "...";
            }
        }
        else
        {
            str = "";
        }
        return str;
    }
    
    protected static boolean isSameCityId(String cityId)
    {
        // False when cityId, the configured hotel city or its id is null; otherwise an exact
        // string comparison.
        return cityId != null && AppConfig.hotelCity != null && AppConfig.hotelCity.getcId() != null
                && cityId.equals(AppConfig.hotelCity.getcId());
    }
    
    /**
     * 
     * 获取时间差
     * 
     * @return [day, hour, minute, second]
     */
    public static int[] getTimeDiffParts(String startDate, String endDate)
    {
        int[] parts = new int[4];
        if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate))
        {
            SimpleDateFormat mySimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Both dates are parsed in the fixed GMT+8 zone, which has no daylight shifts, so the
            // difference does not depend on the device zone.
            mySimpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            try
            {
                Date date1 = mySimpleDateFormat.parse(startDate);
                Date date2 = mySimpleDateFormat.parse(endDate);
                long comMilli = date2.getTime() - date1.getTime();
                
                // Each part is truncated from the total milliseconds: 90,061,000 ms gives 1 day, 1
                // hour, 1 minute and 1 second. An end before the start yields negative parts,
                // since Java division truncates toward zero.
                long _day = comMilli / 1000 / 60 / 60 / 24;
                long _hour = (comMilli / 1000 / 60 / 60) % 24;
                long _minute = (comMilli / 1000 / 60) % 60;
                long _second = (comMilli / 1000) % 60;

                parts[0] = (int) _day;
                parts[1] = (int) _hour;
                parts[2] = (int) _minute;
                parts[3] = (int) _second;
            }
            catch (ParseException e)
            {
                e.printStackTrace();
            }
        }
        else
        {
            // Empty input returns null, while a parse failure above returns the zero-filled array.
            parts = null;
        }
        return parts;
    }
    
    public static long getMillisUntil(String whenStr)
    {
        long millis = 0;
        if (!TextUtils.isEmpty(whenStr))
        {
            SimpleDateFormat mySimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // whenStr is read as GMT+8 wall time and compared against the device's current
            // instant.
            mySimpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            Date now = new Date();
            try
            {
                Date when = mySimpleDateFormat.parse(whenStr);
                // Positive when whenStr is in the future and negative when past. Empty or
                // unparsable input leaves 0, the same as a time equal to now.
                millis = when.getTime() - now.getTime();
            }
            catch (ParseException e)
            {
            }
        }
        return millis;
    }
}
