/*
 * Presents a menu of five topic buttons plus the shared Home, About, Help and Exit bar, all routed
 * through one onClick switch. Each topic button starts ApplyVastuDetails with an apply_type extra
 * naming the topic. The details screen then picks which HTML asset to show from that string. Home
 * replaces this screen by finishing it, while About and the topic screens open on top of it, so
 * Back returns here.
 */
package com.melvevia.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;

import com.melvevia.util.ExistFunction;
import com.melvevia.util.RegisterActivities;

import peldevia.solutiononline.co.in.R;

public class ApplyVastu extends Activity implements OnClickListener {

	private Button btn_home, btn_about, btn_help, btn_exit,
			btn_before_bying_plot;
	private Button btn_plot, btn_flat, btn_house, btn_factories;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_apply);
		RegisterActivities.registerActivity(this);
		initView();
	}

	public void initView() {
		btn_home = (Button) findViewById(R.id.btn_home);
		btn_about = (Button) findViewById(R.id.btn_about);
		btn_help = (Button) findViewById(R.id.btn_help);
		btn_exit = (Button) findViewById(R.id.btn_exit);

		btn_home.setOnClickListener(this);
		btn_about.setOnClickListener(this);
		btn_help.setOnClickListener(this);
		btn_exit.setOnClickListener(this);

		btn_before_bying_plot = (Button) findViewById(R.id.btn_before_buing_plot);
		btn_factories = (Button) findViewById(R.id.btn_for_factories);
		btn_flat = (Button) findViewById(R.id.btn_for_flats);
		btn_house = (Button) findViewById(R.id.btn_for_house);
		btn_plot = (Button) findViewById(R.id.btn_for_plots);

		// Every button shares this activity as its listener, so a new button needs both a
		// setOnClickListener call here and a matching case in onClick.
		btn_before_bying_plot.setOnClickListener(this);
		btn_factories.setOnClickListener(this);
		btn_flat.setOnClickListener(this);
		btn_house.setOnClickListener(this);
		btn_plot.setOnClickListener(this);

	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {
		case R.id.btn_home:
			startActivity(new Intent(ApplyVastu.this, HomeActivity.class));
			overridePendingTransition(R.anim.right_to_left,
					R.anim.left_to_right);
			// Finishing removes this menu from the back stack, so Back from Home does not return
			// here.
			finish();
			break;
		case R.id.btn_about:
			startActivity(new Intent(ApplyVastu.this, AboutUsActivity.class));
			overridePendingTransition(R.anim.right_to_left,
					R.anim.left_to_right);
			break;
		case R.id.btn_help:
			// ACTION_VIEW leaves the URL to whichever installed app handles it, and this activity
			// stays open underneath.
			Intent myWebLink = new Intent(android.content.Intent.ACTION_VIEW);
			myWebLink.setData(Uri
					.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
			startActivity(myWebLink);

			break;
		case R.id.btn_exit:
			ExistFunction.getDialogue(ApplyVastu.this);
			break;

		/* Bellow Case statement use for appply vastu details */
		case R.id.btn_before_buing_plot:
			// The extra value must match one of the strings that ApplyVastuDetails compares
			// against, ignoring case; for example, this button sends before_buing_plot, which that
			// screen maps to before_buying_plots.html.
			startActivity(new Intent(ApplyVastu.this,
					ApplyVastuDetails.class).putExtra("apply_type",
					"before_buing_plot"));
			overridePendingTransition(R.anim.right_to_left,
					R.anim.left_to_right);
			break;
		case R.id.btn_for_factories:
			startActivity(new Intent(ApplyVastu.this,
					ApplyVastuDetails.class).putExtra("apply_type",
					"factories"));
			overridePendingTransition(R.anim.right_to_left,
					R.anim.left_to_right);
			break;
		// This follows the same pattern as the cases above: apply_type flats makes the details
		// screen load flats.html.
		case R.id.btn_for_flats:
			startActivity(new Intent(ApplyVastu.this,
					ApplyVastuDetails.class).putExtra("apply_type", "flats"));
			overridePendingTransition(R.anim.right_to_left,
					R.anim.left_to_right);
			break;
		case R.id.btn_for_house:
			startActivity(new Intent(ApplyVastu.this,
					ApplyVastuDetails.class).putExtra("apply_type", "house"));
			overridePendingTransition(R.anim.right_to_left,
					R.anim.left_to_right);
			break;
		case R.id.btn_for_plots:

			startActivity(new Intent(ApplyVastu.this,
					ApplyVastuDetails.class).putExtra("apply_type", "plots"));
			overridePendingTransition(R.anim.right_to_left,
					R.anim.left_to_right);
			break;
		}
	}
}
