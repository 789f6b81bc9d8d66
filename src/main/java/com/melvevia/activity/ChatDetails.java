/*
 * Shows one full-size chart image, chosen by the row position that ChatActivity passes in, and
 * makes it zoomable with PhotoViewAttacher. Positions 0 to 5 select vastu_chart_1 to
 * vastu_chart_6. The footer buttons behave as on the chart list screen: Home returns and finishes,
 * About opens on top, Help opens a web address, and Exit shows the ExistFunction dialog.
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
import android.widget.ImageView;

import com.melvevia.util.ExistFunction;
import com.melvevia.util.RegisterActivities;

import uk.co.senab.photoview.PhotoViewAttacher;

import peldevia.solutiononline.co.in.R;

public class ChatDetails extends Activity implements OnClickListener
{
	private ImageView iv_details_chart;
	private Button btn_exit,btn_about,btn_home,btn_help;
	

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// The title feature is requested above this line because it must come before
		// setContentView.
		setContentView(R.layout.chat_details_activity);

		RegisterActivities.registerActivity(this);
		
		// This lookup works only after setContentView, because findViewById searches the inflated
		// layout.
		iv_details_chart=(ImageView)findViewById(R.id.iv_details_chart);
		
		// position of the chart picked in the list
		int position=getIntent().getExtras().getInt("text");

		initView();
		// For example, tapping the third row sends 2, which loads vastu_chart_3. A value outside 0
		// to 5 matches no branch, so the view keeps whatever the layout sets and gets no zoom
		// handler.
		if(position==0)
		{
			iv_details_chart.setImageDrawable(getResources().getDrawable(R.drawable.vastu_chart_1));
			// The attacher is created after the drawable is set so it works on the loaded image;
			// no reference to it is kept in a field.
			new PhotoViewAttacher(iv_details_chart);
		}
		else if(position==1)
		{
			iv_details_chart.setImageDrawable(getResources().getDrawable(R.drawable.vastu_chart_2));
			new PhotoViewAttacher(iv_details_chart);
		}
		else if(position==2)
		{
			iv_details_chart.setImageDrawable(getResources().getDrawable(R.drawable.vastu_chart_3));
			new PhotoViewAttacher(iv_details_chart);
		}
		else if(position==3)
		{

			iv_details_chart.setImageDrawable(getResources().getDrawable(R.drawable.vastu_chart_4));
			new PhotoViewAttacher(iv_details_chart);
		}
		else if(position==4)
		{
			iv_details_chart.setImageDrawable(getResources().getDrawable(R.drawable.vastu_chart_5));
			new PhotoViewAttacher(iv_details_chart);
		}
		else if(position==5)
		{
			iv_details_chart.setImageDrawable(getResources().getDrawable(R.drawable.vastu_chart_6));
			new PhotoViewAttacher(iv_details_chart);
		}
	}
	
	/**
	 * Looks up the four footer buttons and routes their taps to onClick; it has to run after
	 * setContentView.
	 */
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
		
	}
	
	public void onClick(View v)
	{
		
		 // Only Home calls finish(), so Back from About returns to this chart, while Home leaves
		 // it off the stack.
		 switch(v.getId())
		 {
		 	case R.id.btn_home:
		 		startActivity(new Intent(ChatDetails.this,HomeActivity.class));
		 		overridePendingTransition(R.anim.right_to_left, R.anim.left_to_right);
		 		finish();
		 		break;
		 		
		 	case R.id.btn_about:
		 		 startActivity(new Intent(ChatDetails.this,AboutUsActivity.class));
		 		 overridePendingTransition(R.anim.right_to_left, R.anim.left_to_right);
		 		 break;
		 		 
		 	case R.id.btn_help:
				Intent myWebLink = new Intent(android.content.Intent.ACTION_VIEW);
				myWebLink.setData(Uri.parse("https://play.google.com/store/apps/developer?id=SolutionOnline"));
				startActivity(myWebLink);
				break;
				
		 	case R.id.btn_exit:
		 		ExistFunction.getDialogue(ChatDetails.this);
		 		break;
		 }	 
	}
}
