// Stand-in for the Google Mobile Ads SDK's AdRequest, which Maven Central does not serve.
// It carries nothing: no network, no server.
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
