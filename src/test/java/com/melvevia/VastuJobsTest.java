/*
 * Robolectric tests that begin at the launcher activity and go from screen to screen: home
 * sections, the bar on every screen, the exit dialog, asset pages, the chart list and details, the
 * tips pager, the compass and the mail form. The open and follow helpers take the intent that a
 * screen has just started, check that it names the expected class and resolves through the
 * manifest, and build the target with setup. Each step therefore also checks the manifest. The
 * screens share only the static RegisterActivities list, which is why pressing Yes on one screen
 * finishes the others.
 */
package com.melvevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.melvevia.activity.AboutUsActivity;
import com.melvevia.activity.ApplyVastu;
import com.melvevia.activity.ApplyVastuDetails;
import com.melvevia.activity.ChatActivity;
import com.melvevia.activity.ChatDetails;
import com.melvevia.activity.HomeActivity;
import com.melvevia.activity.MailUS;
import com.melvevia.activity.TipsScreen;
import com.melvevia.activity.WhatVastu;
import com.melvevia.compass.CompassActivity;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;

import peldevia.solutiononline.co.in.R;

import uk.co.senab.photoview.PhotoViewAttacher;

/** Jobs 1 to 11, each started from the launcher activity and followed through the manifest. */
@RunWith(RobolectricTestRunner.class)
public class VastuJobsTest {

	/**
	 * The cast holds only while the launcher entry is HomeActivity, which
	 * startShowsHomeWithItsMenu checks.
	 */
	private static HomeActivity home() throws Exception {
		return (HomeActivity) StartApp.launch();
	}

	/** Clicks a view of the screen and starts the screen it asked for, which the manifest must declare. */
	private static <T extends Activity> T open(Activity from, int viewId, Class<T> expected) {
		// performClick runs the listener at once, so the started intent is already recorded when
		// follow reads it.
		from.findViewById(viewId).performClick();
		return follow(from, expected);
	}

	private static <T extends Activity> T follow(Activity from, Class<T> expected) {
		// Reading the next started intent also removes it, so each click is followed once; a click
		// that started nothing gives null, and getComponent then throws.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), next.getComponent().getClassName());
		// A non-null result shows that the manifest declares the target; an undeclared screen
		// fails here.
		assertNotNull(from.getPackageManager().resolveActivity(next, 0));
		return Robolectric.buildActivity(expected, next).setup().get();
	}

	private static void assertLoadsAsset(Activity activity, int webViewId, String page) throws Exception {
		WebView webView = (WebView) activity.findViewById(webViewId);
		assertEquals("file:///android_asset/" + page, shadowOf(webView).getLastLoadedUrl());
		InputStream in = activity.getAssets().open(page);
		// open throws for a missing asset, and reading a first byte shows that the page is not
		// empty.
		assertTrue(page, in.read() != -1);
		in.close();
	}

	private static int backgroundOf(Activity activity, int viewId) {
		// The drawable resource id the background was created from, used to tell selected bar
		// buttons from plain ones.
		return shadowOf(activity.findViewById(viewId).getBackground()).getCreatedFromResId();
	}

	private static AlertDialog pressExit(Activity activity) {
		activity.findViewById(R.id.btn_exit).performClick();
		// The latest dialog anywhere, which is the exit dialog because the click shows it at once.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static void answer(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Idling the main looper runs the work the button posted before the test checks dismissal
		// or finishing.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startShowsHomeWithItsMenu() throws Exception {
		Activity start = StartApp.launch();
		assertTrue(start instanceof HomeActivity);
		// Home shows its own bar button as selected.
		assertEquals(R.drawable.home_select_btn, backgroundOf(start, R.id.btn_home));
		// PopupMenu serves only to supply an empty Menu for onCreateOptionsMenu to fill.
		Menu menu = new PopupMenu(start, start.findViewById(R.id.btn_home)).getMenu();
		assertTrue(start.onCreateOptionsMenu(menu));
		assertEquals("Settings", menu.findItem(R.id.action_settings).getTitle().toString());
	}

	@Test
	public void homeButtonsOpenEachSection() throws Exception {
		HomeActivity home = home();
		open(home, R.id.btn_tips, TipsScreen.class);
		open(home, R.id.btn_what_baastu, WhatVastu.class);
		open(home, R.id.btn_apply_vastu, ApplyVastu.class);
		open(home, R.id.btn_charts, ChatActivity.class);
		open(home, R.id.btn_compass, CompassActivity.class);
		open(home, R.id.btn_video, MailUS.class);
	}

