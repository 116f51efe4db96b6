package com.lannoro.common.media;

/**
 * 音频解码播放接口
 * 
 * 
 */
public interface IAudioPlayer {

	/**
	 * 播放音频流
	 */
	void play();

	/**
	 * 停止音频流播放
	 */
	void stopPlay();

	/**
	 * 恢复播放
	 */
	void resumePlay();

	/**
	 * 暂停播放
	 */
	void pausePlay();

	/**
	 * 跳转播放进度
	 * 
	 * @param pos
	 */
	void seekTo(long pos);

	/**
	 * 获得当前播放音频的总长度
	 * 
	 * @return
	 */
	int getDuration();

	/**
	 * 获得当前播放进度位置
	 * 
	 * @return
	 */
	long getPlayingPosition();

	/**
	 * set keep silence
	 * 
	 * @param v
	 */
	void setKeepSilence(boolean v);

	/**
	 * @return true if keep silence
	 */
	boolean getSilenceState();

}
