package com.lannoro.pi.utils;

/** Page indexes remembered in CommonSettingProvider.MainSet: the music list page, the dial page. */
public class CommonDatas {
    public static final int ListFragment = 0;
    public static final int BoHaoFragment = 0;
}
