/*
 * Configures a renderer for a time-series plot with x from 0 to max_time, y from -range to range,
 * a grid and text sizes scaled from dpx.
 */
package us.eltalia.util.chart;

import android.graphics.Paint.Align;

import org.achartengine.renderer.XYMultipleSeriesRenderer;

public class AmiTimeChart extends XYMultipleSeriesRenderer {
	private static final long serialVersionUID = -614299384861076808L;
	private static final String TAG = AmiTimeChart.class.getSimpleName();
	public AmiTimeChart(String title, String x_title, String y_title, int range, boolean regend, double max_time,
			int text_color, int bg_color, int margin_color, int grid_color,
			int dpx) {
		super();

		// Integer division scales text; e.g. dpx 1000 gives title 25 and labels 20.
		setChartTitleTextSize(dpx / 40);
		setAxisTitleTextSize(dpx / 50);
		setLabelsTextSize(dpx / 50);
		setXLabels(dpx / 50);
		setYLabels(dpx / 50);
		setMargins(new int[] { dpx / 40, dpx / 12, dpx / 40, dpx / 40 });

		setPointSize(5f);

		setChartTitle(title);
		setXTitle(x_title);
		setYTitle(y_title);
		setXAxisMin(0);
		setXAxisMax(max_time);
		setYAxisMin(-range);
		setYAxisMax(range);

		setAxesColor(text_color);
		setLabelsColor(text_color);
		setXLabelsColor(text_color);
		setYLabelsColor(0, text_color);
		setApplyBackgroundColor(true);
		setBackgroundColor(bg_color);
		setMarginsColor(margin_color);
		setGridColor(grid_color);

		setShowLegend(regend);
		setShowGrid(true);
		
		setXLabelsAlign(Align.CENTER);
		setYLabelsAlign(Align.RIGHT);
		
		setZoomButtonsVisible(false);

		// Only the y axis zooms and pans.
		setZoomEnabled(false, true);
		setPanEnabled(false, true);

		// 移動と拡大の設定
		setPanLimits(new double[] { 0, max_time, -10*range, 10*range });
		setZoomLimits(new double[] { 0, max_time, -10*range, 10*range });
	}

}
