/*
 * Lists the quiz categories stored in DBAdapter and starts MCQ_Test_Activity for the tapped one,
 * passing its name under "category_name". onCreate requests a banner ad, reads the category names
 * into listArrayCategory, binds them to the ListView and closes the database. onItemClick later
 * reads the same list by position. The options menu opens store pages, the bundled About page, or
 * a feedback mail draft.
 */
package com.norvelio.constitutionofindia;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class MainActivity extends Activity implements AdapterView.OnItemClickListener
{
	//	Static Variables
	public static final	String	c_about_html							=	"About";
	public static final String	c_email_id							=	"mailto:appdeveloper@mail.example";
	public static final String	c_email_subject						=	"Feedback: Constitution of India - Android App";
	public static final String	c_more_apps_link						=	"market://search?q=pub:Example+Developer";
	public static final String	c_rate_apps_link						=	"market://details?id=com.norvelio.constitutionofindia";
	
	//	Interstitial Ads
	private InterstitialAd interstitial;
	static String interAdsRequest_flag				=	"N";
	
	ListView categoryListView;
	ArrayList<String> listArrayCategory = null;
	DBAdapter dbAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		requestGoogleBannerAds();
		categoryListView	=	findViewById(R.id.listViewCategory);
		if(categoryListView==null)
		{
			Toast.makeText(this, "Null Value", Toast.LENGTH_SHORT).show();
		}
		else
		{
			listArrayCategory     		= 	new ArrayList<String>();
			dbAdapter                   =   new DBAdapter(this);
			dbAdapter.open();
			// Column 0 of each row is taken as the category name.
			Cursor cur					=	dbAdapter.fetchAllCategory();
			if(cur !=null)
			{
				// moveToFirst returns false on an empty result; then no names are added and the
				// list view is bound to an empty list.
				if (cur.moveToFirst())
				{
					for(int i=0;i<cur.getCount();i++)
					{
						listArrayCategory.add(cur.getString(0));
						cur.moveToNext();
					}
				}
				// The adapter shows listArrayCategory in order, so a row's position equals its
				// index in the list.
				ArrayAdapter<String> listAdapter =	new ArrayAdapter<String>(this,android.R.layout.simple_expandable_list_item_1,listArrayCategory);
				categoryListView.setAdapter(listAdapter);
				cur.close();
			}
			else
			{
				Toast.makeText(this, "There is no Categories in the Database",Toast.LENGTH_SHORT).show();
			}
			dbAdapter.close();
		}
		categoryListView.setOnItemClickListener( this);
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	{
		Intent intent=new Intent(this,MCQ_Test_Activity.class);
		// The position indexes listArrayCategory directly, which relies on the adapter order set
		// in onCreate.
		intent.putExtra("category_name",listArrayCategory.get(position));
		startActivity(intent);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		switch(item.getItemId()) 
		{
		case R.id.itemMoreApps:
			Intent marketIntent = new Intent();
			marketIntent.setAction(Intent.ACTION_VIEW);
			// market: URIs are opened with ACTION_VIEW. c_more_apps_link is a search query, while
			// c_rate_apps_link below points at the details page for this app's own package.
			marketIntent.setData(Uri.parse(c_more_apps_link));
			startActivity(marketIntent);
			break;
		case R.id.itemRateApp:
			Intent marketIntent1 = new Intent();
			marketIntent1.setAction(Intent.ACTION_VIEW);
			marketIntent1.setData(Uri.parse(c_rate_apps_link));
			startActivity(marketIntent1);
			break;
		case R.id.itemAbout:
			Intent i1 	=	new Intent(this,HTMLDetailsDisplay.class);
			i1.putExtra("html_file_name", c_about_html);
			startActivity(i1);
			break;
		case R.id.itemFeedBack:
			Uri uri = Uri.parse(c_email_id);
			// ACTION_SENDTO with a mailto URI targets mail apps, with the subject prefilled
			// through EXTRA_SUBJECT.
			Intent myAct = new Intent(Intent.ACTION_SENDTO, uri);
			myAct.putExtra(Intent.EXTRA_SUBJECT, c_email_subject);
			startActivity(myAct);
			break;
		default: break;
		}
		return super.onOptionsItemSelected(item);
	}
	
	//	Google Banner Ads
	private void requestGoogleBannerAds()
	{
		AdView adView	= findViewById(R.id.adView);
		String adsMode	= getResources().getString(R.string.MY_ADS_TEST_MODE);
		String TEST_DEVICE_ID = getResources().getString(R.string.MY_ADS_TEST_DEVICE_ID);
		// A mode of "P", compared ignoring case, sends a normal request; any other value marks the
		// emulator and the configured device ID as test devices.
		if (adsMode.equalsIgnoreCase("P"))
		{
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);	
		}
		else
		{
			AdRequest adRequest = new AdRequest.Builder()
			.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)            
			.addTestDevice(TEST_DEVICE_ID)        
			.build();
			adView.loadAd(adRequest);
		}
	}
	//	Google Interstitial Ads
	private void requestGoogleInterstitialAds()
	{
		String adsUnitID =	getResources().getString(R.string.MY_ADS_UNIT_ID_INTERSTITIAL);
		// Builds a fresh InterstitialAd on each call and shows it from onAdLoaded as soon as it
		// loads; a failed load is dropped without action.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(adsUnitID);
		//Stating Listener
		interstitial.setAdListener(new AdListener() 
		{
			@Override
			public void onAdLoaded()
			{
				interstitial.show();
			}
			@Override
			public void onAdFailedToLoad(int errorCode)
			{
			}
		});
		String adsMode	= getResources().getString(R.string.MY_ADS_TEST_MODE);
		String TEST_DEVICE_ID = getResources().getString(R.string.MY_ADS_TEST_DEVICE_ID);
		if (adsMode.equalsIgnoreCase("P"))
		{
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitial.loadAd(adRequest);	
		}
		else
		{
			AdRequest adRequest = new AdRequest.Builder()
			.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)            
			.addTestDevice(TEST_DEVICE_ID)        
			.build();
			interstitial.loadAd(adRequest);
		}
	}
}
