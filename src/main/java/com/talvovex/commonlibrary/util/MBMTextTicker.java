package com.talvovex.commonlibrary.util;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.DelayModifier;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.util.modifier.IModifier;

/**
 * Shows character sprite i after i * delayTime seconds, so at 0.3 the fifth one appears after 1.2.
 */
public class MBMTextTicker extends MBMText {
	private float delayTime;

	public MBMTextTicker(String content, MBitmapFont font) {
		super(content, font);

		delayTime = 0.3f;
		// The super constructor set the text before delayTime was assigned; set it again to tick.
		setText(content);
	}

	public void setDelayTime(float pDelayTime) {
		delayTime = pDelayTime;
	}

	public void setText(String text) {
		super.setText(text);
		for (int i = 0; i < this.text.size(); i++) {
			final AnimatedSprite sprite = this.text.get(i);
			sprite.setVisible(false);
			// Delays left from an earlier text would show this sprite too early.
			sprite.clearEntityModifiers();
			sprite.registerEntityModifier(new DelayModifier(i * delayTime,
					new IEntityModifier.IEntityModifierListener() {
						@Override
						public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
							sprite.setVisible(true);
						}

						@Override
						public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {

						}
					}));
		}
	}
}
