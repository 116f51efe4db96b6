/*
 * Wraps, in one public field, the list of MusicBean entries played last.
 */
package com.lannoro.pi.bean;

import com.lannoro.common.entity.MusicBean;

import java.util.List;

/**
 * 最后一次播放对象
 */

public class MusicLastBean {
    public List<MusicBean> datas ;//上次播放的音乐列表
}
