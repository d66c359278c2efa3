package com.walletconnect;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Locale;

/** Date line of the exchange history: the exchange's ISO-8601 time shown as "yyyy/MM/dd HH:mm". */
public final class DateFormatter {
    private DateFormatter() {
    }

    /** Text that is not an ISO-8601 time with offset is shown as it came. */
    public static String format(String isoDateTime, String language) {
        if (isoDateTime == null) {
            return "";
        }
        // An empty language falls back to US. A null language throws NullPointerException here.
        Locale locale = language.isEmpty() ? Locale.US : new Locale(language);
        try {
            // The wall time is kept in the text's own offset and is not converted to the device's
            // zone. Text without an offset fails to parse.
            return OffsetDateTime.parse(isoDateTime).format(DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm", locale));
        } catch (DateTimeParseException e) {
            return isoDateTime;
        }
    }
}
