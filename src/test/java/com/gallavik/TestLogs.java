/*
 * Fetches the messages one log tag has received, so tests can assert on exact lines.
 */
package com.gallavik;

import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

/** The messages logged under one tag since the test's app was created. */
public class TestLogs {

    public static List<String> of(String tag) {
        // Only msg is kept, so level and throwable cannot be checked through this.
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }
}
