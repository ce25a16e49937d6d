/*
 * Runs a multiple-choice quiz for one category. onCreate reads every question of the category
 * named in the "category_name" extra from DBAdapter into parallel lists, closes the database, and
 * shows the first question. onClick then moves an index through those lists with Next and
 * Previous, colors a tapped option green or red against the stored answer letter, and reveals the
 * answer with any explanation. The options menu opens a web page, the bundled About page, or a
 * feedback mail draft. Ads come from a banner requested on start plus one interstitial requested
 * once the user has moved some way through the quiz.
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
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class MCQ_Test_Activity extends Activity implements View.OnClickListener
{
 	/**
 	 * Answer letters, compared case-insensitively with the answer column to decide which option
 	 * button is correct.
 	 */
 	public static final String		c_A								=	"A";
	public static final String		c_B								=	"B";
	public static final String		c_C								=	"C";
	public static final String		c_D								=	"D";

	public static final String c_about_html						=	"About";
	public static final String c_email_id							=	"mailto:appdeveloper@mail.example";
	public static final String c_email_subject					=	"Feedback: General Science - Android App";
	public static final String c_more_apps_link					=	"https://play.google.com/store/apps/developer?id=Example+Developer";

	/**
	 * Parallel lists filled from one cursor row each, so the same index selects a question, its
	 * four options, its answer letter and its explanation.
	 */
	ArrayList<String> questionList = new ArrayList<String>();
	ArrayList<String> optionAList = new ArrayList<String>();
	ArrayList<String> optionBList = new ArrayList<String>();
	ArrayList<String> optionCList = new ArrayList<String>();
	ArrayList<String> optionDList = new ArrayList<String>();
	ArrayList<String> answerList = new ArrayList<String>();
	ArrayList<String> explanationList= new ArrayList<String>();
	TextView tvQuestion,tvAnswer,tvHeader;
	/**
	 * These static fields are shared by every instance of this activity in the process. iPreRecord
	 * is the zero-based index of the shown question and tTotRecords the question count; enabling
	 * and disabling the Next and Previous buttons keeps iPreRecord within 0 to tTotRecords-1.
	 */
	static String categoryClicked;
	static int iPreRecord=0,tTotRecords=0,l_Question_Count=0;
	static String l_button_Indicator=null;
	private static String l_Question,l_Answer;
	static String l_Header_Text=null,sOptionA=null,sOptionB=null,sOptionC=null,sOptionD=null;
	Button buttonNext,buttonPrevious,buttonOptionA,buttonOptionB,buttonOptionC,buttonOptionD,buttonExplanation;
	Cursor cur;
	DBAdapter dbAdapter;
	
	//	Interstitial Ads
	private InterstitialAd interstitial;
	/**
	 * Static, so once set to "Y" no further interstitial is requested by this activity for the
	 * life of the process, even when a quiz is reopened.
	 */
	static String interAdsRequest_flag				=	"N";
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mcq_test);

		//Request Google Banner Ads
		requestGoogleBannerAds();
		tvQuestion=findViewById(R.id.textViewQuestion);
		tvAnswer=findViewById(R.id.textViewAnswer);
		tvHeader=findViewById(R.id.textViewHeader);
		buttonNext=findViewById(R.id.buttonNext);
		buttonPrevious=findViewById(R.id.buttonPrevious);
		buttonOptionA=findViewById(R.id.buttonOptionA);
		buttonOptionB=findViewById(R.id.buttonOptionB);
		buttonOptionC=findViewById(R.id.buttonOptionC);
		buttonOptionD=findViewById(R.id.buttonOptionD);
		buttonExplanation=findViewById(R.id.buttonExplanation);
		categoryClicked=getIntent().getExtras().getString("category_name");
	
		dbAdapter=new DBAdapter(this);
		dbAdapter.open();
		// Columns are read by position: 0 is the question, 1 to 4 are options A to D, 5 is the
		// answer letter and 6 is the explanation.
		cur=dbAdapter.fetchAllQuestions(categoryClicked);
		if(cur!=null && cur.getCount()>0)
		{
			tTotRecords		=cur.getCount();
			cur.moveToFirst();
			buttonPrevious.setEnabled(false);
			// Reset here because the static index could still hold the position from an earlier
			// quiz.
			iPreRecord				=	0;
			//	No next question when there is only one
			if(tTotRecords<=1)
			{
				buttonNext.setEnabled(false);
			}
			// Copies every row up front so the cursor and database can be closed at the end of
			// onCreate; from then on onClick reads only the lists.
			for(int i=0;i<cur.getCount();i++)
			{
				questionList.add(cur.getString(0));
				optionAList.add(cur.getString(1));
				optionBList.add(cur.getString(2));
				optionCList.add(cur.getString(3));
				optionDList.add(cur.getString(4));
				answerList.add(cur.getString(5));
				explanationList.add(cur.getString(6));
				cur.moveToNext();
			}
			//	Now setting up screen commands
			tvAnswer.setText("");
			tvAnswer.setVisibility(View.VISIBLE);
			l_Question_Count=iPreRecord+1;
			l_Header_Text=categoryClicked+" : Question-"+l_Question_Count+" / "+tTotRecords;
			tvHeader.setText(l_Header_Text);
			l_Question  ="Q-"+l_Question_Count+"."+questionList.get(iPreRecord);
			tvQuestion.setText(l_Question);
			sOptionA 		= "A. "+optionAList.get(iPreRecord);
			sOptionB		= "B. "+optionBList.get(iPreRecord);
			sOptionC		= "C. "+optionCList.get(iPreRecord);
			sOptionD		= "D. "+optionDList.get(iPreRecord);
			buttonOptionA.setText(sOptionA);
			buttonOptionB.setText(sOptionB);
			buttonOptionC.setText(sOptionC);
			buttonOptionD.setText(sOptionD);
		}
		else
		{
			Toast.makeText(this, "There are no Questions in this Category",Toast.LENGTH_SHORT).show();
			// finish() only marks the activity for closing, so the lines below still run: the
			// cursor and database are closed and the listeners are attached.
			finish();
		}
		if(cur!=null)
		{
			cur.close();
		}
		dbAdapter.close();
		buttonNext.setOnClickListener(this);
		buttonPrevious.setOnClickListener(this);
		buttonOptionA.setOnClickListener(this);
		buttonOptionB.setOnClickListener(this);
		buttonOptionC.setOnClickListener(this);
		buttonOptionD.setOnClickListener(this);
		buttonExplanation.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) 
	{
		if (interAdsRequest_flag.equalsIgnoreCase("N"))
		{ 
			// The threshold uses integer division, and the index is checked before Next or
			// Previous changes it. With 20 questions the threshold is 20/8 = 2, so the request
			// happens on the first click while question 3 is shown. With fewer than 8 questions
			// the threshold is 0, and the first click of any button triggers it.
			if(iPreRecord>=((tTotRecords/8)))
			{
				interAdsRequest_flag					=	"Y";
				// Interstitial Ads Request
				requestGoogleInterstitialAds();
			}
		}		
		if(v==buttonNext)
		{			
			iPreRecord++;	
			buttonPrevious.setEnabled(true);
			// Disables Next on reaching the last index, e.g. index 9 of 10 questions, so a further
			// click cannot read past the end of the lists.
			if(iPreRecord==tTotRecords-1)
			{
				buttonNext.setEnabled(false);
			}
			tvAnswer.setText("");
			tvAnswer.setVisibility(View.VISIBLE);
			l_Question_Count=iPreRecord+1;
			l_Header_Text=categoryClicked+" : Question-"+l_Question_Count+" / "+tTotRecords;
			tvHeader.setText(l_Header_Text);
			l_Question  ="Q-"+l_Question_Count+". "+questionList.get(iPreRecord);
			tvQuestion.setText(l_Question);
			//	We will try to change background color, of all buttons
			buttonOptionA.setBackgroundResource(android.R.drawable.btn_default_small);
			buttonOptionB.setBackgroundResource(android.R.drawable.btn_default_small);
			buttonOptionC.setBackgroundResource(android.R.drawable.btn_default_small);
			buttonOptionD.setBackgroundResource(android.R.drawable.btn_default_small);
			sOptionA = "A. "+optionAList.get(iPreRecord);
			sOptionB = "B. "+optionBList.get(iPreRecord);
			sOptionC = "C. "+optionCList.get(iPreRecord);
			sOptionD = "D. "+optionDList.get(iPreRecord);
			buttonOptionA.setText(sOptionA);
			buttonOptionB.setText(sOptionB);
			buttonOptionC.setText(sOptionC);
			buttonOptionD.setText(sOptionD);
			// Re-enabled because showing the explanation disables it for the current question
			// only.
			buttonExplanation.setEnabled(true);
		}
		else if(v==buttonPrevious)
		{
			iPreRecord--;
			buttonNext.setEnabled(true);
			// Disabling Previous at index 0 keeps the index from going negative.
			if(iPreRecord==0)
			{
				buttonPrevious.setEnabled(false);
			}
			tvAnswer.setText("");
			tvAnswer.setVisibility(View.VISIBLE);
			l_Question_Count=iPreRecord+1;
			l_Header_Text=categoryClicked+" : Question-"+l_Question_Count+" / "+tTotRecords;
			tvHeader.setText(l_Header_Text);
			l_Question  ="Q-"+l_Question_Count+"."+questionList.get(iPreRecord);
			tvQuestion.setText(l_Question);
			//	We will try to change background color, of all buttons
			buttonOptionA.setBackgroundResource(android.R.drawable.btn_default_small);
			buttonOptionB.setBackgroundResource(android.R.drawable.btn_default_small);
			buttonOptionC.setBackgroundResource(android.R.drawable.btn_default_small);
			buttonOptionD.setBackgroundResource(android.R.drawable.btn_default_small);
			//	Modifying Buttons Text
			sOptionA = "A. "+optionAList.get(iPreRecord);
			sOptionB = "B. "+optionBList.get(iPreRecord);
			sOptionC = "C. "+optionCList.get(iPreRecord);
			sOptionD = "D. "+optionDList.get(iPreRecord);
			buttonOptionA.setText(sOptionA);
			buttonOptionB.setText(sOptionB);
			buttonOptionC.setText(sOptionC);
			buttonOptionD.setText(sOptionD);
			buttonExplanation.setEnabled(true);
		}
		else if(v==buttonOptionA)
		{
			// Only the tapped button is colored: green when its letter matches the stored answer,
			// red otherwise. The color stays until Next or Previous resets it.
			if(answerList.get(iPreRecord).equalsIgnoreCase(c_A))
			{
				buttonOptionA.setBackgroundColor(getResources().getColor(R.color.button_green));
			}
			else
			{
				buttonOptionA.setBackgroundColor(getResources().getColor(R.color.button_red));
			}
		}
		else if(v==buttonOptionB)
		{
			if(answerList.get(iPreRecord).equalsIgnoreCase(c_B))
			{
				buttonOptionB.setBackgroundColor(getResources().getColor(R.color.button_green));
			}
			else
			{
				buttonOptionB.setBackgroundColor(getResources().getColor(R.color.button_red));
			}

		}
		else if(v==buttonOptionC)
		{
			if(answerList.get(iPreRecord).equalsIgnoreCase(c_C))
			{
				buttonOptionC.setBackgroundColor(getResources().getColor(R.color.button_green));
			}
			else
			{
				buttonOptionC.setBackgroundColor(getResources().getColor(R.color.button_red));
			}

		}
		else if(v==buttonOptionD)
		{
			if(answerList.get(iPreRecord).equalsIgnoreCase(c_D))
			{
				buttonOptionD.setBackgroundColor(getResources().getColor(R.color.button_green));
			}
			else
			{
				buttonOptionD.setBackgroundColor(getResources().getColor(R.color.button_red));
			}
		}
		else if(v==buttonExplanation)
		{
			String l_Explanation = explanationList.get(iPreRecord);
			// The explanation line is added only when the stored explanation is non-empty;
			// otherwise just the answer letter is shown.
			if(l_Explanation.length()!=0)
			{
				l_Answer			= 	"\nAns: Option "+answerList.get(iPreRecord)+"\n\nExplanation: "+explanationList.get(iPreRecord);
			}
			else
			{
				l_Answer			=	"\nAns: Option "+answerList.get(iPreRecord);
			}
			tvAnswer.setVisibility(View.VISIBLE);
			tvAnswer.setText(l_Answer);
			// Marks the correct option green; an answer other than A to D leaves every button
			// unchanged.
			if(answerList.get(iPreRecord).equalsIgnoreCase(c_A))
			{
				buttonOptionA.setBackgroundColor(getResources().getColor(R.color.button_green));
			}
			else if(answerList.get(iPreRecord).equalsIgnoreCase(c_B))
			{
				buttonOptionB.setBackgroundColor(getResources().getColor(R.color.button_green));
			}
			else if(answerList.get(iPreRecord).equalsIgnoreCase(c_C))
			{
				buttonOptionC.setBackgroundColor(getResources().getColor(R.color.button_green));
			}
			else if(answerList.get(iPreRecord).equalsIgnoreCase(c_D))
			{
				buttonOptionD.setBackgroundColor(getResources().getColor(R.color.button_green));
			}
			// Stays disabled until the user navigates, where Next and Previous re-enable it.
			buttonExplanation.setEnabled(false);
		}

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
			// Opens c_more_apps_link, a web URL, with ACTION_VIEW and lets the system pick the
			// handler.
			Intent intent1 = new Intent(Intent.ACTION_VIEW,Uri.parse(c_more_apps_link));
			startActivity(intent1);
			break;
		case R.id.itemAbout:
			// Passes the page name "About", which HTMLDetailsDisplay loads from the app's assets.
			Intent i1 	=	new Intent(this,HTMLDetailsDisplay.class);
			i1.putExtra("html_file_name", c_about_html);
			startActivity(i1);
			break;
		case R.id.itemFeedBack:
			Uri uri = Uri.parse(c_email_id);
			// ACTION_SENDTO with a mailto URI targets mail apps, and the subject is prefilled
			// through EXTRA_SUBJECT.
			Intent myAct = new Intent(Intent.ACTION_SENDTO, uri);
			myAct.putExtra(Intent.EXTRA_SUBJECT, c_email_subject);
			startActivity(myAct);
			break;
		}
		// Hands every item on to the framework as well, including the ones handled above.
		return super.onOptionsItemSelected(item);
	}
	//	Google Banner Ads
	private void requestGoogleBannerAds()
	{
		AdView adView	= findViewById(R.id.adView);
		String adsMode	= getResources().getString(R.string.MY_ADS_TEST_MODE);
		String TEST_DEVICE_ID = getResources().getString(R.string.MY_ADS_TEST_DEVICE_ID);
		// A mode string of "P", in any case, sends a normal request; any other value registers the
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
		// Builds a new InterstitialAd on each call, and the listener shows it as soon as it loads,
		// so no further call is needed to display it. A failed load is ignored, and because the
		// flag is already "Y" it is not requested again.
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
