/*
 * Builds a list of six chart entries, shows it in a ListView through ChatListAdapter, and opens
 * ChatDetails for the tapped row. The entries live in the static ChatUtil.listChart, which
 * onCreate recreates and fills before handing the same list to the adapter. The four footer
 * buttons share one onClick that switches on the view id.
 */
package com.melvevia.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;

import com.melvevia.adapter.ChatListAdapter;
import com.melvevia.util.ChatUtil;
import com.melvevia.util.ExistFunction;
import com.melvevia.util.RegisterActivities;

import java.util.ArrayList;

import peldevia.solutiononline.co.in.R;

public class ChatActivity extends Activity implements OnItemClickListener,
		 OnClickListener
{
	private ListView lv;

	private Button btn_exit,btn_about,btn_home,btn_help;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// The no-title feature has to be requested before setContentView, because Android rejects
		// feature requests once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_chat);
		
		// Joins the RegisterActivities registry; its removeAllActivities is what HomeActivity's
		// exit dialog calls.
		RegisterActivities.registerActivity(this);
		
		// The array length sets how many rows are built, and its order lines up with the positions
		// 0 to 5 that ChatDetails maps to chart images.
		int[] chart_icons=
			{
				R.drawable.chart_icon1,
				R.drawable.chart_icon2,
				R.drawable.chart_icon3,
				R.drawable.chart_icon4,
				R.drawable.chart_icon5,
				R.drawable.chart_icon6
			};
					
		// A fresh list on each onCreate keeps repeat visits from appending duplicate rows to the
		// shared static list.
		ChatUtil.listChart=new ArrayList<ChatUtil>();

		initView();
		
		// Labels are 1-based while list positions are 0-based; for example, j = 0 gives " Vastu
		// Chart: 1" with chart_icon1, and tapping it sends position 0.
		for(int j=0;j<chart_icons.length;j++)
		{
			ChatUtil.listChart.add(new ChatUtil
					(
						" Vastu Chart: "+ (j+1)
						,chart_icons[j] 
					));
		}
		lv=(ListView)findViewById(R.id.lv_chat);
		lv.setOnItemClickListener(this);
		// A transparent cache hint lets the layout background show through while the list scrolls.
		lv.setCacheColorHint(Color.TRANSPARENT);
		
		lv.setAdapter(new ChatListAdapter(ChatActivity.this,R.layout.chat_item,
				ChatUtil.listChart));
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
	}
	
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	{
		// The 0-based row index goes in as an int extra under the key "text", which ChatDetails
		// reads back with getInt.
		startActivity(new Intent(ChatActivity.this,ChatDetails.class).putExtra("text", position));
	}
	
	public void onClick(View view)
	{
		// Home starts HomeActivity and finishes this screen, while About opens on top of it. Help
		// opens a fixed web address through ACTION_VIEW, and Exit delegates to
		// ExistFunction.getDialogue.
		switch(view.getId())
		{
			case R.id.btn_home:
				startActivity(new Intent(ChatActivity.this,HomeActivity.class));
				// This is called right after startActivity so the slide animations apply to that
				// transition.
				overridePendingTransition(R.anim.right_to_left, R.anim.left_to_right);
				finish();
				break;
				
				
			case R.id.btn_about:
				 startActivity(new Intent(ChatActivity.this,AboutUsActivity.class));
				 overridePendingTransition(R.anim.right_to_left, R.anim.left_to_right);
				 break;
				 
			case R.id.btn_help:
				Intent myWebLink = new Intent(android.content.Intent.ACTION_VIEW);
				myWebLink.setData(Uri.parse("https://play.google.com/store/apps/developer?id=SolutionOnline"));
				startActivity(myWebLink);
				break;
				
			case R.id.btn_exit:
				ExistFunction.getDialogue(ChatActivity.this);
				break;
		}

	} 
}
