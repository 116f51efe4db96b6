/*
 * Lazily created singleton that loads the phone's media-store music list when constructed, indexes
 * it by file name, and plays one track at a time through a YxAudioPlayer that receives this object
 * as its IAudioPlayCallback. playNewMusic stops any current player and then plays audibly or
 * silenced depending on currentSpeakerType, where 2 means phone and 1 means terminal.
 * setSpeakerType moves output between the two by toggling the player's silence flag, and the first
 * move to the terminal goes through playMusicOnTerminal. isPlayingState is set by the play paths
 * and cleared by stopCurrentPlayer, by playback failures and by the stopped and finished
 * callbacks. finished also calls the MediaCallback, so setMediaCallback must run before a track
 * can end.
 */
package com.lannoro.common.media;

import com.lannoro.common.entity.MusicBean;
import com.lannoro.common.manager.MobileUserMgr;
import com.lannoro.common.preferences.UserPreferences;
import com.lannoro.foundation.baseclass.App;
import com.lannoro.vis.utils.EagLog;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import com.lannoro.foundation.util.media.IAudioPlayCallback;
import com.lannoro.foundation.util.media.IAudioPlayer;
import com.lannoro.foundation.util.media.MediaCallback;
import com.lannoro.foundation.util.media.YxAudioPlayer;

/**
 * 手机端音乐管理类
 * 
 * 
 */
public class MobileMusicMgr implements IAudioPlayCallback {
	private static final String TAG = "MobileMusicMgr";

	private List<MusicBean> musicList;
	/**
	 * Keyed by MusicBean.mFileName; when two tracks share a display name, the one put later
	 * replaces the earlier one.
	 */
	private Map<String, MusicBean> musicMap;
	private MusicBean currentMusicBean;
	private boolean isPlayingState = false;
	private IAudioPlayer currentPlayer;
	private static MobileMusicMgr mInstance;
	private MediaCallback callback;

	/** 当前扬声器状态 2:手机 1:终端 */
	private int currentSpeakerType = 2;

	/**
	 * Only playMusicOnTerminal sets this, and nothing here sets it back, so once true every later
	 * setSpeakerType call takes the silence-toggling branch.
	 */
	private boolean isTerminalSideAlsoPlaying = false;

	private MobileMusicMgr() {
		musicList = new ArrayList<>();
		musicMap = new HashMap<>();
		currentMusicBean = null;
		isPlayingState = false;

		// getLocalMusicList also assigns musicList to the loader's list, and that is the list the
		// field holds afterwards and the loop below indexes.
		musicList.addAll(getLocalMusicList());

		if (musicList != null) {
			for (MusicBean mb : musicList) {
				musicMap.put(mb.mFileName, mb);
			}
		}
	}

	/**
	 * The first call builds the instance and therefore runs the media-store query.
	 */
	public static MobileMusicMgr getInstance() {
		if (mInstance == null) {
			mInstance = new MobileMusicMgr();
		}
		return mInstance;
	}

	public void setMediaCallback(MediaCallback callback) {
		this.callback = callback;
	}

	/**
	 * Returns null for an unknown name, which playNewMusicAtLocal relies on its catch block to
	 * handle.
	 */
	public MusicBean getMusicItem(String title) {
		return musicMap.get(title);
	}

	/**
	 * 获得音频文件输入流
	 * 
	 * @param absolutePath
	 *            音频文件绝对路径
	 * @return
	 */
	private DataInputStream getDataInputStream(String absolutePath) {
		// Returns null when the file cannot be opened; the caller must close a returned stream.
		DataInputStream inputStream;
		FileInputStream fis;
		try {
			fis = new FileInputStream(absolutePath);
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
			return null;
		}
		BufferedInputStream bis = new BufferedInputStream(fis);
		inputStream = new DataInputStream(bis);

		return inputStream;
	}

	/**
	 * 关闭当前播放器
	 */
	public void stopCurrentPlayer() {
		if (currentPlayer != null) {
			currentPlayer.stopPlay();
		}
		// All three fields are reset even with no player, so isPlaying() reports false afterwards.
		currentPlayer = null;
		currentMusicBean = null;
		isPlayingState = false;
	}

	/**
	 * 获取音乐列表
	 * 
	 * @return
	 */
	public List<MusicBean> getLocalMusicList() {
		// 获得手机端音乐列表
		MusicLoader loader = new MusicLoader(App.getContext().getContentResolver());
		List<MusicBean> musicList = loader.getMusicList();
		// Overwrites every bean's source with the logged-in user's phone number, so a user bean
		// must exist.
		String phone = UserPreferences.getInstance(App.getContext()).getUserBean().getPhone();
		for (MusicBean bean : musicList) {
			// 来源设置为当前手机号码
			bean.mSource = phone;
		}
		this.musicList = musicList;
		return musicList;
	}

	/**
	 * 获得手机当前播放音频的播放进度位置
	 * 
	 * @return
	 */
	public int getPlayingPosition() {
		// Returns -1 when nothing is loaded; the player's long position is narrowed to int.
		if (currentPlayer != null)
			return (int) currentPlayer.getPlayingPosition();
		return -1;
	}

	/**
	 * @return 当前音乐是否在播放中
	 */
	public boolean isPlaying() {
		return isPlayingState;
	}

