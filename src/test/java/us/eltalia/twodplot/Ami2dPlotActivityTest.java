/*
 * Robolectric tests that drive Ami2dPlotActivity as a user would: they tap drawer rows by label
 * through StartApp.tap, feed readings through a StandInMagnetometer, then read back the chart's
 * series, the readout TextViews, the drawer items and the dialogs. Before each test, start() makes
 * a new magnetometer and then launches the activity, so each test begins with plotting stopped and
 * the XY plane chosen. The tests read the dataset by index: series 0 is the ideal circle (303
 * points at the default 30 uT radius), series 1 takes calibrated readings and series 2
 * uncalibrated ones.
 */
package us.eltalia.twodplot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static us.eltalia.twodplot.StartApp.chart;
import static us.eltalia.twodplot.StartApp.tap;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.support.v4.widget.DrawerLayout;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import us.eltalia.util.drawer.AmiDrawerItem;

@RunWith(RobolectricTestRunner.class)
public class Ami2dPlotActivityTest {
	private StandInMagnetometer magnetometer;
	private Ami2dPlotActivity activity;

	/**
	 * The magnetometer is made before the launch. sensorDialogShowsTheMagnetometer shows that the
	 * activity looks up its sensor when it is launched, so this order matters.
	 */
	@Before
	public void start() {
		magnetometer = new StandInMagnetometer();
		activity = StartApp.launch();
	}

	/**
	 * A readout that the activity has blanked gives the empty string. Several tests join such
	 * strings to check many fields in one assertion.
	 */
	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private XYSeries series(int index) {
		return chart(activity).getDataset().getSeriesAt(index);
	}

	/**
	 * Rows are found by their current label, so the start/stop row is asked for as "Stop" while
	 * plotting and as "Start" otherwise.
	 */
	private AmiDrawerItem item(String label) {
		ListView list = (ListView) activity.findViewById(R.id.drawerList);
		return (AmiDrawerItem) list.getItemAtPosition(StartApp.position(list, label));
	}

	private boolean drawerOpen() {
		return ((DrawerLayout) activity.findViewById(R.id.drawerLayout)).isDrawerOpen(Gravity.START);
	}

	@Test
	public void plotsReadingsOnlyWhileStarted() {
		// A reading given before Start is dropped, so the calibrated series stays empty.
		magnetometer.calibrated(1, 2, 3, 3);
		assertEquals(0, series(1).getItemCount());

		// Tapping Start relabels the row to Stop with the stop icon and closes the drawer.
		tap(activity, "Start");
		assertEquals("Stop", item("Stop").getText());
		assertEquals(R.drawable.ic_action_stop, item("Stop").getImageResource());
		assertFalse(drawerOpen());
		magnetometer.calibrated(23.456f, -18.04f, 39.96f, 3);
		// Readouts round to one decimal (23.456 gives 23.5, 39.96 gives 40.0) and the fourth
		// argument shows as the accuracy. The plotted point keeps the raw value: in the XY plane
		// its Y is -18.04.
		assertEquals("23.5 -18.0 40.0 3", text(R.id.calibX) + " " + text(R.id.calibY) + " " + text(R.id.calibZ) + " "
				+ text(R.id.tvAccuracyValue));
		assertEquals(1, series(1).getItemCount());
		assertEquals(-18.04, series(1).getY(0), 1e-4);

		// After Stop, the row goes back to Start with the play icon, and a further reading leaves
		// the count at 1.
		tap(activity, "Stop");
		assertEquals(R.drawable.ic_action_play, item("Start").getImageResource());
		magnetometer.calibrated(5, 5, 5, 3);
		assertEquals(1, series(1).getItemCount());
	}

	@Test
	public void listensOnlyWhileInFront() {
		// This test builds its own controller instead of calling StartApp.launch, so that it can
		// pause and resume. It also replaces the field so that series() reads this activity's
		// chart.
		ActivityController<Ami2dPlotActivity> controller = Robolectric.buildActivity(Ami2dPlotActivity.class).setup();
		activity = controller.get();
		tap(activity, "Start");
		controller.pause();
		// A reading given while paused is lost, not queued: after resume, only the next reading is
		// plotted.
		magnetometer.calibrated(1, 2, 3, 3);
		assertEquals(0, series(1).getItemCount());
		controller.resume();
		magnetometer.calibrated(1, 2, 3, 3);
		assertEquals(1, series(1).getItemCount());
	}

