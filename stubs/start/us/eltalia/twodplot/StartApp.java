/*
 * The app's start, with Robolectric as its host: `mvn test -Dtest=StartApp -Dreplay=FILE`.
 * Starts Ami2dPlotActivity as the launcher intent would, with the stand-in magnetometer, and
 * replays FILE a line at a time: "calibrated X Y Z ACCURACY", "uncalibrated X Y Z" or
 * "tap LABEL". Then prints the readout table and each series' point count, and writes
 * target/screen.png.
 */
package us.eltalia.twodplot;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.achartengine.GraphicalView;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import us.eltalia.util.drawer.AmiDrawerItem;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		StandInMagnetometer magnetometer = new StandInMagnetometer();
		Ami2dPlotActivity activity = launch();
		for (String line : Files.readAllLines(Paths.get(System.getProperty("replay")))) {
			String[] word = line.trim().split("\\s+");
			if (word[0].equals("calibrated")) {
				magnetometer.calibrated(Float.parseFloat(word[1]), Float.parseFloat(word[2]), Float.parseFloat(word[3]),
						Integer.parseInt(word[4]));
			} else if (word[0].equals("uncalibrated")) {
				magnetometer.uncalibrated(Float.parseFloat(word[1]), Float.parseFloat(word[2]), Float.parseFloat(word[3]));
			} else if (word[0].equals("tap")) {
				tap(activity, line.trim().substring(3).trim());
			}
		}
		Bitmap screen = idle(activity);

		int[][] table = { { R.id.headerX, R.id.headerY, R.id.headerZ }, { R.id.calibX, R.id.calibY, R.id.calibZ },
				{ R.id.uncalibX, R.id.uncalibY, R.id.uncalibZ }, { R.id.tvAccuracyValue } };
		String[] rows = { "", "Calib", "Raw", "Accuracy" };
		for (int i = 0; i < table.length; i++) {
			StringBuilder row = new StringBuilder(String.format("%-9s", rows[i]));
			for (int id : table[i]) {
				row.append(String.format("%9s", ((TextView) activity.findViewById(id)).getText()));
			}
			System.out.println(row);
		}
		XYMultipleSeriesDataset dataset = chart(activity).getDataset();
		for (int i = 0; i < dataset.getSeriesCount(); i++) {
			System.out.println(dataset.getSeriesAt(i).getTitle() + " series: " + dataset.getSeriesAt(i).getItemCount() + " points");
		}

		try (OutputStream out = new FileOutputStream("target/screen.png")) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen: target/screen.png");
	}

	/** Starts the activity with the launcher's intent and shows it. */
	static Ami2dPlotActivity launch() {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		return Robolectric.buildActivity(Ami2dPlotActivity.class, intent).setup().get();
	}

	/** The chart view that the activity put in its chart layout. */
	static GraphicalView chart(Ami2dPlotActivity activity) {
		return (GraphicalView) ((LinearLayout) activity.findViewById(R.id.chart)).getChildAt(0);
	}

	/** The position of the row with this label: the button, where a header shares it. */
	static int position(ListView list, String label) {
		int position = -1;
		for (int i = 0; i < list.getCount(); i++) {
			if (label.equals(((AmiDrawerItem) list.getItemAtPosition(i)).getText()) && (position < 0
					|| ((AmiDrawerItem) list.getItemAtPosition(position)).getRowType() == AmiDrawerItem.DRAWER_TYPE_HEADER)) {
				position = i;
			}
		}
		if (position < 0) {
			throw new IllegalArgumentException("No drawer row " + label);
		}
		return position;
	}

	/** Opens the drawer and taps the row with this label, as a finger would. */
	static void tap(Ami2dPlotActivity activity, String label) {
		ListView list = (ListView) activity.findViewById(R.id.drawerList);
		int position = position(list, label);
		((DrawerLayout) activity.findViewById(R.id.drawerLayout)).openDrawer(Gravity.START);
		list.setSelection(position);
		idle(activity);
		list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
		idle(activity);
	}

	/**
	 * Runs what is due on the main thread for a second, then draws the screen as a display would,
	 * which ends the drawer's slide, and returns the drawing.
	 */
	static Bitmap idle(Activity activity) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		View screen = activity.getWindow().getDecorView();
		screen.jumpDrawablesToCurrentState();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		shadowOf(Looper.getMainLooper()).idle();
		return bitmap;
	}
}
