package com.telbemex.widget.video.media;

import android.view.View;
import android.widget.MediaController;

/**
 * 自定义MediaController接口
 */

public interface IMediaController {

	/**
	 * 设置所关联的播放器
	 */
	void setMediaPlayer(MediaController.MediaPlayerControl player);

	/**
	 * 设置播放器的偏移
	 * @param view 播放器所显示在的窗口
	 */
	void setAnchorView(View view);

	/**
	 * 显示MediaController
	 */
	void show();

	/**
	 * The other methods match android.widget.MediaController names; showOnce has no counterpart
	 * there.
	 */
	void showOnce(View view);

	/**
	 * 显示MediaController
	 * @param timeout 超时
	 */
	void show(int timeout);

	/**
	 * 移除这个MediaController
	 */
	void hide();

	/**
	 * 是否正在显示
	 */
	boolean isShowing();

	/**
	 * 设置这个MediaController是否可用
	 */
	void setEnabled(boolean enabled);

}
