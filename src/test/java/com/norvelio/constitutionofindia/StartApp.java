package com.norvelio.constitutionofindia;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's start under Robolectric, its host here: launches MainActivity as Android does and
 * prints the rows of its category list. Not a test; run it with mvn -q test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp
{
	@Test
	public void start()
	{
		ShadowLog.stream = System.out;
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = activity.findViewById(R.id.listViewCategory);
		for (int i = 0; i < list.getAdapter().getCount(); i++)
		{
			System.out.println(list.getAdapter().getItem(i));
		}
	}
}
