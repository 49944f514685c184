/*
 * Plots live magnetometer readings as points on a square 2D scatter chart and also shows them as
 * text in a value table. onCreate builds the navigation drawer, the chart renderer and a dataset
 * of three series: index 0 is the ideal circle, 1 holds calibrated readings and 2 holds
 * uncalibrated readings. It then registers one listener for both magnetometer types, which onPause
 * unregisters and onResume registers again. Drawer clicks in onItemClick change shared state
 * (mRunning, the two checkbox flags and mAxis) that the listener reads to decide whether a reading
 * is shown and which two components drawData adds. A seek bar dialog redraws the ideal circle at a
 * new radius.
 */
package us.eltalia.twodplot;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.app.ActionBarDrawerToggle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.PointStyle;

import us.eltalia.util.chart.Ami2dChart;
import us.eltalia.util.chart.AmiDataset;
import us.eltalia.util.drawer.AmiCustomAdapter;
import us.eltalia.util.drawer.AmiDrawerItem;

/**
 * 磁気センサー値の2D表示アプリ
 *
 */
public class Ami2dPlotActivity extends ActionBarActivity implements AdapterView.OnItemClickListener{

	/**
	 * Series order follows the titles passed in onCreate: 0 is "Ideal", 1 is "Calib" and 2 is
	 * "Raw", and every getSeriesAt call in this class relies on that order.
	 */
	private AmiDataset mDataset2d;
    private Ami2dChart mRenderer2d;
    /**
     * Stays null until onCreate adds the scatter view, which is what repaintChart checks before
     * repainting.
     */
    private GraphicalView mGraphicalView2d;
    private SensorManager mSensorManager;
	private Sensor mSensorMagnetometer;
	private Sensor mSensorMagnetometerUnCalibrated;
	private SensorEventListener mSensorListener;
	/**
	 * Changed only by the Start/Stop drawer item; it gates plotting in the listener and decides
	 * whether a drawer action also closes the drawer.
	 */
	private Boolean mRunning = false;
	/**
	 * Starts true to match the "Calibrated" checkbox, which buildDrawer creates checked.
	 */
	private boolean mIsCheckedSensor;
	/**
	 * Starts false to match the "Uncalibrated" checkbox, which buildDrawer creates unchecked.
	 */
	private boolean mIsCheckedSensorUnCalibrated;
	/**
	 * Ideal circle radius in uT, also the seek bar's starting progress, so it stays within the
	 * bar's 0 to 100 range.
	 */
	private int mIdealRadius = 30;
	/**
	 * Holds one of the MENU_ID_PLANE values and picks which two of the three sensor components
	 * drawData plots; 0 means the XY plane.
	 */
	private int mAxis = 0;
	
	// SeekBar
	private SeekBar seek1;
	
	// Constants
	private final int MENU_ID_PLANE_XY = 0;
	/**
	 * These IDs are final fields with literal initializers, which makes them constants that the
	 * switches in drawData and setTableBackgroudColor can use as case labels.
	 */
	private final int MENU_ID_PLANE_XZ = 1;
	private final int MENU_ID_PLANE_YZ = 2;
	
	// Drawer members
	protected List<AmiDrawerItem> drawerItemList;
	/**
	 * Builds each drawer row from drawerItemList, and onItemClick asks it for row views and
	 * checked state.
	 */
	protected AmiCustomAdapter myAdapter;
	protected DrawerLayout drawerLayout;
	/**
	 * Kept as a field because onPostCreate and onOptionsItemSelected both forward to it.
	 */
	protected ActionBarDrawerToggle drawerListener;
	
	/**
	 * The drawer's list, whose click positions index directly into drawerItemList.
	 */
	protected ListView listView;
	
