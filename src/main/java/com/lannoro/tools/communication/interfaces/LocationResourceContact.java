/*
 * View-presenter contract for listing resource files. The Presenter takes item clicks with an int
 * and a check flag. The View receives a map of int keys to path strings and a FileInfo list, and
 * returns its file type as a string.
 */
package com.lannoro.tools.communication.interfaces;

import com.lannoro.foundation.util.share.FileInfo;

import java.util.List;
import java.util.Map;

public interface LocationResourceContact {

    public interface Presenter extends BasePresenter {
        void setOnItemClick(int itemText, Boolean ischeck);
    }

    public interface View extends BaseView {
        void getFilePathList(Map<Integer, String> map);
        void getResourceFile(List<FileInfo> list);
        String showFileType();
    }

}