	@Test
	public void dataTypeBoxesChooseWhichReadingsShow() {
		tap(activity, "Start");
		// Calibrated starts checked and Uncalibrated unchecked, so an uncalibrated reading leaves
		// its readout blank.
		assertTrue(item("Calibrated").isChecked());
		assertFalse(item("Uncalibrated").isChecked());
		magnetometer.uncalibrated(40, 45, -12);
		assertEquals("", text(R.id.uncalibX));

		// Tapping a data-type row toggles it. Once Uncalibrated is on, uncalibrated readings fill
		// their readouts and series 2.
		tap(activity, "Uncalibrated");
		magnetometer.uncalibrated(40, 45, -12);
		assertEquals("40.0 45.0 -12.0", text(R.id.uncalibX) + " " + text(R.id.uncalibY) + " " + text(R.id.uncalibZ));
		assertEquals(1, series(2).getItemCount());

		magnetometer.calibrated(1, 2, 3, 3);
		// Turning Calibrated off clears series 1 and its readouts, including the reading just
		// given, and later calibrated readings are not plotted.
		tap(activity, "Calibrated");
		assertFalse(item("Calibrated").isChecked());
		assertEquals(0, series(1).getItemCount());
		assertEquals("", text(R.id.calibX) + text(R.id.tvAccuracyValue));
		magnetometer.calibrated(1, 2, 3, 3);
		assertEquals(0, series(1).getItemCount());

		// Turning Uncalibrated off in turn empties series 2 and blanks its readouts.
		tap(activity, "Uncalibrated");
		assertEquals(0, series(2).getItemCount());
		assertEquals("", text(R.id.uncalibZ));
	}

	@Test
	public void chartTypeChoosesThePlane() {
		tap(activity, "Start");
		magnetometer.calibrated(1, 2, 3, 3);
		// Choosing XZ retitles the chart and axes, empties the readings series and redraws the
		// ideal circle, which again has 303 points.
		tap(activity, "XZ");
		XYMultipleSeriesRenderer renderer = chart(activity).getRenderer();
		assertEquals("XZ Chart X[uT] Z[uT]", renderer.getChartTitle() + " " + renderer.getXTitle() + " " + renderer.getYTitle());
		assertEquals(0, series(1).getItemCount());
		assertEquals(303, series(0).getItemCount());
		// This counts the checked radio buttons among the rows the list has laid out, so choosing
		// XZ must have unchecked XY.
		int checked = 0;
		ListView list = (ListView) activity.findViewById(R.id.drawerList);
		for (int i = 0; i < list.getChildCount(); i++) {
			RadioButton button = (RadioButton) list.getChildAt(i).findViewById(R.id.radioButton1);
			if (button != null && button.isChecked()) {
				checked++;
			}
		}
		assertEquals(1, checked);
		assertFalse(item("XY").isChecked());
		assertTrue(item("XZ").isChecked());
		int header = activity.getResources().getColor(R.color.table_background_header);
		assertEquals(header, ((ColorDrawable) activity.findViewById(R.id.headerY).getBackground()).getColor());
		magnetometer.calibrated(1, 2, 3, 3);
		// The reading (1, 2, 3) now plots Z on the vertical axis, so its Y is 3.
		assertEquals(3, series(1).getY(0), 0);

		tap(activity, "YZ");
		assertFalse(item("XZ").isChecked());
		magnetometer.calibrated(1, 2, 3, 3);
		// In the YZ plane, the Y reading of 2 becomes the X of the point.
		assertEquals(2, series(1).getX(0), 0);
	}

	@Test
	public void clearEmptiesDataAndReadouts() {
		tap(activity, "Start");
		tap(activity, "Uncalibrated");
		magnetometer.calibrated(1, 2, 3, 3);
		magnetometer.uncalibrated(4, 5, 6);
		// Clear empties both readings series and blanks the readouts, but keeps the 303 points of
		// the ideal circle in series 0.
		tap(activity, "Clear");
		assertEquals(0, series(1).getItemCount() + series(2).getItemCount());
		assertEquals(303, series(0).getItemCount());
		assertEquals("", text(R.id.calibX) + text(R.id.uncalibZ) + text(R.id.tvAccuracyValue));
	}

