// Stand-in for lrcviewlib (com.hw.lrcviewlib, not served by the registry): LRC parsing and a scrolling lyrics view; only the members this app calls.
package com.hw.lrcviewlib;

import android.content.Context;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Reads an .lrc file: each "[mm:ss.xx]" tag of a line gives one row; rows are sorted by time. */
public class LrcDataBuilder {
    private static final Pattern TAG = Pattern.compile("\\[(\\d{1,3}):(\\d{1,2})(?:[.:](\\d{1,3}))?]");

    public List<LrcRow> Build(Context context, String path) {
        List<LrcRow> rows = new ArrayList<>();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8))) {
            String line;
            while ((line = r.readLine()) != null) {
                Matcher m = TAG.matcher(line);
                List<Long> times = new ArrayList<>();
                int end = 0;
                while (m.find() && m.start() == end) {
                    long ms = Long.parseLong(m.group(1)) * 60000 + Long.parseLong(m.group(2)) * 1000;
                    if (m.group(3) != null) {
                        String f = m.group(3);
                        ms += Long.parseLong(f) * (f.length() == 1 ? 100 : f.length() == 2 ? 10 : 1);
                    }
                    times.add(ms);
                    end = m.end();
                }
                String text = line.substring(end).trim();
                for (long t : times) rows.add(new LrcRow(t, text));
            }
        } catch (Exception e) {
            return rows;
        }
        Collections.sort(rows);
        return rows;
    }
}
