/*
 * Stand-in for Cocos2d-x's Cocos2dxActivity, the engine's host activity. The engine is not
 * rebuilt: this makes the GL view through onCreateView() and shows it, and runs "GL thread" work
 * later, in order, on a Handler, since a GL view without a renderer has no GL thread.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public abstract class Cocos2dxActivity extends Activity {
	private final Handler glThread = new Handler(Looper.getMainLooper());
	private Cocos2dxGLSurfaceView glSurfaceView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		glSurfaceView = onCreateView();
		setContentView(glSurfaceView);
	}

	public abstract Cocos2dxGLSurfaceView onCreateView();

	public Cocos2dxGLSurfaceView getGLSurfaceView() {
		return glSurfaceView;
	}

	/**
	 * Posts to the main looper in this stub, unlike Cocos2d-x, which queues the runnable on the GL
	 * thread.
	 */
	public void runOnGLThread(Runnable runnable) {
		glThread.post(runnable);
	}
}
