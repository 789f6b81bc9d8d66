/*
 * Displays one bundled HTML page, chosen by the apply_type extra the caller put on the starting
 * intent, beneath the same four-button bar used elsewhere. onCreate reads the extra into
 * apply_type before initView runs, because initView uses it to pick the asset for the WebView.
 * Only the Home button finishes this screen, while About and Help open on top of it.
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

public class ApplyVastuDetails extends Activity implements OnClickListener {

	private Button btn_home, btn_about, btn_help, btn_exit;
	private WebView wv_apply_show;
	/**
	 * Starts as an empty string, and onCreate overwrites it from the intent before initView reads
	 * it.
	 */
	private String apply_type = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_apply_vastu_details);
		RegisterActivities.registerActivity(this);
		apply_type = getIntent().getExtras().getString("apply_type");
		initView();
	}

	@SuppressLint("SetJavaScriptEnabled")
	public void initView() {
		btn_home = (Button) findViewById(R.id.btn_home);
		btn_about = (Button) findViewById(R.id.btn_about);
		btn_help = (Button) findViewById(R.id.btn_help);
		btn_exit = (Button) findViewById(R.id.btn_exit);

		wv_apply_show = (WebView) findViewById(R.id.wv_apply_vastudetials);

		// The transparent background lets the layout behind show through the page, and JavaScript
		// and the animation cache are set before any loadUrl call below, so the first page load
		// uses them.
		wv_apply_show.setBackgroundColor(Color.TRANSPARENT);
		wv_apply_show.getSettings().setJavaScriptEnabled(true);
		wv_apply_show.setAnimationCacheEnabled(true);

		btn_home.setOnClickListener(this);
		btn_about.setOnClickListener(this);
		btn_help.setOnClickListener(this);
		btn_exit.setOnClickListener(this);

		// An empty type loads nothing, and so does any value other than the five listed; the match
		// ignores case, so FLATS and flats both load flats.html.
		if (!apply_type.equalsIgnoreCase("")) {
			if (apply_type.equalsIgnoreCase("before_buing_plot")) {
				wv_apply_show
						.loadUrl("file:///android_asset/before_buying_plots.html");
			} else if (apply_type.equalsIgnoreCase("factories")) {
				wv_apply_show.loadUrl("file:///android_asset/factories.html");
			} else if (apply_type.equalsIgnoreCase("flats")) {
				wv_apply_show.loadUrl("file:///android_asset/flats.html");
			} else if (apply_type.equalsIgnoreCase("house")) {
				wv_apply_show.loadUrl("file:///android_asset/house.html");
			} else if (apply_type.equalsIgnoreCase("plots")) {
				wv_apply_show.loadUrl("file:///android_asset/plots.html");
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {
		case R.id.btn_home:
			startActivity(new Intent(ApplyVastuDetails.this, HomeActivity.class));
			overridePendingTransition(R.anim.right_to_left, R.anim.left_to_right);
			finish();
			break;
		case R.id.btn_about:
			startActivity(new Intent(ApplyVastuDetails.this,
					AboutUsActivity.class));
			overridePendingTransition(R.anim.right_to_left,
					R.anim.left_to_right);
			break;
		case R.id.btn_help:
			Intent myWebLink = new Intent(android.content.Intent.ACTION_VIEW);
			myWebLink.setData(Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
			startActivity(myWebLink);
			break;
		case R.id.btn_exit:
			ExistFunction.getDialogue(ApplyVastuDetails.this);
			break;
		}
	}
}
