// Stand-in for the Google Mobile Ads SDK's banner view, which Maven Central does not serve.
// Loading fetches nothing: it shows the view, whose layout gives it a solid placeholder colour.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * The real SDK requests an ad; this stub only shows the view.
	 */
	public void loadAd(AdRequest adRequest) {
		setVisibility(VISIBLE);
	}
}
