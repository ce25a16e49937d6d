// Stand-in for the Google Mobile Ads SDK, which no reachable registry serves: not the real SDK.
package com.google.android.gms.ads;

/** Told by InterstitialAd how its request ended. */
public abstract class AdListener
{
	public void onAdLoaded()
	{
	}

	public void onAdFailedToLoad(int errorCode)
	{
	}
}
