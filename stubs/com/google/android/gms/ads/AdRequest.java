// Stand-in for the Google Mobile Ads SDK, which no reachable registry serves: not the real SDK.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

/** One ad request, with the test devices it was built with. */
public final class AdRequest
{
	public static final String DEVICE_ID_EMULATOR = "EMULATOR";

	private final List<String> testDevices;

	private AdRequest(List<String> testDevices)
	{
		this.testDevices = testDevices;
	}

	@Override
	public String toString()
	{
		return "test devices " + testDevices;
	}

	public static final class Builder
	{
		private final List<String> testDevices = new ArrayList<String>();

		public Builder addTestDevice(String deviceId)
		{
			testDevices.add(deviceId);
			return this;
		}

		public AdRequest build()
		{
			return new AdRequest(new ArrayList<String>(testDevices));
		}
	}
}
