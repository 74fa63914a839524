/*
 * Static factories for AndEngine entity modifiers that slide, scale or rotate an entity such as a
 * scene. Slide distances read Constant.CAMERA_WIDTH or CAMERA_HEIGHT each time a factory is
 * called, so they match the orientation only once MBaseGameActivity.setOrientation has run.
 */
package com.talvovex.commonlibrary.effect;

import com.talvovex.commonlibrary.constant.Constant;

import org.anddev.andengine.entity.modifier.MoveXModifier;
import org.anddev.andengine.entity.modifier.MoveYModifier;
import org.anddev.andengine.entity.modifier.RotationModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;

public class ScreenEffects {
	/**
	 * Only X scale animates, from 0 to 1, while Y stays at 1, so the entity grows sideways from a
	 * vertical line.
	 */
	public static final ScaleModifier scaleInToOut(float time) {
		return new ScaleModifier(time, 0.0f, 1.0f, 1.0f, 1.0f);
	}

	public static final ScaleModifier scaleOutToIn(float time) {
		return new ScaleModifier(time, 1.0f, 0.0f, 1.0f, 1.0f);
	}

	/**
	 * Slides from x 0 to one camera width: 0 to 720 in landscape, or 0 to 480 in portrait.
	 */
	public static final MoveXModifier moveOutToRight(float time) {
		return new MoveXModifier(time, 0.0f, Constant.CAMERA_WIDTH);
	}

	public static final MoveXModifier moveInFromRight(float time) {
		return new MoveXModifier(time, Constant.CAMERA_WIDTH, 0.0f);
	}

	public static final MoveXModifier moveInFromLeft(float time) {
		return new MoveXModifier(time, -Constant.CAMERA_WIDTH, 0.0f);
	}

	public static final MoveXModifier moveOutToLeft(float time) {
		return new MoveXModifier(time, 0.0f, -Constant.CAMERA_WIDTH);
	}

	public static final MoveYModifier moveInFromTop(float time) {
		return new MoveYModifier(time, -Constant.CAMERA_HEIGHT, 0.0f);
	}

	public static final MoveYModifier moveOutToTop(float time) {
		return new MoveYModifier(time, 0.0f, -Constant.CAMERA_HEIGHT);
	}

	public static final MoveYModifier moveInFromBottom(float time) {
		return new MoveYModifier(time, Constant.CAMERA_HEIGHT, 0.0f);
	}

	public static final MoveYModifier moveOutToBottom(float time) {
		return new MoveYModifier(time, 0.0f, Constant.CAMERA_HEIGHT);
	}

	/**
	 * fromX and toX are rotation angles passed straight through to RotationModifier, not
	 * positions.
	 */
	public static final RotationModifier rotation(float duration, float fromX,
			float toX) {
		return new RotationModifier(duration, fromX, toX);
	}
}
