/*
 * Binds each ChatUtil in the list to a row inflated from the given layout, putting chat_image into
 * the row's image and chat_name into its text. A recycled convertView is reused, and only its
 * contents are reset.
 */
package com.melvevia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvevia.util.ChatUtil;

import java.util.ArrayList;

import peldevia.solutiononline.co.in.R;

/**
 * Shows each chart row's thumbnail and label in the given item layout.
 */
public class ChatListAdapter extends ArrayAdapter<ChatUtil>
{
	/**
	 * Kept for inflating rows in getView.
	 */
	private int resource;

	public ChatListAdapter(Context context, int resource, ArrayList<ChatUtil> list)
	{
		super(context, resource, list);
		this.resource=resource;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		if(convertView==null)
		{
			// Passing parent supplies the layout params, and false leaves adding the row to the
			// ListView.
			convertView=LayoutInflater.from(getContext()).inflate(resource, parent, false);
		}
		ChatUtil item=getItem(position);
		((ImageView)convertView.findViewById(R.id.iv_chat_item)).setImageResource(item.chat_image);
		((TextView)convertView.findViewById(R.id.tv_chat_item)).setText(item.chat_name);
		return convertView;
	}
}
