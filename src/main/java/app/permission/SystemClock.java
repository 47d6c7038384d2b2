/*
 * Converts server values with TimeUnit. secondsToDate reads epoch seconds, so 90 gives a Date
 * 90_000 ms after the epoch, and hoursToSeconds turns 2 into 7_200.
 */
package app.permission;

import app.rate.core.domain.repository.DateRepository;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * The device clock; questionnaire dates and delays come from the server in seconds and hours.
 */
public final class SystemClock implements DateRepository {
    public Date now() {
        return new Date();
    }

    public Date secondsToDate(long seconds) {
        return new Date(TimeUnit.SECONDS.toMillis(seconds));
    }

    public long hoursToSeconds(int hours) {
        return TimeUnit.HOURS.toSeconds(hours);
    }
}
