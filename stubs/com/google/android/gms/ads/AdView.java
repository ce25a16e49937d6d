// Stand-in for the Google Mobile Ads SDK, which no reachable registry serves: not the real SDK.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

/** A banner's place in a layout; it shows nothing and logs each request under the tag "Ads". */
public class AdView extends View
{
	public AdView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void loadAd(AdRequest request)
	{
		Log.i("Ads", "banner request, " + request);
	}
}
