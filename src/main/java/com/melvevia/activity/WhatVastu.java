/*
 * Shows a page bundled in the app's assets in a transparent WebView with JavaScript turned on,
 * below the same four footer buttons as the other screens. onCreate sets up the window and layout,
 * registers with RegisterActivities, and then calls initView, which wires the buttons and loads
 * the page.
 */
package com.melvevia.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;

import com.melvevia.util.ExistFunction;
import com.melvevia.util.RegisterActivities;

import peldevia.solutiononline.co.in.R;

public class WhatVastu extends Activity implements OnClickListener
{
	
	private Button btn_exit,btn_about,btn_home,btn_help;
	private WebView web_view;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.what_bastu);
		
		RegisterActivities.registerActivity(this);
		
		initView();
	 
	}
	/**
	 * The lint suppression covers the setJavaScriptEnabled call below.
	 */
	@SuppressLint("SetJavaScriptEnabled") public void initView()
	{
		btn_home=(Button)findViewById(R.id.btn_home);
		btn_about=(Button)findViewById(R.id.btn_about);
		btn_help=(Button)findViewById(R.id.btn_help);
		btn_exit=(Button)findViewById(R.id.btn_exit);
		
		btn_home.setOnClickListener(this);
		btn_about.setOnClickListener(this);
		btn_help.setOnClickListener(this);
		btn_exit.setOnClickListener(this);
		
		web_view=(WebView) findViewById(R.id.wv_what_bastu); 
		// A transparent background lets the layout's own background show behind the HTML page.
		web_view.setBackgroundColor(Color.TRANSPARENT);
		web_view.getSettings().setJavaScriptEnabled(true);
		web_view.setAnimationCacheEnabled(true);
		web_view.loadUrl("file:///android_asset/what_vastu.html");
	}
	public void onClick(View view)
	{
		// Home finishes this screen after starting HomeActivity, so Back from there won't return
		// here, while About opens on top of it.
		switch(view.getId())
		{
			case R.id.btn_home:
				startActivity(new Intent(WhatVastu.this,HomeActivity.class));
				overridePendingTransition(R.anim.right_to_left, R.anim.left_to_right);
				finish();
				break;
				
				
			case R.id.btn_about:
				 startActivity(new Intent(WhatVastu.this,AboutUsActivity.class));
				 overridePendingTransition(R.anim.right_to_left, R.anim.left_to_right);
				 break;
			case R.id.btn_help:
				Intent myWebLink = new Intent(android.content.Intent.ACTION_VIEW);
				myWebLink.setData(Uri.parse("https://play.google.com/store/apps/developer?id=SolutionOnline"));
				startActivity(myWebLink);
				break;
				
			case R.id.btn_exit:
				ExistFunction.getDialogue(WhatVastu.this);
				break;
		}

	} 

}
