// Stand-in for lrcviewlib (com.hw.lrcviewlib, not served by the registry): LRC parsing and a scrolling lyrics view; only the members this app calls.
package com.hw.lrcviewlib;

public interface ILrcViewSeekListener {
    void onSeek(LrcRow row, long time);
}