	/**
	 * アプリのバージョン取得
	 * @param	context	コンテキスト
	 * @return	バージョン
	 */
	public static String getVersionName(Context context) {
		
		PackageManager pm = context.getPackageManager();
		// If the package lookup throws, the catch only prints the stack trace and this initial
		// value is what gets returned.
		String versionName = "";
		try {
			PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
			versionName = packageInfo.versionName;
		} catch(PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return versionName;
	}

	@Override
	protected void onCreate(Bundle icicle) {
		
		super.onCreate(icicle);

		setContentView(R.layout.xy_chart);
    
		// Reads the display size so the chart container can be made a square whose side is the
		// screen width; for example, a 1080-pixel-wide display gives a 1080 by 1080 container.
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display disp = wm.getDefaultDisplay();
		Point p = new Point();
		disp.getSize(p);
		
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(p.x, p.x);
		findViewById(R.id.chart).setLayoutParams(params);

		// Show Drawer
		buildDrawer();
		
		// Highlights the table for the XY plane, matching mAxis starting at 0 and the XY radio
		// item being created checked.
		setTableBackgroudColor(MENU_ID_PLANE_XY);
		
		/* マクネットセンサー値描画準備 */
		
		// 2Dグラフの初期化
		mRenderer2d = new Ami2dChart(
				"XY Chart",
				"X[uT]",
				"Y[uT]",
				1200,
				82,
				false,
				getResources().getColor( R.color.text_color ),
				getResources().getColor( R.color.back_ground ),
				getResources().getColor( R.color.margin ),
				getResources().getColor( R.color.grid ),
				p.x
				);
		
		// 2Dグラフの初期化
		mDataset2d = new AmiDataset(
				mRenderer2d,
				new String[]{ "Ideal", "Calib", "Raw" },									// 各系列のタイトル
				new int[]{ getResources().getColor( R.color.ideal_color ),
						   getResources().getColor( R.color.calib_color ),
						   getResources().getColor( R.color.uncalib_color ) },				// 各系列の色
				new PointStyle[]{ PointStyle.POINT, PointStyle.CIRCLE, PointStyle.CIRCLE },	// 各系列のポイントのスタイル
				new boolean[3],																// 各系列の点の表示のON/OFF
				new int[]{ getResources().getColor( R.color.ideal_color ),
						   getResources().getColor( R.color.calib_color ),
						   getResources().getColor( R.color.uncalib_color ) },				// 各系列の線の色
				new boolean[3]																// 各系列の線の表示のON/OFF
				);
    	// The scatter view is added after both renderer and dataset exist, because ChartFactory
    	// needs both, and it fills the square container sized above.
    	LinearLayout layout = (LinearLayout) findViewById( R.id.chart );
		mGraphicalView2d = ChartFactory.getScatterChartView(this, mDataset2d, mRenderer2d);
		layout.addView(mGraphicalView2d, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
		
		// 正円を追加
		mRenderer2d.redrawIdealCircle(mDataset2d.getSeriesAt(0), mIdealRadius);
		
		// Set here again so the flags match the checkbox states the drawer was just built with.
		mIsCheckedSensor = true;
		mIsCheckedSensorUnCalibrated = false;
		
		/* Register magnetometer sensors */
		mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		// One listener serves both sensor types and tells them apart by event.sensor.getType(), so
		// onPause can unregister everything with one call.
		mSensorListener = new SensorEventListener() {
			
			@Override
			public void onSensorChanged(SensorEvent event) {
				// Formats with one decimal place; for example, a reading of 23.456 is shown as
				// "23.5".
				DecimalFormat f = new DecimalFormat( "####0.0" );
				// The listener stays registered while the activity is in front, so readings that
				// arrive while stopped are simply dropped here.
				if ( mRunning ) {
					// Only the calibrated branch updates the accuracy cell, so that cell always
					// reflects the calibrated sensor.
					if ( event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD ) {
						String str[] = { "", "", "" };
						if ( mIsCheckedSensor ) {
							str[0] = f.format(event.values[0]);
							str[1] = f.format(event.values[1]);
							str[2] = f.format(event.values[2]);
							TextView tv = (TextView)findViewById( R.id.tvAccuracyValue );
							tv.setText( String.valueOf(event.accuracy));
							TextView tv1 = (TextView)findViewById( R.id.calibX );
							tv1.setText( str[0] );
							TextView tv2 = (TextView)findViewById( R.id.calibY );
							tv2.setText( str[1] );
							TextView tv3 = (TextView)findViewById( R.id.calibZ );
							tv3.setText( str[2] );
							
							// Series 1 is the calibrated series; drawData maps the three values
							// onto the current plane.
							drawData( 1, event.values );
						}
					} else if ( event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD_UNCALIBRATED ) {
						// Android gives uncalibrated events extra bias values after the three
						// field components, but only values[0] to values[2] are shown and plotted.
						String str[] = { "", "", "" };
						if ( mIsCheckedSensorUnCalibrated ) {
							str[0] = f.format(event.values[0]);
							str[1] = f.format(event.values[1]);
							str[2] = f.format(event.values[2]);
							TextView tv = (TextView)findViewById( R.id.uncalibX );
							tv.setText( str[0] );
							TextView tv1 = (TextView)findViewById( R.id.uncalibY );
							tv1.setText( str[1] );
							TextView tv2 = (TextView)findViewById( R.id.uncalibZ );
							tv2.setText( str[2] );
							
							// Series 2 is the uncalibrated series.
							drawData( 2, event.values );
						}
					}
					// Repaints on every event while running, even when the event's type is
					// switched off and no point was added.
					repaintChart();
				}
			} // end of onSensorChanged

			@Override
			public void onAccuracyChanged(Sensor sensor, int accuracy) {
				if ( mRunning ) {
					
				}
			}
		};
		// センサーが一つでも登録されているか確認.
		if (mSensorManager.getSensorList(Sensor.TYPE_ALL).size() > 0) {
			// Both fields stay null when the sensor list is empty; the Sensor info dialog reports
			// "Sensor:none" when the calibrated one is null.
			mSensorMagnetometer = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
			mSensorMagnetometerUnCalibrated = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD_UNCALIBRATED);
			// SENSOR_DELAY_UI asks for a rate suitable for UI updates, so points arrive at a
			// moderate pace.
			mSensorManager.registerListener(mSensorListener, mSensorMagnetometer, SensorManager.SENSOR_DELAY_UI);
			mSensorManager.registerListener(mSensorListener, mSensorMagnetometerUnCalibrated, SensorManager.SENSOR_DELAY_UI);
		}
		
		// ソフトキーボードを隠す
	    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}
	
	@Override
	protected void onResume() {
	    super.onResume();
	    if ( mSensorManager == null ) {
			// Fetches the sensor manager again only if it was never set.
			mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);			
		}
	    // Registers again what onPause unregistered. A sensor that is already registered is left as is.
	    mSensorManager.registerListener(mSensorListener, mSensorMagnetometer, SensorManager.SENSOR_DELAY_UI);
	    mSensorManager.registerListener(mSensorListener, mSensorMagnetometerUnCalibrated, SensorManager.SENSOR_DELAY_UI);
	}
	
