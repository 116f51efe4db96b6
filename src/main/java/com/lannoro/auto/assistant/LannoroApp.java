package com.lannoro.auto.assistant;

import com.lannoro.auto.assistant.TouTiaoAd.TTAdManagerHolder;
import com.lannoro.foundation.classes.App;

public class LannoroApp extends App {
    @Override
    public void onCreate() {
        // The base App setup runs first, then the ad SDK gets this context.
        super.onCreate();

        //初始化穿山甲sdk
        TTAdManagerHolder.init(this);
    }
}