	@Test
	public void barWorksOnEveryScreen() throws Exception {
		HomeActivity home = home();
		ApplyVastu apply = open(home, R.id.btn_apply_vastu, ApplyVastu.class);
		ChatActivity chat = open(home, R.id.btn_charts, ChatActivity.class);
		((ListView) chat.findViewById(R.id.lv_chat)).performItemClick(null, 0, 0);
		// Array initializers run left to right, so each follow reads the intent from the click
		// just before it.
		Activity[] screens = { home, open(home, R.id.btn_about, AboutUsActivity.class),
				open(home, R.id.btn_what_baastu, WhatVastu.class), apply,
				open(apply, R.id.btn_for_house, ApplyVastuDetails.class), chat, follow(chat, ChatDetails.class),
				open(home, R.id.btn_tips, TipsScreen.class), open(home, R.id.btn_compass, CompassActivity.class),
				open(home, R.id.btn_video, MailUS.class) };
		for (Activity screen : screens) {
			String name = screen.getClass().getSimpleName();
			// About is not asked to open itself.
			if (!(screen instanceof AboutUsActivity)) {
				open(screen, R.id.btn_about, AboutUsActivity.class);
			}
			screen.findViewById(R.id.btn_help).performClick();
			Intent help = shadowOf(screen).getNextStartedActivity();
			assertEquals(name, Intent.ACTION_VIEW, help.getAction());
			// Only the scheme, host, path and query key are checked, not the developer id.
			assertTrue(name, help.getDataString().startsWith("https://play.google.com/store/apps/developer?id="));
			AlertDialog exit = pressExit(screen);
			assertTrue(name, exit.isShowing());
			// Dismissed without an answer, so nothing is finished.
			exit.dismiss();
			// Only the screens other than Home are checked to finish when Home is pressed.
			if (screen != home) {
				open(screen, R.id.btn_home, HomeActivity.class);
				// Shows that onClick called finish after starting Home.
				assertTrue(name, screen.isFinishing());
			}
		}
	}

	@Test
	public void exitAsksThenNoKeepsAndYesFinishesEveryScreen() throws Exception {
		HomeActivity home = home();
		WhatVastu what = open(home, R.id.btn_what_baastu, WhatVastu.class);
		AlertDialog dialog = pressExit(what);
		assertEquals("DO YOU WISH TO EXIT ?", shadowOf(dialog).getMessage().toString());
		// No leaves both registered screens running.
		answer(dialog, AlertDialog.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing());
		assertFalse(home.isFinishing());
		assertFalse(what.isFinishing());
		// Yes finishes Home as well, although the dialog was shown on WhatVastu.
		answer(pressExit(what), AlertDialog.BUTTON_POSITIVE);
		assertTrue(home.isFinishing());
		assertTrue(what.isFinishing());
	}