	@Test
	public void defaultScaleRestoresTheAxes() {
		// The renderer is fetched before the tap, so the checks show that Default Scale resets
		// this same renderer to -82 and 82, rather than installing another one.
		XYMultipleSeriesRenderer renderer = chart(activity).getRenderer();
		renderer.setXAxisMin(-5);
		renderer.setYAxisMax(200);
		tap(activity, "Default Scale");
		assertEquals(-82, renderer.getXAxisMin(), 0);
		assertEquals(82, renderer.getYAxisMax(), 0);
	}

	@Test
	public void referenceRadiusDialogMovesTheIdealCircle() {
		tap(activity, "Set Reference Radius");
		// The dialog opens at the current radius, 30, on a bar whose maximum is 100.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		SeekBar seek = (SeekBar) dialog.findViewById(R.id.seekBar1);
		assertEquals("Radius=30[uT]", ((TextView) dialog.findViewById(R.id.textView1)).getText().toString());
		assertEquals(100, seek.getMax());
		assertEquals(30, seek.getProgress());
		// Moving the bar updates the label and redraws the circle at once, before OK is pressed:
		// the first point of series 0 now has X 50.
		seek.setProgress(50);
		assertEquals("Radius=50[uT]", ((TextView) dialog.findViewById(R.id.textView1)).getText().toString());
		assertEquals(50, series(0).getX(0), 1e-9);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// After OK and idle the dialog is gone. Reopening it starts from 50, so the radius was
		// kept.
		StartApp.idle(activity);
		assertFalse(dialog.isShowing());

		tap(activity, "Set Reference Radius");
		assertEquals(50, ((SeekBar) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.seekBar1)).getProgress());
	}

	@Test
	public void sensorDialogShowsTheMagnetometer() {
		tap(activity, "Sensor");
		String message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
		assertEquals("Sensor:Stand-in magnetometer\nVender:Stand-in\nMax Range:4912.0\nResolution:0.15\nPower:0.5\n", message);

		SensorManager manager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
		// With every sensor removed from the shadow SensorManager, a new launch finds no
		// magnetometer, and the dialog says only Sensor:none.
		for (Sensor sensor : manager.getSensorList(Sensor.TYPE_ALL)) {
			shadowOf(manager).removeSensor(sensor);
		}
		activity = StartApp.launch();
		tap(activity, "Sensor");
		assertEquals("Sensor:none\n", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void thisAppDialogShowsTheVersionAndOpensItsLink() {
		tap(activity, "This App");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("AMI 2D Magnetometer", shadowOf(dialog).getTitle().toString());
		TextView message = (TextView) dialog.findViewById(android.R.id.message);
		assertTrue(message.getText().toString().contains("(ver:1.0)"));
		URLSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), URLSpan.class);
		// Clicking the first link in the message starts an ACTION_VIEW intent whose data is that
		// link's own URL.
		links[0].onClick(message);
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals(links[0].getURL(), opened.getDataString());
	}

	@Test
	public void homeButtonOpensAndClosesTheDrawer() {
		shadowOf(activity).clickMenuItem(android.R.id.home);
		StartApp.idle(activity);
		assertTrue(drawerOpen());
		shadowOf(activity).clickMenuItem(android.R.id.home);
		StartApp.idle(activity);
		assertFalse(drawerOpen());
	}

	@Test
	public void keepsTheNewest500Readings() {
		tap(activity, "Start");
		// 502 readings with X from 0 to 501 leave 500 points. The two oldest, X 0 and 1, are
		// dropped, so the series runs from X 2 to X 501 in arrival order.
		for (int i = 0; i < 502; i++) {
			magnetometer.calibrated(i, 0, 0, 3);
		}
		assertEquals(500, series(1).getItemCount());
		assertEquals(2, series(1).getX(0), 0);
		assertEquals(501, series(1).getX(499), 0);
	}
}
