/*
 * Application subclass that runs base App setup, then initializes TTAdManagerHolder with this
 * application.
 */
package com.lannoro.auto.assistant;

import com.lannoro.tools.toutiaoad.TTAdManagerHolder;
import com.lannoro.foundation.baseclass.App;

public class LannoroApp extends App {
    @Override
    public void onCreate() {
        super.onCreate();

        //初始化穿山甲sdk
        TTAdManagerHolder.init(this);
    }
}
