/*
 * Stand-in for the old AdMob SDK's AdView: the ad service is not rebuilt. A plain View that a
 * layout can hold; it shows and loads no ad.
 */
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	public AdView(final Context pContext, final AttributeSet pAttrs) {
		super(pContext, pAttrs);
	}

	public void loadAd(final AdRequest pAdRequest) {
	}
}
