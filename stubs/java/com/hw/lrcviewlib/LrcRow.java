// Stand-in for lrcviewlib (com.hw.lrcviewlib, not served by the registry): LRC parsing and a scrolling lyrics view; only the members this app calls.
package com.hw.lrcviewlib;

/** One timed line of lyrics. */
public class LrcRow implements Comparable<LrcRow> {
    private final long timeMillis;
    private final String content;

    public LrcRow(long timeMillis, String content) {
        this.timeMillis = timeMillis;
        this.content = content;
    }

    public long getTimeMillis() { return timeMillis; }

    public String getContent() { return content; }

    @Override
    public int compareTo(LrcRow o) {
        return Long.compare(timeMillis, o.timeMillis);
    }
}
