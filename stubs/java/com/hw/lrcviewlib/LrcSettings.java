// Stand-in for lrcviewlib (com.hw.lrcviewlib, not served by the registry): LRC parsing and a scrolling lyrics view; only the members this app calls.
package com.hw.lrcviewlib;

public class LrcSettings {
    int selectedRowTextSize = 40;
    int normalRowTextSize = 30;
    int selectLineColor = 0xFFFFFFFF;
    int normalRowColor = 0xAAFFFFFF;
    int seekLineColor = 0xFFFFFFFF;
    int seekLineTextColor = 0x55FFFFFF;

    public LrcSettings setSelectedRowTextSize(int size) { selectedRowTextSize = size; return this; }

    public LrcSettings setNormalRowTextSize(int size) { normalRowTextSize = size; return this; }

    public LrcSettings setSelectLineColor(int color) { selectLineColor = color; return this; }

    public LrcSettings setNormalRowColor(int color) { normalRowColor = color; return this; }

    public LrcSettings setSeekLineColor(int color) { seekLineColor = color; return this; }

    public LrcSettings setSeekLineTextColor(int color) { seekLineTextColor = color; return this; }
}