	@Override
	protected void onPause() {
	    super.onPause();
	    // Removes the listener from both sensors at once; mRunning is not touched, so plotting
	    // carries on after onResume if it was running.
	    mSensorManager.unregisterListener(mSensorListener);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Syncing after onPostCreate makes the drawer indicator match the drawer's restored open
		// or closed state.
		drawerListener.syncState();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item){
		// Gives the drawer toggle the first chance at the home button click so it can open or
		// close the drawer.
		if ( drawerListener.onOptionsItemSelected(item) ) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Label of the clicked row, used below to tell buttons apart and passed to the adapter for
		// the Start/Stop row.
		TextView tv = (TextView) myAdapter.getViewByPosition(position, R.id.textView1, listView);
		// We need different behaviour depending upon the item type
		switch ( this.drawerItemList.get(position).getRowType() ) {
		
		// Button
		case AmiDrawerItem.DRAWER_TYPE_TEXT_AND_IMAGE:
			// Buttons are identified by their label text, so these strings must match the ones
			// given in buildDrawer.
			if ( tv.getText() == "Clear" ) {
				// Only the reading series are cleared; the ideal circle in series 0 is kept.
				mDataset2d.getSeriesAt(1).clear();			// Calibrated series
				mDataset2d.getSeriesAt(2).clear();			// Uncalibrated series
				// 値表示
				TextView tv2;
				tv2 = (TextView)findViewById( R.id.tvAccuracyValue );
				tv2.setText( "" );
				tv2 = (TextView)findViewById( R.id.calibX );
				tv2.setText( "" );
				tv2 = (TextView)findViewById( R.id.calibY );
				tv2.setText( "" );
				tv2 = (TextView)findViewById( R.id.calibZ );
				tv2.setText( "" );
				tv2 = (TextView)findViewById( R.id.uncalibX );
				tv2.setText( "" );
				tv2 = (TextView)findViewById( R.id.uncalibY );
				tv2.setText( "" );
				tv2 = (TextView)findViewById( R.id.uncalibZ );
				tv2.setText( "" );
				// 描画中だったら
				if ( mRunning )
					drawerLayout.closeDrawers();
			} else if ( tv.getText() == "Default Scale" ) {
				// Restores the axis range to the same 82 that onCreate passed to the Ami2dChart
				// constructor.
				mRenderer2d.setAxisRange( 82 );
				// 描画中だったら
				if ( mRunning )
					drawerLayout.closeDrawers();
			} else if ( tv.getText() == "Sensor" ) {
				// Describes only the calibrated magnetometer; the uncalibrated sensor is not shown
				// here.
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Magnetometer Sensor Information");
                builder.setIcon(android.R.drawable.ic_dialog_info);
                builder.setMessage(mSensorMagnetometer == null ? "Sensor:none\n" : "Sensor:" + mSensorMagnetometer.getName() +
                		"\nVender:" + mSensorMagnetometer.getVendor() +
                		"\nMax Range:" + mSensorMagnetometer.getMaximumRange() +
                		"\nResolution:" + mSensorMagnetometer.getResolution() +
                		"\nPower:" + mSensorMagnetometer.getPower() + "\n");
                AlertDialog alert = builder.create();
                alert.show();
			} else if ( tv.getText() == "Set Reference Radius" ) {
				displaySeakBar();
			} else if ( tv.getText() == "This App" ) {
				// The version string is placed inside the HTML message, which is empty when
				// getVersionName's lookup failed.
				String version_name = getVersionName(this);
				TextView msgTxt = (TextView)new AlertDialog.Builder(this)
						.setTitle("AMI 2D Magnetometer")
						.setIcon(R.drawable.ic_launcher)
						.setMessage(Html.fromHtml( "<p>AMI 2D Plotting Application For Built-In Magnetometer (ver:"+ version_name + ")<br>" +
								"<a href=\"http://vendor.example/e-home\">Example Sensor Corporation</a></p>" +
								"<p>This software includes the following works that are distributed in the Apache License 2.0.<br> - Achartengine 1.2.0</p>"))
						.show().findViewById(android.R.id.message);
				// The message view is taken from the dialog after show(), and setting
				// LinkMovementMethod makes the link in the HTML clickable.
				msgTxt.setMovementMethod( LinkMovementMethod.getInstance() );
			}
			break;
			// Checkbox
		case AmiDrawerItem.DRAWER_TYPE_CHECKBOX:
			// The adapter toggles the checkbox before isChecked() is read, so the checks below see
			// the new state.
			CheckBox cb = (CheckBox) view.findViewById(R.id.checkBox1);
			myAdapter.setCheckBoxToggled(position, cb);
			if ( cb.getText() == "Calibrated" ) {
				// Turning a type off clears its series and its table cells; turning it on only
				// lets new readings be plotted from now on.
				mIsCheckedSensor = cb.isChecked();
				if ( !cb.isChecked() ) {
					mDataset2d.getSeriesAt(1).clear();
					TextView tv2;
					tv2 = (TextView)findViewById( R.id.tvAccuracyValue );
					tv2.setText( "" );
					tv2 = (TextView)findViewById( R.id.calibX );
					tv2.setText( "" );
					tv2 = (TextView)findViewById( R.id.calibY );
					tv2.setText( "" );
					tv2 = (TextView)findViewById( R.id.calibZ );
					tv2.setText( "" );
				}
			} else if ( cb.getText() == "Uncalibrated" ) {
				// Same handling as the calibrated case, but for series 2 and the uncalibrated
				// cells.
				mIsCheckedSensorUnCalibrated = cb.isChecked();
				if ( !cb.isChecked() ) {
					mDataset2d.getSeriesAt(2).clear();
					TextView tv2;
					tv2 = (TextView)findViewById( R.id.uncalibX );
					tv2.setText( "" );
					tv2 = (TextView)findViewById( R.id.uncalibY );
					tv2.setText( "" );
					tv2 = (TextView)findViewById( R.id.uncalibZ );
					tv2.setText( "" );
				}
			}
			// 描画中だったら
			if ( mRunning )
				drawerLayout.closeDrawers();
			break;
		// Start Stop
		case AmiDrawerItem.DRAWER_TYPE_START_STOP:
			ImageView iv = (ImageView) myAdapter.getViewByPosition(position, R.id.imageView1, listView);
			// The listener reads this flag on every event, so the change takes effect with the
			// next reading.
			mRunning = !mRunning;
			// Updates the row's label and image to show the new running state.
			myAdapter.setStartStopTextImage(position, mRunning, tv, iv);
			// 描画開始だったら
			if ( mRunning )
				drawerLayout.closeDrawers();
			break;
		// Radio Button
		case AmiDrawerItem.DRAWER_TYPE_RADIOBUTTON:
			// The list size is passed so the adapter can go through all rows when setting this
			// radio button.
			myAdapter.setRadioButton(position, R.id.radioButton1, listView, drawerItemList.size(), (RadioButton)view.findViewById(R.id.radioButton1));
			if ( myAdapter.getText(position) == "XY" ) {
				// Points already plotted belong to the old plane, so both reading series are
				// cleared while setAxisTitle switches mAxis for new points.
				setAxisTitle(MENU_ID_PLANE_XY, "XY Chart", "X[uT]", "Y[uT]");
				mDataset2d.getSeriesAt(1).clear();
				mDataset2d.getSeriesAt(2).clear();
				setTableBackgroudColor(MENU_ID_PLANE_XY);
			} else if ( myAdapter.getText(position) == "XZ" ) {
				setAxisTitle(MENU_ID_PLANE_XZ, "XZ Chart", "X[uT]", "Z[uT]");
				mDataset2d.getSeriesAt(1).clear();
				mDataset2d.getSeriesAt(2).clear();
				setTableBackgroudColor(MENU_ID_PLANE_XZ);
			} else if ( myAdapter.getText(position) == "YZ" ) {
				setAxisTitle(MENU_ID_PLANE_YZ, "YZ Chart", "Y[uT]", "Z[uT]");
				mDataset2d.getSeriesAt(1).clear();
				mDataset2d.getSeriesAt(2).clear();
				setTableBackgroudColor(MENU_ID_PLANE_YZ);
			}
			// 描画中だったら
			if ( mRunning )
				drawerLayout.closeDrawers();
			break;
		}
		// Redraw Chart
		repaintChart();
		// Runs for every row type after the chart is repainted, marking the clicked row as checked
		// in the list.
		selectItem(position);
	} // end of onItemClick

