/*
 * Shows a bundled HTML page in a WebView. The caller passes a page name under the "html_file_name"
 * extra, and onCreate turns that name into an asset URL and loads it.
 */
package com.norvelio.constitutionofindia;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Toast;

public class HTMLDetailsDisplay extends Activity 
{
	String htmlFileName;
	WebView webViewHTMLDisplay;
	
	
	private static String c_url_path_init 	=	"file:///android_asset/";
	private static String c_url_path_tail 	=	".html";	
	private static String c_loading		=	"Loading.....\nPlease Wait...!!!";

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_html_display);
		Toast.makeText(this, c_loading, Toast.LENGTH_SHORT).show();
		webViewHTMLDisplay	=	findViewById(R.id.webViewHTMLDisplay);
		htmlFileName=getIntent().getExtras().getString("html_file_name");
		String localUrl=c_url_path_init+htmlFileName+c_url_path_tail;
		webViewHTMLDisplay.loadUrl(localUrl);
	}
}
