/*
 * Drives the quiz screen under Robolectric against the categories and questions bundled with the
 * app, and checks what a user sees: the header and option labels, stepping with Next and Previous,
 * green and red answer colours, the explanation text, the ad log, and the intents the menu starts.
 * Each test builds its own activity through open(), then clicks views directly and reads their
 * text, enabled state or background colour.
 */
package com.norvelio.constitutionofindia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MCQ_Test_ActivityTest
{
	/**
	 * Puts the category under the extra key category_name, the same key MainActivityTest expects a
	 * tapped row to carry; setup() runs the activity through create, start and resume, so the
	 * first question is already on screen when it returns.
	 */
	private static MCQ_Test_Activity open(String category)
	{
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MCQ_Test_Activity.class).putExtra("category_name", category);
		return Robolectric.buildActivity(MCQ_Test_Activity.class, intent).setup().get();
	}

	/**
	 * Throws ClassCastException when the background is not a plain ColorDrawable, so tests that
	 * only need to know the colour was cleared check with instanceof instead of calling this.
	 */
	private static int colourOf(Button button)
	{
		return ((ColorDrawable) button.getBackground()).getColor();
	}

	/**
	 * Resolves a colour resource to its ARGB int, the same form colourOf returns, so the two
	 * compare with assertEquals.
	 */
	private static int colour(int id)
	{
		return RuntimeEnvironment.getApplication().getColor(id);
	}

	@Test
	public void opensOnTheFirstQuestion()
	{
		MCQ_Test_Activity quiz = open("Fundamental Rights");
		// The header joins the category, the 1-based question number and the total, which is 4 for
		// this category in the bundled data.
		assertEquals("Fundamental Rights : Question-1 / 4", quiz.tvHeader.getText().toString());
		assertEquals("Q-1.Which Article guarantees equality before the law?", quiz.tvQuestion.getText().toString());
		assertEquals("A. Article 14", quiz.buttonOptionA.getText().toString());
		assertEquals("D. Article 32", quiz.buttonOptionD.getText().toString());
		assertFalse(quiz.buttonPrevious.isEnabled());
		assertTrue(quiz.buttonNext.isEnabled());
	}

	@Test
	public void categoryWithoutQuestionsClosesWithAMessage()
	{
		// This name is not among the three categories the main list shows, so it matches no
		// question rows.
		MCQ_Test_Activity quiz = open("Emergency Provisions");
		assertTrue(quiz.isFinishing());
		assertEquals("There are no Questions in this Category", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void nextAndPreviousStepAndStopAtTheEnds()
	{
		MCQ_Test_Activity quiz = open("Fundamental Rights");
		// Revealing the answer first lets the next asserts prove that moving on clears the colour
		// and the answer text and re-enables the Explanation button.
		quiz.buttonExplanation.performClick();
		quiz.buttonNext.performClick();
		assertEquals("Fundamental Rights : Question-2 / 4", quiz.tvHeader.getText().toString());
		assertEquals("C. Article 21", quiz.buttonOptionC.getText().toString());
		assertFalse(quiz.buttonOptionA.getBackground() instanceof ColorDrawable);
		assertEquals("", quiz.tvAnswer.getText().toString());
		assertTrue(quiz.buttonExplanation.isEnabled());
		assertTrue(quiz.buttonPrevious.isEnabled());
		// Two more steps from question 2 reach question 4, the last, where Next is disabled; three
		// steps back return to question 1, where Previous is.
		quiz.buttonNext.performClick();
		quiz.buttonNext.performClick();
		assertEquals("Fundamental Rights : Question-4 / 4", quiz.tvHeader.getText().toString());
		assertFalse(quiz.buttonNext.isEnabled());
		quiz.buttonPrevious.performClick();
		quiz.buttonPrevious.performClick();
		quiz.buttonPrevious.performClick();
		assertEquals("Q-1.Which Article guarantees equality before the law?", quiz.tvQuestion.getText().toString());
		assertFalse(quiz.buttonPrevious.isEnabled());
		assertTrue(quiz.buttonNext.isEnabled());
	}

	@Test
	public void rightOptionTurnsGreenAndWrongOneRed()
	{
		MCQ_Test_Activity quiz = open("Fundamental Rights");
		// Question 1's answer is A; clicking B afterwards leaves A green, so one wrong click does
		// not reset an earlier colour.
		quiz.buttonOptionA.performClick();
		quiz.buttonOptionB.performClick();
		assertEquals(colour(R.color.button_green), colourOf(quiz.buttonOptionA));
		assertEquals(colour(R.color.button_red), colourOf(quiz.buttonOptionB));
	}

	@Test
	public void explanationShowsTheAnswerOnce()
	{
		MCQ_Test_Activity quiz = open("Fundamental Rights");
		quiz.buttonExplanation.performClick();
		// The explanation part follows the answer line only when the row has one; question 2 shows
		// just the answer line.
		assertEquals("\nAns: Option A\n\nExplanation: Article 14: the State shall not deny to any person equality"
				+ " before the law or the equal protection of the laws.", quiz.tvAnswer.getText().toString());
		assertEquals(colour(R.color.button_green), colourOf(quiz.buttonOptionA));
		assertFalse(quiz.buttonExplanation.isEnabled());
		quiz.buttonNext.performClick();
		quiz.buttonExplanation.performClick();
		assertEquals("\nAns: Option C", quiz.tvAnswer.getText().toString());
		assertEquals(colour(R.color.button_green), colourOf(quiz.buttonOptionC));
	}

	@Test
	public void interstitialIsRequestedOnceFromQuestionIndexNOverEight()
	{
		// The flag is a static field, shared by every activity instance, so it is reset before the
		// activity is built.
		MCQ_Test_Activity.interAdsRequest_flag = "N";
		MCQ_Test_Activity quiz = open("Making and Preamble");
		quiz.buttonOptionA.performClick();
		quiz.buttonNext.performClick();
		// After the first Next only the banner from startup is logged; the interstitial is not
		// requested yet.
		assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
		quiz.buttonOptionA.performClick();
		quiz.buttonNext.performClick();
		assertEquals("banner request, test devices [EMULATOR, TEST-DEVICE-0001]", ShadowLog.getLogsForTag("Ads").get(0).msg);
		assertEquals("interstitial request for ca-app-pub-0000000000000000/0000000000, test devices [EMULATOR, TEST-DEVICE-0001]",
				ShadowLog.getLogsForTag("Ads").get(1).msg);
		assertEquals("interstitial shown: ca-app-pub-0000000000000000/0000000000", ShadowLog.getLogsForTag("Ads").get(2).msg);
		assertEquals(3, ShadowLog.getLogsForTag("Ads").size());
	}

	@Test
	public void menuOnTheQuizScreen()
	{
		MCQ_Test_Activity quiz = open("Union Government");
		shadowOf(quiz).clickMenuItem(R.id.itemFeedBack);
		Intent mail = shadowOf(quiz).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("Feedback: General Science - Android App", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		shadowOf(quiz).clickMenuItem(R.id.itemMoreApps);
		assertEquals(Intent.ACTION_VIEW, shadowOf(quiz).getNextStartedActivity().getAction());
		shadowOf(quiz).clickMenuItem(R.id.itemAbout);
		assertEquals("About", shadowOf(quiz).getNextStartedActivity().getStringExtra("html_file_name"));
	}
}
