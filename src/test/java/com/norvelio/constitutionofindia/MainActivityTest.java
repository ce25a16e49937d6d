/*
 * Drives the start screen under Robolectric: its category list and the quiz a tapped row opens,
 * the single banner request, and the intents its menu items start. The About test also builds the
 * page viewer with the intent the menu produced and checks the asset it loads.
 */
package com.norvelio.constitutionofindia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	/**
	 * JUnit makes a new instance for each test, so every test gets a freshly built activity; the
	 * list lookup follows because field initializers run in order.
	 */
	private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	private final ListView list = activity.findViewById(R.id.listViewCategory);

	@Test
	public void listsEveryCategoryOfTheDatabase()
	{
		List<Object> rows = new ArrayList<Object>();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
		{
			rows.add(list.getAdapter().getItem(i));
		}
		// Rows come back in _id order, as fetchAllCategory sorts them.
		assertEquals(Arrays.asList("Making and Preamble", "Fundamental Rights", "Union Government"), rows);
	}

	@Test
	public void tappingACategoryOpensItsQuiz()
	{
		// Position 1 is the second row, Fundamental Rights.
		shadowOf(list).performItemClick(1);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(MCQ_Test_Activity.class.getName(), started.getComponent().getClassName());
		assertEquals("Fundamental Rights", started.getStringExtra("category_name"));
	}

	@Test
	public void requestsOneBannerInTestMode()
	{
		assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
		assertEquals("banner request, test devices [EMULATOR, TEST-DEVICE-0001]", ShadowLog.getLogsForTag("Ads").get(0).msg);
	}

	@Test
	public void aboutShowsTheAboutAsset() throws Exception
	{
		shadowOf(activity).clickMenuItem(R.id.itemAbout);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(HTMLDetailsDisplay.class.getName(), started.getComponent().getClassName());
		assertEquals("About", started.getStringExtra("html_file_name"));
		HTMLDetailsDisplay about = Robolectric.buildActivity(HTMLDetailsDisplay.class, started).setup().get();
		WebView webView = about.findViewById(R.id.webViewHTMLDisplay);
		assertEquals("file:///android_asset/About.html", shadowOf(webView).getLastLoadedUrl());
		// Opening the asset throws if About.html is not packaged, failing the test even though the
		// WebView only recorded the URL.
		about.getAssets().open("About.html").close();
	}

	@Test
	public void feedbackAndStoreLinksStartTheirIntents()
	{
		ShadowActivity shadow = shadowOf(activity);
		shadow.clickMenuItem(R.id.itemFeedBack);
		// Each getNextStartedActivity call takes the oldest intent not yet read, so reading right
		// after each click pairs every intent with its menu item.
		Intent mail = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto:appdeveloper@mail.example", mail.getDataString());
		assertEquals("Feedback: Constitution of India - Android App", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		shadow.clickMenuItem(R.id.itemMoreApps);
		Intent moreApps = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, moreApps.getAction());
		assertEquals("market://search?q=pub:Example+Developer", moreApps.getDataString());
		shadow.clickMenuItem(R.id.itemRateApp);
		Intent rate = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=com.norvelio.constitutionofindia", rate.getDataString());
	}
}
