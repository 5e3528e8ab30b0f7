/*
 * Plays one video in a full-screen VideoView and hands the outcome back to the activity that
 * started it for result. onCreate sets the early-exit result before playback starts. onCompletion
 * replaces it with the finished result. Both onCompletion and onPause finish the activity, so the
 * screen never outlives a pause.
 */
package com.cdmcy.channel;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.VideoView;

import java.io.File;

/**
 * The video screen that Sprites.SDK_showAV opens for result. It plays filePath/fileName.fileFormat
 * full screen. Played to the end, the result carries isFinishAV 1; left before the end, it carries
 * isFinishAV 2 and the same three extras, so that Sprites opens the video again.
 */
public class VideoSurface extends Activity implements MediaPlayer.OnCompletionListener
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The starting intent must carry the extras; with none, getExtras gives null and reading
		// filePath below throws.
		Bundle bundle = getIntent().getExtras();
		// Set before playback so that any exit that is not a completion, including the finish in
		// onPause, already returns the extras needed to open the same video again.
		setResult(RESULT_OK, new Intent().putExtras(bundle).putExtra("isFinishAV", 2));

		VideoView videoView = new VideoView(this);
		setContentView(videoView);
		videoView.setOnCompletionListener(this);
		// File joins directory and name with a separator, so "/sdcard/av", "intro" and "mp4" give
		// "/sdcard/av/intro.mp4".
		videoView.setVideoPath(new File(bundle.getString("filePath"),
				bundle.getString("fileName") + "." + bundle.getString("fileFormat")).getPath());
		videoView.start();
	}

	@Override
	public void onCompletion(MediaPlayer mediaPlayer)
	{
		setResult(RESULT_OK, new Intent().putExtra("isFinishAV", 1));
		finish();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// Finishing here keeps the result from onCreate unless onCompletion ran first.
		finish();
	}
}
