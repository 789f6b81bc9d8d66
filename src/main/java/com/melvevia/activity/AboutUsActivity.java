/*
 * Shows the About screen: a portrait, untitled layout whose WebView renders a bundled HTML asset,
 * above a row of four buttons. onCreate sets up the window, hands the activity to
 * RegisterActivities and then wires the views in initView. onResume restyles the About button each
 * time the screen returns, and a single onClick routes the Home, Help and Exit taps.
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

public class AboutUsActivity extends Activity implements OnClickListener {

	private Button btn_home, btn_about, btn_help, btn_exit;
	private WebView wv_about;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because the platform rejects window features requested
		// after content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_about_us);
		RegisterActivities.registerActivity(this);
		initView();
	}

	@SuppressLint("SetJavaScriptEnabled")
	public void initView() {
		btn_home = (Button) findViewById(R.id.btn_home);
		btn_about = (Button) findViewById(R.id.btn_about);
		btn_help = (Button) findViewById(R.id.btn_help);
		btn_exit = (Button) findViewById(R.id.btn_exit);

		btn_home.setOnClickListener(this);
		btn_about.setOnClickListener(this);
		btn_help.setOnClickListener(this);
		btn_exit.setOnClickListener(this);

		wv_about = (WebView) findViewById(R.id.wv_about);
		wv_about.setBackgroundColor(Color.TRANSPARENT);
		wv_about.getSettings().setJavaScriptEnabled(true);
		wv_about.setAnimationCacheEnabled(true);
		wv_about.loadUrl("file:///android_asset/about_us.html");

	}

	@Override
	protected void onResume() {
		super.onResume();
		// This is done in onResume rather than once in onCreate, so the drawable is set again each
		// time the user comes back to this screen.
		btn_about.setBackgroundResource(R.drawable.about_select_btn);
	}

	@Override
	public void onClick(View view) {

		// btn_about has no case here, so tapping it on this screen does nothing.
		switch (view.getId()) {
		case R.id.btn_home:
			startActivity(new Intent(AboutUsActivity.this, HomeActivity.class));
			overridePendingTransition(R.anim.right_to_left, R.anim.left_to_right);
			finish();
			break;
		case R.id.btn_help:
			Intent myWebLink = new Intent(android.content.Intent.ACTION_VIEW);
			myWebLink.setData(Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
			startActivity(myWebLink);
			break;
		case R.id.btn_exit:
			ExistFunction.getDialogue(AboutUsActivity.this);
			break;
		}
	}
}