	private void drawData( int DataNum, float[] values ) {
		// Count taken before the add, used below to find the oldest point once the series is over
		// its limit.
		int itemcount = mDataset2d.getSeriesAt(DataNum).getItemCount();
		
		try {
			// Picks two of the three components by plane; for example, values {10, -20, 30} give
			// (10, -20) for XY, (10, 30) for XZ and (-20, 30) for YZ.
			switch ( mAxis ) {
			case MENU_ID_PLANE_XY:
				mDataset2d.getSeriesAt(DataNum).add(values[0], values[1]);
				break;
			case MENU_ID_PLANE_XZ:
				mDataset2d.getSeriesAt(DataNum).add(values[0], values[2]);
				break;
			case MENU_ID_PLANE_YZ:
				mDataset2d.getSeriesAt(DataNum).add(values[1], values[2]);
				break;
			default:
				mDataset2d.getSeriesAt(DataNum).add(values[0], values[1]);
				break;
			}
		} catch (Exception e) {
		}
		
		// Keep at most 500 points in the series
    	if (mDataset2d.getSeriesAt(DataNum).getItemCount()>500) {
    		// Example: a series with 500 points gets a 501st, so itemcount is 500 and remove(0)
    		// drops the oldest point, bringing the count back to 500.
    		mDataset2d.getSeriesAt(DataNum).remove(itemcount-500);
    	}
	}
	
