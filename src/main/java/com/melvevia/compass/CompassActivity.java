/*
 * Reads the orientation sensor's heading, shows it as text and turns the compass image by the
 * opposite angle. The listener is registered in onResume and removed in onPause, so readings
 * arrive only while the screen is in front. mSensorManager is set in initView, which onCreate
 * calls before onResume can run. The bar buttons go home, to About, to a web page or to the exit
 * dialog, as on the other screens.
 */
package com.melvevia.compass;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvevia.activity.AboutUsActivity;
import com.melvevia.activity.HomeActivity;
import com.melvevia.util.ExistFunction;
import com.melvevia.util.RegisterActivities;

import peldevia.solutiononline.co.in.R;

/**
 * Turns the compass picture against the heading that the orientation sensor reports.
 */
public class CompassActivity extends Activity implements SensorEventListener, OnClickListener
{
	private Button btn_home,btn_about,btn_help,btn_exit;
	private ImageView imageViewCompass;
	private TextView tvHeading;
	/**
	 * Set in initView; onResume and onPause use it, and the lifecycle always runs onCreate before
	 * either of them.
	 */
	private SensorManager mSensorManager;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Must precede setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_compass);

		RegisterActivities.registerActivity(this);

		initView();
	}

	public void initView()
	{
		btn_home=(Button)findViewById(R.id.btn_home);
		btn_about=(Button)findViewById(R.id.btn_about);
		btn_help=(Button)findViewById(R.id.btn_help);
		btn_exit=(Button)findViewById(R.id.btn_exit);

		btn_home.setOnClickListener(this);
		btn_about.setOnClickListener(this);
		btn_help.setOnClickListener(this);
		btn_exit.setOnClickListener(this);

		imageViewCompass=(ImageView)findViewById(R.id.imageViewCompass);
		tvHeading=(TextView)findViewById(R.id.tvHeading);
		mSensorManager=(SensorManager)getSystemService(SENSOR_SERVICE);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// SENSOR_DELAY_GAME delivers updates faster than the default rate, so the image turns in
		// smaller steps.
		mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
				SensorManager.SENSOR_DELAY_GAME);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// Stops the sensor while the screen is hidden, to save the battery.
		mSensorManager.unregisterListener(this);
	}

	public void onSensorChanged(SensorEvent event)
	{
		// values[0] is the heading: degrees clockwise from north.
		int degree=Math.round(event.values[0]);
		tvHeading.setText("Heading: "+degree+" degrees");
		// The image turns against the heading: at 90 degrees it is rotated to -90, i.e. 90 degrees
		// counterclockwise.
		imageViewCompass.setRotation(-degree);
	}

	/**
	 * The interface requires this method; changes in accuracy are ignored.
	 */
	public void onAccuracyChanged(Sensor sensor, int accuracy)
	{
	}

	public void onClick(View view)
	{
		switch(view.getId())
		{
			case R.id.btn_home:
				startActivity(new Intent(CompassActivity.this,HomeActivity.class));
				overridePendingTransition(R.anim.right_to_left, R.anim.left_to_right);
				// Finishing removes this screen, so Back from Home does not return here.
				finish();
				break;

			case R.id.btn_about:
				startActivity(new Intent(CompassActivity.this,AboutUsActivity.class));
				overridePendingTransition(R.anim.right_to_left, R.anim.left_to_right);
				break;

			case R.id.btn_help:
				Intent myWebLink = new Intent(android.content.Intent.ACTION_VIEW);
				myWebLink.setData(Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
				startActivity(myWebLink);
				break;

			case R.id.btn_exit:
				ExistFunction.getDialogue(CompassActivity.this);
				break;
		}
	}
}
