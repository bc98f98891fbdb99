package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * Stand-in for the ads service's banner view; the service itself is not rebuilt. It keeps its
 * unit id and size and, once loaded, shows a plain grey box of that size (in dp). No ad is fetched.
 */
public class AdView extends View {
	private String adUnitId;
	private AdSize adSize;
	private boolean loaded;

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public String getAdUnitId() {
		return adUnitId;
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public AdSize getAdSize() {
		return adSize;
	}

	public void loadAd(AdRequest adRequest) {
		loaded = true;
		setBackgroundColor(Color.LTGRAY);
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(loaded ? (int) (adSize.getWidth() * density) : 0,
				loaded ? (int) (adSize.getHeight() * density) : 0);
	}
}