	/**
	 * Create Drawer and List View
	 */
	private void buildDrawer() {
		// The list order sets each row's position, and onItemClick uses that position to look up
		// the row type in this same list.
		this.drawerItemList = new ArrayList<AmiDrawerItem>();
		
		// Add drawer items
		// Ami
		this.drawerItemList.add( new AmiDrawerItem( AmiDrawerItem.DRAWER_TYPE_TYTLE, R.drawable.ami_e_blue ) );
		// Sensor
		this.drawerItemList.add( new AmiDrawerItem( AmiDrawerItem.DRAWER_TYPE_HEADER, "Sensor" ) );
		// Created in the stopped state, matching mRunning starting as false.
		this.drawerItemList.add( new AmiDrawerItem( AmiDrawerItem.DRAWER_TYPE_START_STOP, "Start", false ) );
        // Data Type
		this.drawerItemList.add( new AmiDrawerItem( AmiDrawerItem.DRAWER_TYPE_HEADER, "Data Type" ) );
		// The checked flags here match the starting values of mIsCheckedSensor and
		// mIsCheckedSensorUnCalibrated.
		this.drawerItemList.add( new AmiDrawerItem( AmiDrawerItem.DRAWER_TYPE_CHECKBOX, "Calibrated", true ) );
		this.drawerItemList.add( new AmiDrawerItem( AmiDrawerItem.DRAWER_TYPE_CHECKBOX, "Uncalibrated", false ) );
		// Chart Type
		this.drawerItemList.add( new AmiDrawerItem( AmiDrawerItem.DRAWER_TYPE_HEADER, "Chart Type" ) );
		// XY starts checked to match mAxis 0, and the same trailing 1 is given to all three radio
		// items.
		this.drawerItemList.add( new AmiDrawerItem( AmiDrawerItem.DRAWER_TYPE_RADIOBUTTON, "XY", true, 1 ) );
		this.drawerItemList.add( new AmiDrawerItem( AmiDrawerItem.DRAWER_TYPE_RADIOBUTTON, "XZ", false, 1 ) );
		this.drawerItemList.add( new AmiDrawerItem( AmiDrawerItem.DRAWER_TYPE_RADIOBUTTON, "YZ", false, 1 ) );
		// Option
		this.drawerItemList.add( new AmiDrawerItem( AmiDrawerItem.DRAWER_TYPE_HEADER, "Option" ) );
		// These labels are the strings onItemClick compares against; the "Sensor" header shares a
		// label with a button, but header rows do not reach the button case.
		this.drawerItemList.add( new AmiDrawerItem( AmiDrawerItem.DRAWER_TYPE_TEXT_AND_IMAGE, "Clear", R.drawable.ic_action_cancel ) );
		this.drawerItemList.add( new AmiDrawerItem( AmiDrawerItem.DRAWER_TYPE_TEXT_AND_IMAGE, "Default Scale", R.drawable.ic_action_undo ) );
		this.drawerItemList.add( new AmiDrawerItem( AmiDrawerItem.DRAWER_TYPE_TEXT_AND_IMAGE, "Set Reference Radius", R.drawable.ic_action_settings ) );
		// Information
		this.drawerItemList.add( new AmiDrawerItem( AmiDrawerItem.DRAWER_TYPE_HEADER, "About" ) );
		this.drawerItemList.add( new AmiDrawerItem( AmiDrawerItem.DRAWER_TYPE_TEXT_AND_IMAGE, "Sensor", R.drawable.ic_action_about ) );
		this.drawerItemList.add( new AmiDrawerItem( AmiDrawerItem.DRAWER_TYPE_TEXT_AND_IMAGE, "This App", R.drawable.ic_action_about ) );
		
		// Add all this items to our custom adapter
		this.myAdapter = new AmiCustomAdapter(this, drawerItemList);
		
		// Populate the ListView with the custom adapter
		this.listView = (ListView)findViewById(R.id.drawerList);
		// Attaching the adapter and this activity as click listener is what sends drawer taps to
		// onItemClick.
		this.listView.setAdapter(myAdapter);
		this.listView.setOnItemClickListener(this);
		
		// Create the drawer listener which will be used to open and close drawers
		this.drawerLayout = (DrawerLayout)findViewById(R.id.drawerLayout);
		// Open and close callbacks are empty; the toggle is only used to link the action bar home
		// button to the drawer.
		this.drawerListener = new ActionBarDrawerToggle(this, drawerLayout, R.string.drawer_open, R.string.drawer_close) {
			@Override
			public void onDrawerClosed(View view) {
				
			}
			
			@Override
			public void onDrawerOpened(View drawerView) {
				
			}
		};
		
		// Add listener to the layout
		this.drawerLayout.setDrawerListener(drawerListener);
		
		// Turn on the icon
		this.getSupportActionBar().setHomeButtonEnabled(true);
		// If you want an up arrow, add the following line too
		this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// Add custom icon
		this.getSupportActionBar().setIcon(R.drawable.ic_launcher);
	}
	
