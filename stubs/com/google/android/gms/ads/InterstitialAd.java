// Stand-in for the Google Mobile Ads SDK, which no reachable registry serves: not the real SDK.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/** A full-screen ad that fills at once, as a test ad does, and logs under the tag "Ads". */
public class InterstitialAd
{
	private String adUnitId;
	private AdListener listener;

	public InterstitialAd(Context context)
	{
	}

	public void setAdUnitId(String adUnitId)
	{
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener)
	{
		this.listener = listener;
	}

	public void loadAd(AdRequest request)
	{
		Log.i("Ads", "interstitial request for " + adUnitId + ", " + request);
		if (listener != null)
		{
			listener.onAdLoaded();
		}
	}

	public void show()
	{
		Log.i("Ads", "interstitial shown: " + adUnitId);
	}
}
