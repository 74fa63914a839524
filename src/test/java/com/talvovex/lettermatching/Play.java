/*
 * Test helpers that run game time on the Robolectric main looper and send touch events to the
 * first RenderSurfaceView in an activity's view tree. Positions are given in the 720x480 camera
 * space and scaled to the view's size, so tests use game coordinates whatever size the view has.
 */
package com.talvovex.lettermatching;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.anddev.andengine.opengl.view.RenderSurfaceView;

/** Touches on the game's view, given in camera coordinates (720x480), and game time on the main looper. */
public final class Play {
	private Play() {
	}

	public static void run(float seconds) {
		// Advances the paused main looper's clock and runs the tasks due in that span; fractions
		// of a millisecond are dropped.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	public static void touch(Activity activity, int action, float x, float y) {
		View view = find(activity.getWindow().getDecorView());
		// A view that has not been laid out (size 0) gets the coordinates unscaled.
		float vx = view.getWidth() > 0 ? x * view.getWidth() / 720f : x;
		float vy = view.getHeight() > 0 ? y * view.getHeight() / 480f : y;
		long now = SystemClock.uptimeMillis();
		// Down time and event time are the same; the last argument is the meta state.
		MotionEvent event = MotionEvent.obtain(now, now, action, vx, vy, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	public static void tap(Activity activity, float x, float y) {
		touch(activity, MotionEvent.ACTION_DOWN, x, y);
		touch(activity, MotionEvent.ACTION_UP, x, y);
	}

	public static void swipe(Activity activity, float fromX, float toX, float y) {
		touch(activity, MotionEvent.ACTION_DOWN, fromX, y);
		// One move at the midpoint, so the gesture has a move between its down and its up.
		touch(activity, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, y);
		touch(activity, MotionEvent.ACTION_UP, toX, y);
	}

	/**
	 * Depth-first search of the view tree; returns null if no RenderSurfaceView is found.
	 */
	private static View find(View view) {
		if (view instanceof RenderSurfaceView) {
			return view;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				View found = find(group.getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
