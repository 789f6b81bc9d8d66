/*
 * A chart row's label and thumbnail drawable id; listChart is one static list that lives as long
 * as the process.
 */
package com.melvevia.util;

import java.util.ArrayList;

/**
 * One row of the chart list: its label and the drawable id of its thumbnail.
 */
public class ChatUtil
{
	/**
	 * Static, so every screen sees and changes the same list.
	 */
	public static ArrayList<ChatUtil> listChart=new ArrayList<ChatUtil>();

	public String chat_name;
	public int chat_image;

	public ChatUtil(String chat_name,int chat_image)
	{
		this.chat_name=chat_name;
		this.chat_image=chat_image;
	}
}
