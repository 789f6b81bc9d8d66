/*
 * Collects a name, phone, email and query from four text fields and, when Send is pressed and none
 * is blank after trimming, passes them to a mail app through an ACTION_SEND chooser addressed to
 * the fixed recipient. onCreate sets up the window, registers the screen with RegisterActivities
 * so that a confirmed exit can finish it, and then calls initView. initView looks up the views and
 * routes every button to onClick. onClick switches on the view id: the bar buttons go home, to
 * About, to a web page or to the exit dialog, and Send calls sendMail.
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
import android.widget.EditText;
import android.widget.Toast;

import com.melvevia.util.ExistFunction;
import com.melvevia.util.RegisterActivities;

import peldevia.solutiononline.co.in.R;

/**
 * Form that mails the user's name, phone, email and query to the app's address.
 */
public class MailUS extends Activity implements OnClickListener
{
	/**
	 * The only recipient; EXTRA_EMAIL expects an array, so it is wrapped in a one-element array
	 * below.
	 */
	private static final String MAIL_ADDRESS="vastu@example.com";

	private Button btn_home,btn_about,btn_help,btn_exit,btn_send;
	private EditText et_name,et_phone,et_email,et_quary;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Must precede setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_mail);

		// Every instance registers itself, and RegisterActivities holds it until a confirmed exit
		// finishes and clears the list.
		RegisterActivities.registerActivity(this);

		initView();
	}

	/**
	 * Must run after setContentView, because findViewById searches the layout that was just set;
	 * one listener, this activity, serves all five buttons.
	 */
	public void initView()
	{
		btn_home=(Button)findViewById(R.id.btn_home);
		btn_about=(Button)findViewById(R.id.btn_about);
		btn_help=(Button)findViewById(R.id.btn_help);
		btn_exit=(Button)findViewById(R.id.btn_exit);
		btn_send=(Button)findViewById(R.id.btn_send);

		btn_home.setOnClickListener(this);
		btn_about.setOnClickListener(this);
		btn_help.setOnClickListener(this);
		btn_exit.setOnClickListener(this);
		btn_send.setOnClickListener(this);

		et_name=(EditText)findViewById(R.id.et_name);
		et_phone=(EditText)findViewById(R.id.et_phone);
		et_email=(EditText)findViewById(R.id.et_email);
		et_quary=(EditText)findViewById(R.id.et_quary);
	}

	public void sendMail()
	{
		// Trimming makes a field of only spaces count as empty, so a query of " " is rejected like
		// "".
		String name=et_name.getText().toString().trim();
		String phone=et_phone.getText().toString().trim();
		String email=et_email.getText().toString().trim();
		String quary=et_quary.getText().toString().trim();

		// Each empty field is asked for in turn, and nothing is sent until all four are filled.
		if(name.equals(""))
		{
			Toast.makeText(MailUS.this, "Please enter your name", Toast.LENGTH_SHORT).show();
		}
		else if(phone.equals(""))
		{
			Toast.makeText(MailUS.this, "Please enter your phone number", Toast.LENGTH_SHORT).show();
		}
		else if(email.equals(""))
		{
			Toast.makeText(MailUS.this, "Please enter your email", Toast.LENGTH_SHORT).show();
		}
		else if(quary.equals(""))
		{
			Toast.makeText(MailUS.this, "Please enter your query", Toast.LENGTH_SHORT).show();
		}
		else
		{
			Intent mail=new Intent(Intent.ACTION_SEND);
			// This MIME type narrows the chooser to apps that handle email messages.
			mail.setType("message/rfc822");
			mail.putExtra(Intent.EXTRA_EMAIL, new String[]{MAIL_ADDRESS});
			// The subject carries the sender's name, e.g. "Vastu query from Asha".
			mail.putExtra(Intent.EXTRA_SUBJECT, "Vastu query from "+name);
			// The body holds one field per line, always in the order name, phone, email, query.
			mail.putExtra(Intent.EXTRA_TEXT, "Name: "+name+"\nPhone: "+phone+"\nEmail: "+email
					+"\nQuery: "+quary);
			startActivity(Intent.createChooser(mail, "Send mail"));
		}
	}

	public void onClick(View view)
	{
		// Ids not listed here do nothing.
		switch(view.getId())
		{
			case R.id.btn_home:
				startActivity(new Intent(MailUS.this,HomeActivity.class));
				overridePendingTransition(R.anim.right_to_left, R.anim.left_to_right);
				// Finishing removes this screen, so Back from Home does not return here.
				finish();
				break;

			case R.id.btn_about:
				// Unlike Home, this leaves the current screen on the back stack, so Back returns
				// here.
				startActivity(new Intent(MailUS.this,AboutUsActivity.class));
				overridePendingTransition(R.anim.right_to_left, R.anim.left_to_right);
				break;

			case R.id.btn_help:
				// Help opens the store developer page in whatever app handles ACTION_VIEW for that
				// URL.
				Intent myWebLink = new Intent(android.content.Intent.ACTION_VIEW);
				myWebLink.setData(Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
				startActivity(myWebLink);
				break;

			case R.id.btn_exit:
				// Only shows the dialog and returns; screens are finished later, and only if Yes
				// is chosen.
				ExistFunction.getDialogue(MailUS.this);
				break;

			case R.id.btn_send:
				sendMail();
				break;
		}
	}
}
