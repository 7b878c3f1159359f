/*
 * Local time-of-day helpers. isInTimeRanges tests the current hour and minute against
 * semicolon-separated "start,end" pairs. isSameDay compares a timestamp's calendar day with
 * today's in the default time zone.
 */
package app.ads;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils {

    private static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    /**
     * 时间格式：08:00, 10:00;15:00, 18:00....
     */
    public static boolean isInTimeRanges(String timeRanges){
        // A null or empty spec means no restriction and returns true.
        if (TextUtils.isEmpty(timeRanges)){
            return true;
        }
        String[] timeRangeArray = timeRanges.split(";");
        if (timeRangeArray.length <= 0){
            return true;
        }

        Calendar nowCalendar = Calendar.getInstance();
        nowCalendar.setTime(new Date());

        Calendar startCalendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();
        // Ranges are tried in order, and the first match returns true. For
        // "08:00,10:00;15:00,18:00" at 16:30, the first pair fails because 16 is not before 10,
        // and the second passes because 16 > 15 and 16 < 18.
        for (String timeRange : timeRangeArray) {
            String[] range = timeRange.split(",");
            // Entries without exactly one comma are skipped.
            if (range.length == 2){
                String start = range[0];
                String end = range[1];
                try {
                    Date startDate = timeFormat.parse(start);
                    Date endDate = timeFormat.parse(end);
                    startCalendar.setTime(startDate);
                    endCalendar.setTime(endDate);
                    // The start is inclusive to the minute. The end is also inclusive through its
                    // own minute, so 18:00 matches at 18:00 but not at 18:01.
                    if ( nowCalendar.get(Calendar.HOUR_OF_DAY) > startCalendar.get(Calendar.HOUR_OF_DAY)
                            ||  nowCalendar.get(Calendar.HOUR_OF_DAY) == startCalendar.get(Calendar.HOUR_OF_DAY) && nowCalendar.get(Calendar.MINUTE) >= startCalendar.get(Calendar.MINUTE)){
                        if ( nowCalendar.get(Calendar.HOUR_OF_DAY) < endCalendar.get(Calendar.HOUR_OF_DAY)){

                            return true;
                        } else if (nowCalendar.get(Calendar.HOUR_OF_DAY) == endCalendar.get(Calendar.HOUR_OF_DAY)
                                && nowCalendar.get(Calendar.MINUTE) <= endCalendar.get(Calendar.MINUTE)){
                            return true;
                        }
                    }
                } catch (Exception e) {
                    // An unparsable pair is logged and skipped, and the remaining pairs are still
                    // checked.
                    e.printStackTrace();
                }
            }
        }

        // Reached only when no pair contains the current time.
        return false;
    }

    public static boolean isSameDay(long time){
        try {
            final Calendar timeCalendar = Calendar.getInstance();
            timeCalendar.setTimeInMillis(time);
            final Calendar nowCalendar = Calendar.getInstance();
            nowCalendar.setTime(new Date());
            // Matching year and day-of-year means the same local calendar date.
            return nowCalendar.get(Calendar.YEAR) == timeCalendar.get(Calendar.YEAR)
                    && nowCalendar.get(Calendar.DAY_OF_YEAR) == timeCalendar.get(Calendar.DAY_OF_YEAR);
        } catch (Exception e) {
            return false;
        }
    }
}