	/**
	 * 音乐播放开始
	 */
	public void playNewMusic(int speakerType, String musicTitle, boolean samplePlay) {
		// 停止之前所有播放
		stopCurrentPlayer();
		// Set before starting so that each failure path in playNewMusicAtLocal can clear it again.
		isPlayingState = true;

		// The mode comes from the stored currentSpeakerType, so terminal output (1) starts the
		// track with phone output silenced.
		if (currentSpeakerType == 2) {
			playNewMusicAtLocal(musicTitle, false);
		} else if (currentSpeakerType == 1) {
			playNewMusicAtLocal(musicTitle, true);
		}

	}

	/**
	 * Linear search by file name; for titles [a, b, c], "b" gives 1 and an absent title gives -1.
	 */
	private int getMusicIdInList(String musicTitle) {
		int musicIdx = 0;
		for (MusicBean item : musicList) {
			if (item.mFileName.equals(musicTitle)) {
				return musicIdx;
			}
			musicIdx++;
		}

		return (-1);
	}

	/**
	 * 本地播放音乐
	 * 
	 * @param musicName
	 * @param isTerminal
	 *            是否在终端播放 true:终端 false:手机
	 */
	private void playNewMusicAtLocal(String musicName, boolean isTerminal) {
		try {
			currentMusicBean = getMusicItem(musicName);

			// A null bean from an unknown name throws here, and the catch below clears
			// isPlayingState.
			DataInputStream diStream = getDataInputStream(currentMusicBean.mAbsolutePath);
			if (diStream == null) {
				isPlayingState = false;
				return;
			}
			// The stream only confirms that the file can be opened; the player is handed the path,
			// not the stream.
			diStream.close();

			currentPlayer = new YxAudioPlayer(currentMusicBean.mAbsolutePath, MobileMusicMgr.this);
			// 若在车机端播放音乐，则此处手机端播放无声音
			currentPlayer.setKeepSilence(isTerminal);
			currentPlayer.play();
		} catch (Exception e) {
			e.printStackTrace();
			isPlayingState = false;
		}

	}

	/**
	 * 将当前播放器设置为静音
	 */
	public void setMute() {
		if (currentPlayer != null) {
			currentPlayer.setKeepSilence(true);
		}
	}

	public void setSpeakerType(int speakerType) {
		// In mixing mode a switch only flips the silence flag, and asking for the current type
		// just logs.
		if (isTerminalSideAlsoPlaying) { // 终端侧也混音播放
			if (currentSpeakerType == 2) {
				if (speakerType == 1) { // 转换至终端播放
					if (currentPlayer != null) {
						currentPlayer.setKeepSilence(true);
					}
					currentSpeakerType = 1;
				} else {
					EagLog.i(TAG, "待切换的状态与当前状态相同。");
				}
			} else {
				if (speakerType == 2) { // 转换至手机播放
					if (currentPlayer != null) {
						currentPlayer.setKeepSilence(false);
					}
					currentSpeakerType = 2;
				} else {
					EagLog.i(TAG, "待切换的状态与当前状态相同。");
				}
			}
		} else {
			if (currentSpeakerType == 2) {
				if (speakerType == 1) {
					// 扬声器状态切换为车机端，之前车机未处于播放状态
					playMusicOnTerminal();
					currentSpeakerType = 1;
				} else {
					EagLog.i(TAG, "待切换的状态与当前状态相同。");
				}
			} else {
				// Reached when not mixing while the type is 1, whatever type was requested.
				EagLog.e(TAG, "逻辑错误，不可能出现手机端播放状态为车机端，而车机端又没有处于播放状态的情况");
			}
		}

	}

	/**
	 * 在终端上播放音乐
	 */
	private void playMusicOnTerminal() {
		isTerminalSideAlsoPlaying = true; // 终端侧也混音播放
		// 重新进入播放状态
		isPlayingState = true;
		EagLog.d(TAG, "Set isPlayingState=true in playMusicOnTerminal");
		if (currentPlayer != null) {
			currentPlayer.setKeepSilence(true);
		}
	}

	public void pauseMusic() {
		if (this.currentPlayer != null) {
			this.currentPlayer.pausePlay();
		}
	}

	public void resumeMusic() {
		if (this.currentPlayer != null) {
			this.currentPlayer.resumePlay();
		}
	}

	/**
	 * 跳转播放进度
	 * 
	 * @param position
	 */
	public void seekTo(int position) {
		if (isTerminalSideAlsoPlaying) {
			JSONObject object = new JSONObject();
			try {
				object.put("phoneNumber", MobileUserMgr.getInstance().getPhoneNumber());
				object.put("position", position);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		if (this.currentPlayer != null) {
			// The local player seeks whether or not the terminal is also playing.
			this.currentPlayer.seekTo(position);
		}
	}

	@Override
	public void stopped() {
		isPlayingState = false;
	}

	@Override
	public void paused() {
	}

	@Override
	public void resumed() {
	}

	@Override
	public void seeked() {
	}

	@Override
	public void finished() {
		isPlayingState = false;
		// Throws if no MediaCallback has been set.
		callback.finish();
	}

	@Override
	public int getDuration() {
		// Requires a current player; after stopCurrentPlayer this throws.
		return currentPlayer.getDuration();
	}

	@Override
	public void started() {
	}
}
