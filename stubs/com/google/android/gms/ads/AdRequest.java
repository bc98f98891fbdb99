package com.google.android.gms.ads;

/**
 * Stand-in for the ads service's request, which carries nothing here; build() makes it.
 */
public final class AdRequest {

	public static final class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