	@Test
	public void backOnHomeAsksBeforeExiting() throws Exception {
		HomeActivity home = home();
		TipsScreen tips = open(home, R.id.btn_tips, TipsScreen.class);
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// True means that Home consumed Back and showed the dialog instead of closing.
		assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("DO YOU WISH TO EXIT ?", shadowOf(dialog).getMessage().toString());
		answer(dialog, AlertDialog.BUTTON_NEGATIVE);
		assertFalse(home.isFinishing());
		home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		answer(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		assertTrue(home.isFinishing());
		// Tips finishing too shows that Yes reaches every registered screen, not only Home.
		assertTrue(tips.isFinishing());
	}

	@Test
	public void aboutLoadsItsPageAndShowsSelected() throws Exception {
		AboutUsActivity about = open(home(), R.id.btn_about, AboutUsActivity.class);
		assertLoadsAsset(about, R.id.wv_about, "about_us.html");
		assertEquals(R.drawable.about_select_btn, backgroundOf(about, R.id.btn_about));
	}

	@Test
	public void whatIsVastuLoadsItsPage() throws Exception {
		assertLoadsAsset(open(home(), R.id.btn_what_baastu, WhatVastu.class), R.id.wv_what_bastu, "what_vastu.html");
	}

	@Test
	public void applyVastuTopicsLoadTheirPages() throws Exception {
		ApplyVastu apply = open(home(), R.id.btn_apply_vastu, ApplyVastu.class);
		int[] buttons = { R.id.btn_before_buing_plot, R.id.btn_for_factories, R.id.btn_for_flats,
				R.id.btn_for_house, R.id.btn_for_plots };
		String[] pages = { "before_buying_plots.html", "factories.html", "flats.html", "house.html", "plots.html" };
		for (int i = 0; i < buttons.length; i++) {
			// buttons[i] pairs with pages[i] by index, so both arrays must keep the same order.
			assertLoadsAsset(open(apply, buttons[i], ApplyVastuDetails.class), R.id.wv_apply_vastudetials, pages[i]);
		}
	}

	@Test
	public void unknownApplyTypeLoadsNothing() {
		// An apply_type outside the five topics leaves the WebView with no URL loaded.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyVastuDetails.class)
				.putExtra("apply_type", "garden");
		ApplyVastuDetails details = Robolectric.buildActivity(ApplyVastuDetails.class, intent).setup().get();
		assertNull(shadowOf((WebView) details.findViewById(R.id.wv_apply_vastudetials)).getLastLoadedUrl());
	}

	@Test
	public void chartRowsOpenTheirZoomableChart() throws Exception {
		ChatActivity chat = open(home(), R.id.btn_charts, ChatActivity.class);
		ListView list = (ListView) chat.findViewById(R.id.lv_chat);
		assertEquals(6, list.getAdapter().getCount());
		int[] icons = { R.drawable.chart_icon1, R.drawable.chart_icon2, R.drawable.chart_icon3,
				R.drawable.chart_icon4, R.drawable.chart_icon5, R.drawable.chart_icon6 };
		int[] charts = { R.drawable.vastu_chart_1, R.drawable.vastu_chart_2, R.drawable.vastu_chart_3,
				R.drawable.vastu_chart_4, R.drawable.vastu_chart_5, R.drawable.vastu_chart_6 };
		for (int i = 0; i < 6; i++) {
			View row = list.getAdapter().getView(i, null, list);
			// The label starts with a space, e.g. " Vastu Chart: 1" for row 0.
			assertEquals(" Vastu Chart: " + (i + 1), ((TextView) row.findViewById(R.id.tv_chat_item)).getText());
			ImageView thumbnail = (ImageView) row.findViewById(R.id.iv_chat_item);
			assertEquals(icons[i], shadowOf(thumbnail.getDrawable()).getCreatedFromResId());

			// Position i should open chart i; follow reads the intent that this click started.
			list.performItemClick(row, i, i);
			ImageView chart = (ImageView) follow(chat, ChatDetails.class).findViewById(R.id.iv_details_chart);
			assertEquals(charts[i], shadowOf(chart.getDrawable()).getCreatedFromResId());
			// The PhotoViewAttacher as touch listener is what makes the chart zoomable.
			assertTrue(shadowOf(chart).getOnTouchListener() instanceof PhotoViewAttacher);
		}
	}

	@Test
	public void chartPositionOutsideTheSixShowsNothing() {
		// Positions run from 0 to 5, so 6 is one past the end, and neither an image nor an
		// attacher is set.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatDetails.class).putExtra("text", 6);
		ImageView chart = (ImageView) Robolectric.buildActivity(ChatDetails.class, intent).setup().get()
				.findViewById(R.id.iv_details_chart);
		assertNull(chart.getDrawable());
		assertNull(shadowOf(chart).getOnTouchListener());
	}

	@Test
	public void tipsPageOneTipAtATime() throws Exception {
		TipsScreen tips = open(home(), R.id.btn_tips, TipsScreen.class);
		String[] texts = tips.getResources().getStringArray(R.array.vastu_tips_array);
		ViewPager pager = (ViewPager) tips.findViewById(R.id.view_pager);
		assertEquals(texts.length, pager.getAdapter().getCount());
		// The pager opens on page 0.
		assertShowing(pager, texts[0]);
		tips.findViewById(R.id.btn_next).performClick();
		assertEquals(1, pager.getCurrentItem());
		assertShowing(pager, texts[1]);
		tips.findViewById(R.id.btn_prev).performClick();
		// The second Prev, on page 0, is clamped and stays on 0.
		tips.findViewById(R.id.btn_prev).performClick();
		assertEquals(0, pager.getCurrentItem());
		swipeLeft(pager);
		assertEquals(1, pager.getCurrentItem());
		assertShowing(pager, texts[1]);
	}

	/** Drags a finger from the right edge of the pager to its left edge. */
	private static void swipeLeft(View pager) {
		float y = pager.getHeight() / 2f;
		long start = SystemClock.uptimeMillis();
		// The finger goes down 10 px in from the right edge, halfway down.
		pager.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, pager.getWidth() - 10, y, 0));
		for (int step = 1; step <= 10; step++) {
			// Ten moves of width/12 each, 10 ms apart: on a 1200 px pager, x goes 1090, 990 and so
			// on down to 190, 1000 px in all.
			pager.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 10, MotionEvent.ACTION_MOVE,
					pager.getWidth() - 10 - step * pager.getWidth() / 12f, y, 0));
		}
		// The finger lifts at 110 ms at x = 10, so the pager sees a fast leftward fling.
		pager.dispatchTouchEvent(MotionEvent.obtain(start, start + 110, MotionEvent.ACTION_UP, 10, y, 0));
		// Idling lets the settle scroll finish, so the current item and the child pages update.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void assertShowing(ViewPager pager, String text) {
		boolean found = false;
		// The pager keeps neighbouring pages as children, so this checks only that the text is
		// among them, not that it is the visible page.
		for (int i = 0; i < pager.getChildCount(); i++) {
			found |= text.equals(((TextView) pager.getChildAt(i)).getText().toString());
		}
		assertTrue(text, found);
	}

	@Test
	public void compassTurnsAgainstTheHeading() throws Exception {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.SENSOR_SERVICE);
		// Robolectric has no sensors unless added; this one is added before the compass screen
		// asks for the default orientation sensor.
		Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
		ShadowSensorManager device = shadowOf(sensors);
		device.addSensor(orientation);
		HomeActivity home = home();
		home.findViewById(R.id.btn_compass).performClick();
		ActivityController<CompassActivity> controller = Robolectric.buildActivity(CompassActivity.class,
				shadowOf(home).getNextStartedActivity()).setup();
		CompassActivity compass = controller.get();
		assertTrue(device.hasListener(compass));
		// 90.4 rounds to 90, so the expected text is "Heading: 90 degrees" and the rotation -90.
		device.sendSensorEventToListeners(SensorEventBuilder.newBuilder(orientation, new float[] { 90.4f, 0, 0 })
				.setTimestamp(1).build());
		assertEquals("Heading: 90 degrees", ((TextView) compass.findViewById(R.id.tvHeading)).getText().toString());
		assertEquals(-90f, compass.findViewById(R.id.imageViewCompass).getRotation(), 0f);
		// Pausing runs onPause, which unregisters the listener.
		controller.pause();
		assertFalse(device.hasListener(compass));
	}

	@Test
	public void mailUsSendsAllFourFields() throws Exception {
		MailUS mail = open(home(), R.id.btn_video, MailUS.class);
		fill(mail, "Asha", "98450 12345", "asha@example.org", "Where should the kitchen be?");
		mail.findViewById(R.id.btn_send).performClick();
		Intent chooser = shadowOf(mail).getNextStartedActivity();
		// The chooser wraps the ACTION_SEND intent in EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("vastu@example.com", send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		String text = send.getStringExtra(Intent.EXTRA_TEXT);
		for (String field : new String[] { "Asha", "98450 12345", "asha@example.org", "Where should the kitchen be?" }) {
			assertTrue(field, text.contains(field));
		}
	}

	@Test
	public void mailUsAsksForEachEmptyField() throws Exception {
		MailUS mail = open(home(), R.id.btn_video, MailUS.class);
		// Each form empties one field in turn, with all earlier fields filled; the last query is a
		// single space, which the trim turns into an empty field.
		String[][] forms = { { "", "1", "a@b.c", "q" }, { "n", "", "a@b.c", "q" }, { "n", "1", "", "q" },
				{ "n", "1", "a@b.c", " " } };
		String[] asks = { "name", "phone", "email", "query" };
		for (int i = 0; i < forms.length; i++) {
			fill(mail, forms[i]);
			mail.findViewById(R.id.btn_send).performClick();
			assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains(asks[i]));
			// No chooser is started for an incomplete form.
			assertNull(shadowOf(mail).getNextStartedActivity());
		}
	}

	/**
	 * fields needs at least four entries; fields[i] goes into ids[i], in the order name, phone,
	 * email, query.
	 */
	private static void fill(Activity mail, String... fields) {
		int[] ids = { R.id.et_name, R.id.et_phone, R.id.et_email, R.id.et_quary };
		for (int i = 0; i < ids.length; i++) {
			((EditText) mail.findViewById(ids[i])).setText(fields[i]);
		}
	}
}
