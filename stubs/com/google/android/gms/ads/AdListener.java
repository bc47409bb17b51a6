// Stand-in for the Google Mobile Ads SDK's AdListener, which Maven Central does not serve.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdClosed() {
	}
}
