/*
 * Holds one static, volatile, process-wide map of EagvisBean objects keyed by string; the class
 * cannot be instantiated.
 */
package com.lannoro.auto.assistant.config;

import com.lannoro.tools.commonbean.EagvisBean;
import com.lannoro.foundation.classes.EagMap;

public class AppRuntime {
    private AppRuntime() {

    }

    public volatile static EagMap<String, EagvisBean> EAGVIS_BEAN_MAP;
}
