/*
 * Formats a Date as a fixed-width HTTP date in UTC, using a calendar and a StringBuilder held by
 * each instance. formatHttpDate takes an instance from factory, clears both so nothing from an
 * earlier call leaks into the result, and fills the builder field by field. The static delimiters
 * set is built once when the class loads.
 */
package com.walletconnect;

import java.util.BitSet;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Formats dates as HTTP-date strings such as {@code Sun, 06 Nov 1994 08:49:37 GMT}.
 */
public final class HttpDate {
    public static final BitSet delimiters = new BitSet();

    public static final String[] weekdayNames = new String[]{"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
    public static final String[] monthNames = new String[]{
        "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"
    };

    static {
        delimiters.set('\t');
        // The set ends up holding tab and every printable ASCII character that is neither a letter
        // nor a digit, except ':'.
        for (char c = ' '; c <= '/'; c++) delimiters.set(c);
        for (char c = ';'; c <= '@'; c++) delimiters.set(c);
        for (char c = '['; c <= '`'; c++) delimiters.set(c);
        for (char c = '{'; c <= '~'; c++) delimiters.set(c);
    }

    /**
     * A UTC zone makes the output GMT time whatever the device's default zone is.
     */
    public final GregorianCalendar calendar = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
    /**
     * A capacity of 29 fits "Sun, 06 Nov 1994 08:49:37 GMT" exactly for four-digit years.
     */
    public final StringBuilder builder = new StringBuilder(29);

    public static final Factory factory = new Tracker() {
      @Override
      public final Object c() {
        return (new HttpDate());
      }
    };

    public HttpDate() {
       calendar.clear();
       builder.setLength(0);
    }

    public static String formatHttpDate(Date date) {
        // Calendar and builder state carries over between uses of an instance, so the two resets
        // below must come before formatting.
        HttpDate httpDate = (HttpDate) factory.b();
        httpDate.calendar.clear();
        httpDate.builder.setLength(0);
        return rfc8222Format(httpDate.calendar, date, httpDate.builder);
    }

    private static String rfc8222Format(Calendar calendar, Date date, StringBuilder builder) {
        if (date == null) throw new NullPointerException("date");
        calendar.setTime(date);

        // Format "EEE, dd MMM y HH:mm:ss 'GMT'" for Locale.US.
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        String dayOfWeekString = weekdayNames[dayOfWeek];
        builder.append(dayOfWeekString).append(", ");
        appendTwoDigits(calendar.get(Calendar.DAY_OF_MONTH), builder);
        builder.append(' ');
        // MONTH is zero-based, so 0 selects "Jan" with no adjustment.
        int month = calendar.get(Calendar.MONTH);
        String monthString = monthNames[month];
        builder.append(monthString).append(' ');
        // The year is appended unpadded, so years below 1000 shorten the string.
        builder.append(calendar.get(Calendar.YEAR)).append(' ');
        appendTwoDigits(calendar.get(Calendar.HOUR_OF_DAY), builder);
        builder.append(':');
        appendTwoDigits(calendar.get(Calendar.MINUTE), builder);
        builder.append(':');
        appendTwoDigits(calendar.get(Calendar.SECOND), builder);
        builder.append(" GMT");
        return builder.toString();
    }

    /**
     * Pads only single digits: 7 becomes "07", while 12 is appended as it is.
     */
    public static void appendTwoDigits(int value, StringBuilder builder) {
        if (value < 10) builder.append('0');
        builder.append(value);
    }
}
