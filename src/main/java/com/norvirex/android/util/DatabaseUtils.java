package com.norvirex.android.util;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Utility methods for match durations, overs and partnerships.
 *
 */

public class DatabaseUtils {

    public static String getForWicketPartnership(int none) {
        switch (none) {
            case 0:
            case 1:
                return "1st";
            case 2:
                return "2nd";
            case 3:
                return "3rd";
            default:
                return none + "th";
        }
    }

    /**
     * Get Duration and return String Type string.
     *
     * @param startDate Start time (yyyy-MM-dd'T'HH:mm:ss, optionally with time zone)
     * @param endDate   End time (yyyy-MM-dd'T'HH:mm:ss, optionally with time zone)
     * @return Duration in HH:MM:SS type
     */

    public static String getDuration(String startDate, String endDate) {

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        SimpleDateFormat apiDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault());

        Date sDate = null;
        Date eDate = null;
        try {
            sDate = format.parse(startDate);
        } catch (ParseException e) {
            try {
                //PARSE WITH TIME ZONE FORMAT
                sDate = apiDateFormat.parse(startDate);
            } catch (ParseException e1) {
                e1.printStackTrace();
            }
        }

        try {
            eDate = format.parse(endDate);
        } catch (ParseException e) {
            try {
                //PARSE WITH TIME ZONE FORMAT
                eDate = apiDateFormat.parse(endDate);
            } catch (ParseException e1) {
                e1.printStackTrace();
            }
        }

        try {
            if (sDate == null || eDate == null)
                return "";
            long duration = 0;
            long startDate_c = sDate != null ? sDate.getTime() : 0;
            long endDate_c = eDate != null ? eDate.getTime() : 0;
            duration = endDate_c - startDate_c;

            long second = duration / 1000 % 60;
            long minute = duration / (60 * 1000) % 60;
            long hour = duration / (60 * 60 * 1000);

            return hour + ":" + minute + ":" + second;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Get total over difference between total over and current over.
     *
     * @param currentOver current over (Float Type)
     * @param totalOver   total over (Float Type)
     * @return over (String) which is difference between total over and current over.
     */
    public static String getOverDiff(String currentOver, String totalOver) {

        float currentOverF = Float.parseFloat(totalOver) - Float.parseFloat(currentOver) - 0.40f;

        int wholeNumberPart = (int) currentOverF;
        float bb = currentOverF - wholeNumberPart;
        if (bb > 0.5 && bb <= 0.6)
            currentOverF = (float) (wholeNumberPart + 1);
        else if (bb > 0.6f)
            currentOverF = wholeNumberPart + 1 + bb - 0.6f;
        else if (bb == 0)
            currentOverF += 0.40f;
        if (currentOverF < 0)
            currentOverF = 0f;

        DecimalFormat df = new DecimalFormat("#.##");
        return df.format(currentOverF);
    }
}
