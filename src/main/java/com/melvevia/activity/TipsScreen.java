/*
 * Shows the tips string array in a ViewPager, one TextView for each page, which the user moves
 * through by swiping or with Prev and Next. initView reads the array once, and an anonymous
 * PagerAdapter captures it, so the page count and the page contents always come from the same
 * array. Prev and Next only move the pager's current item by one. The bar buttons behave as on the
 * other screens, and onCreate registers the screen so that a confirmed exit finishes it.
 */
package com.melvevia.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.melvevia.util.ExistFunction;
import com.melvevia.util.RegisterActivities;

import peldevia.solutiononline.co.in.R;

/**
 * Pages through the vastu tips, one tip a page, by swiping or with Prev and Next.
 */
public class TipsScreen extends Activity implements OnClickListener
{
	private Button btn_home,btn_about,btn_help,btn_exit,btn_prev,btn_next;
	private ViewPager view_pager;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Must precede setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_tips);

		RegisterActivities.registerActivity(this);

		initView();
	}

	public void initView()
	{
		btn_home=(Button)findViewById(R.id.btn_home);
		btn_about=(Button)findViewById(R.id.btn_about);
		btn_help=(Button)findViewById(R.id.btn_help);
		btn_exit=(Button)findViewById(R.id.btn_exit);
		btn_prev=(Button)findViewById(R.id.btn_prev);
		btn_next=(Button)findViewById(R.id.btn_next);

		btn_home.setOnClickListener(this);
		btn_about.setOnClickListener(this);
		btn_help.setOnClickListener(this);
		btn_exit.setOnClickListener(this);
		btn_prev.setOnClickListener(this);
		btn_next.setOnClickListener(this);

		// Final so that the anonymous adapter can capture it; the resource is read once, not once
		// per page.
		final String[] tips=getResources().getStringArray(R.array.vastu_tips_array);
		view_pager=(ViewPager)findViewById(R.id.view_pager);
		view_pager.setAdapter(new PagerAdapter()
		{
			@Override
			public int getCount()
			{
				return tips.length;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position)
			{
				// Pages are built on demand, since ViewPager asks only for the current page and
				// its neighbours, and destroyItem removes those that move out of range.
				TextView tv_tip=new TextView(TipsScreen.this);
				tv_tip.setText(tips[position]);
				// The adapter adds the view to the container itself; the pager expects
				// instantiateItem to do this.
				container.addView(tv_tip);
				// Returning the view itself as the page key is what lets isViewFromObject be a
				// plain identity check.
				return tv_tip;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object)
			{
				container.removeView((View)object);
			}

			@Override
			public boolean isViewFromObject(View view, Object object)
			{
				return view==object;
			}
		});
	}

	public void onClick(View view)
	{
		switch(view.getId())
		{
			case R.id.btn_home:
				startActivity(new Intent(TipsScreen.this,HomeActivity.class));
				overridePendingTransition(R.anim.right_to_left, R.anim.left_to_right);
				// Finishing removes this screen, so Back from Home does not return here.
				finish();
				break;

			case R.id.btn_about:
				startActivity(new Intent(TipsScreen.this,AboutUsActivity.class));
				overridePendingTransition(R.anim.right_to_left, R.anim.left_to_right);
				break;

			case R.id.btn_help:
				Intent myWebLink = new Intent(android.content.Intent.ACTION_VIEW);
				myWebLink.setData(Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
				startActivity(myWebLink);
				break;

			case R.id.btn_exit:
				ExistFunction.getDialogue(TipsScreen.this);
				break;

			case R.id.btn_prev:
				// On page 0 this asks for -1, which ViewPager clamps to 0, so two Prev presses
				// from page 1 end on page 0.
				view_pager.setCurrentItem(view_pager.getCurrentItem()-1);
				break;

			case R.id.btn_next:
				// On the last page the index past the end is clamped back to the last page.
				view_pager.setCurrentItem(view_pager.getCurrentItem()+1);
				break;
		}
	}
}
