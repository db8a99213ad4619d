// Stand-in for the ad service's banner sizes: only the standard banner, 50 pixels high.
package com.google.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize(50);

	private final int height;

	private AdSize(int height) {
		this.height = height;
	}

	public int getHeight() {
		return height;
	}
}