	/**
	 * Set chart title
	 * @param id		Title ID	0:XY Chart	1:XZ Chart	2:YZ Chart
	 * @param title		Chart Title
	 * @param X			X title
	 * @param Y			Y title
	 */
	private void setAxisTitle( int id, String title, String X, String Y ) {
		// From here on, drawData places new readings on the plane given by id; any id outside the
		// three constants falls back to the XY mapping in drawData.
		mAxis = id;
		mRenderer2d.setTitle( title, X, Y );
	}
	
	/**
	 * Select ONLY one item in list and for current navigation purposes
	 * @param position
	 */
	private void selectItem(int position) {
		// Marks the row as checked in the ListView after every drawer click.
		this.listView.setItemChecked(position, true);
	}
	
	/**
	 * Redraw chart
	 */
	private void repaintChart() {
		// Guards against being called before onCreate has created the chart view.
		if (mGraphicalView2d!=null) {
    		mGraphicalView2d.repaint();
    	}
	}
	
	/**
	 * Display SeekBar
	 */
	private void displaySeakBar() {
    	AlertDialog.Builder popDialog = new AlertDialog.Builder(this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The dialog layout is inflated fresh on every call, so each dialog gets its own label and
        // seek bar.
        View layout = inflater.inflate(R.layout.seekbar_dialog, (ViewGroup) findViewById(R.id.seek_dialog));
        // アイコンやタイトルを設定しておく
        popDialog.setIcon(R.drawable.ic_action_settings);
        popDialog.setTitle("Radious of ideal circle.");
        popDialog.setView(layout);

        // Final so the seek bar listener below can update the label text.
        final TextView item1 = (TextView) layout.findViewById(R.id.textView1);
        
        item1.setText("Radius=" + mIdealRadius + "[uT]");
        seek1 = (SeekBar) layout.findViewById(R.id.seekBar1);
        // Limits the radius to 0 to 100 uT.
        seek1.setMax(100);
        seek1.setProgress(mIdealRadius);
        seek1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// Redraws the circle live as the bar moves, but mIdealRadius is only changed when
				// OK is pressed.
				item1.setText("Radius=" + progress + "[uT]");
				mRenderer2d.redrawIdealCircle(mDataset2d.getSeriesAt(0), progress);
				repaintChart();
			}
        });
        // 表示処理
        popDialog.setPositiveButton("OK",
            new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                	// Saves the chosen radius so later dialogs start from it, then redraws the
                	// circle at that value.
                	mIdealRadius = seek1.getProgress();
    				mRenderer2d.redrawIdealCircle( mDataset2d.getSeriesAt(0), mIdealRadius );
    				dialog.dismiss();
					// 描画中だったら
					if ( mRunning )
						drawerLayout.closeDrawers();
    				repaintChart();
                }
        });
        popDialog.create();
        popDialog.show();
	}
	
	/**
	 * Set Backgroud color of table
	 */
	private void setTableBackgroudColor( int index ) {
		TextView hx = (TextView)findViewById( R.id.headerX );
		TextView hy = (TextView)findViewById( R.id.headerY );
		TextView hz = (TextView)findViewById( R.id.headerZ );
    	TextView cx = (TextView)findViewById( R.id.calibX );
    	TextView cy = (TextView)findViewById( R.id.calibY );
    	TextView cz = (TextView)findViewById( R.id.calibZ );
    	TextView ux = (TextView)findViewById( R.id.uncalibX );
    	TextView uy = (TextView)findViewById( R.id.uncalibY );
    	TextView uz = (TextView)findViewById( R.id.uncalibZ );
    	// All nine cells are first given the highlight colour, then the switch returns the column
    	// of the axis that is not plotted to the normal colours; for XY, only the Z column goes
    	// back to normal.
    	hx.setBackgroundColor( getResources().getColor( R.color.table_backgroud_selected ) );
    	cx.setBackgroundColor( getResources().getColor( R.color.table_backgroud_selected ) );
    	ux.setBackgroundColor( getResources().getColor( R.color.table_backgroud_selected ) );
    	hy.setBackgroundColor( getResources().getColor( R.color.table_backgroud_selected ) );
    	cy.setBackgroundColor( getResources().getColor( R.color.table_backgroud_selected ) );
    	uy.setBackgroundColor( getResources().getColor( R.color.table_backgroud_selected ) );
    	hz.setBackgroundColor( getResources().getColor( R.color.table_backgroud_selected ) );
    	cz.setBackgroundColor( getResources().getColor( R.color.table_backgroud_selected ) );
    	uz.setBackgroundColor( getResources().getColor( R.color.table_backgroud_selected ) );
		switch ( index ) {
		// XY
		case MENU_ID_PLANE_XY:
			hz.setBackgroundColor( getResources().getColor( R.color.table_background_header ) );
			cz.setBackgroundColor( getResources().getColor( R.color.table_background_value ) );
			uz.setBackgroundColor( getResources().getColor( R.color.table_background_value ) );
			break;
		// XZ
		case MENU_ID_PLANE_XZ:
			hy.setBackgroundColor( getResources().getColor( R.color.table_background_header ) );
			cy.setBackgroundColor( getResources().getColor( R.color.table_background_value ) );
			uy.setBackgroundColor( getResources().getColor( R.color.table_background_value ) );
			break;
		// YZ
		case MENU_ID_PLANE_YZ:
			hx.setBackgroundColor( getResources().getColor( R.color.table_background_header ) );
			cx.setBackgroundColor( getResources().getColor( R.color.table_background_value ) );
			ux.setBackgroundColor( getResources().getColor( R.color.table_background_value ) );
			break;
		}
	}
}
