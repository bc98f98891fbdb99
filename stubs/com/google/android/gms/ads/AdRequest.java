package com.google.android.gms.ads;

/**
 * Stand-in for the ads service's request, which carries nothing here; a() builds it.
 */
public final class AdRequest {

	public static final class Builder {
		public AdRequest a() {
			return new AdRequest();
		}
	}
}
