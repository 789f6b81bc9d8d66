/*
 * Main menu screen. Six feature buttons each start another screen with a slide animation and leave
 * this one on the stack, so Back from them returns here. The four footer buttons match the other
 * screens, except that Home has no navigation case here; instead onResume shows Home as selected.
 * The Back key is replaced by a confirmation dialog whose Yes calls
 * RegisterActivities.removeAllActivities.
 */
package com.melvevia.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;

import com.melvevia.compass.CompassActivity;
import com.melvevia.util.ExistFunction;
import com.melvevia.util.RegisterActivities;

import peldevia.solutiononline.co.in.R;

public class HomeActivity extends Activity implements OnClickListener
{
	/**
	 * btn_mail holds the view with id btn_video, and its tap opens MailUS.
	 */
	private Button btn_home,btn_about,btn_help,btn_exit,btn_apply,btn_compass,btn_charts,btn_tips
					,btn_what,btn_mail;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		setContentView(R.layout.activity_home);
		
		RegisterActivities.registerActivity(this);
		// initView must come after setContentView, because every findViewById in it searches the
		// inflated layout.
		initView();
	}
	public void initView()
	{
		btn_tips=(Button)findViewById(R.id.btn_tips);
		btn_charts=(Button)findViewById(R.id.btn_charts);
		btn_compass=(Button)findViewById(R.id.btn_compass);
		btn_mail=(Button)findViewById(R.id.btn_video);
		btn_apply=(Button)findViewById(R.id.btn_apply_vastu);
		btn_what=(Button)findViewById(R.id.btn_what_baastu);
	
		btn_apply.setOnClickListener(this);
		btn_what.setOnClickListener(this);
		btn_mail.setOnClickListener(this);
		btn_tips.setOnClickListener(this);
		btn_compass.setOnClickListener(this);
		btn_charts.setOnClickListener(this);
		
		btn_home=(Button)findViewById(R.id.btn_home);
		btn_about=(Button)findViewById(R.id.btn_about);
		btn_help=(Button)findViewById(R.id.btn_help);
		btn_exit=(Button)findViewById(R.id.btn_exit);
		
		btn_home.setOnClickListener(this);
		btn_about.setOnClickListener(this);
		btn_help.setOnClickListener(this);
		btn_exit.setOnClickListener(this);
		
	}
	@Override
	protected void onResume() {
		super.onResume();
		// onResume runs each time this screen comes back to the front, so the highlight on Home is
		// reapplied after returning from any feature screen.
		btn_home.setBackgroundResource(R.drawable.home_select_btn);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.home, menu);
		// Returning true lets the menu inflated from R.menu.home be shown.
		return true;
	}
	public void onClick(View view) 
	{
		
		// There is no case for btn_home, so tapping Home while already here does nothing. Unlike
		// the feature buttons, Exit and Help start no animation.
		switch (view.getId())
		{
			case R.id.btn_tips:
				startActivity(new Intent(HomeActivity.this,TipsScreen.class));
				overridePendingTransition(R.anim.right_to_left, R.anim.left_to_right);
				break;
				
			case R.id.btn_about:
				 startActivity(new Intent(HomeActivity.this,AboutUsActivity.class));
				 overridePendingTransition(R.anim.right_to_left, R.anim.left_to_right);
				 break;
				 
			case R.id.btn_help:
				Intent myWebLink = new Intent(android.content.Intent.ACTION_VIEW);
				myWebLink.setData(Uri.parse("https://play.google.com/store/apps/developer?id=SolutionOnline"));
				startActivity(myWebLink);
				break;
				
			case R.id.btn_exit:
				ExistFunction.getDialogue(HomeActivity.this);
				break;
				
			case R.id.btn_what_baastu:
				startActivity(new Intent(HomeActivity.this,WhatVastu.class));
				overridePendingTransition(R.anim.right_to_left, R.anim.left_to_right);
				break;
				
			case R.id.btn_apply_vastu:
				startActivity(new Intent(HomeActivity.this,ApplyVastu.class));
				overridePendingTransition(R.anim.right_to_left, R.anim.left_to_right);
				break;
				
			case R.id.btn_charts:
				startActivity(new Intent(HomeActivity.this,ChatActivity.class));
				overridePendingTransition(R.anim.right_to_left, R.anim.left_to_right);
				break;
				
			case R.id.btn_compass:
				startActivity(new Intent(HomeActivity.this,CompassActivity.class));
				overridePendingTransition(R.anim.right_to_left, R.anim.left_to_right);
				break;
				
			// This case is reached by btn_mail, which is bound to the btn_video id.
			case R.id.btn_video:
				startActivity(new Intent(HomeActivity.this,MailUS.class));
				overridePendingTransition(R.anim.right_to_left, R.anim.left_to_right);
				break;

		}

	}
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		// Returning true consumes Back, so the system never finishes this activity on its own; the
		// screen closes only through the dialog's Yes.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) 
		{
			new AlertDialog.Builder(this)
			.setIcon(android.R.drawable.ic_dialog_alert)
			.setMessage("DO YOU WISH TO EXIT ?")
			.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					// Yes hands off to RegisterActivities.removeAllActivities, the registry that
					// each screen in this document joins in onCreate.
					RegisterActivities.removeAllActivities();
				}
			})
			.setNegativeButton("No", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					// No does nothing further; the dialog closes through the builder's standard
					// button handling.
					return;
				}
			})
			.show();
			return true;
		}
		else
		{
			// Other keys still reach the default handler, but its result is ignored and false is
			// returned.
			super.onKeyDown(keyCode, event);
			return false;
		}
		
	}
}
