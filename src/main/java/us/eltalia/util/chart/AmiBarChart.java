/*
 * Configures a renderer for a bar chart with one bar slot per channel numbered 1 to chNum, a y
 * range of ±range and a single series renderer in the given colour.
 */
package us.eltalia.util.chart;

import android.graphics.Paint.Align;

import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class AmiBarChart extends XYMultipleSeriesRenderer {
	private static final long serialVersionUID = 1082058510238383972L;
	private static final String TAG = AmiBarChart.class.getSimpleName();
	public AmiBarChart(int chNum, String title, String x_title, String y_title, int range,int color,
			int text_color, int bg_color, int margin_color, int grid_color,
			int dpx) {
		super();
		setChartTitleTextSize(dpx / 40);
		setAxisTitleTextSize(dpx / 50);
		setLabelsTextSize(dpx / 50);
		// Zero automatic x labels, so only the channel text labels added below are drawn.
		setXLabels(0);
		setYLabels(dpx / 50);
		setMargins(new int[] { dpx / 40, dpx / 12, dpx / 40, dpx / 100 });
		
		setXAxisMin(0.5);
		// Spanning 0.5 to chNum+0.5 centres each integer channel in its own slot; e.g. chNum 16
		// gives 0.5 to 16.5.
		setXAxisMax(chNum + 0.5);
		setYAxisMin(-range);
		setYAxisMax(range);
		setChartTitle(title);
		setXTitle(x_title);
		setYTitle(y_title);
		setShowGridX(true);
		setShowLegend(false);
		setBarSpacing(0.1);
		
		setApplyBackgroundColor(true);
		setAxesColor(text_color);
		setLabelsColor(text_color);
		setXLabelsColor(text_color);
		setYLabelsColor(0, text_color);
		setBackgroundColor(bg_color);
		setMarginsColor(margin_color);
		setGridColor(grid_color);

		setXLabelsAlign(Align.CENTER);
		setYLabelsAlign(Align.RIGHT);
		for(int ch = 1; ch <= chNum; ch++)
			addXTextLabel(ch, ""+String.valueOf(ch));

		setZoomButtonsVisible(false);
		// Only the y axis zooms and pans.
		setZoomEnabled(false, true);
		setPanEnabled(false, true);
		// 移動と拡大の設定
		setPanLimits(new double[] { -1, 17, -20 * range, 20 * range });
		setZoomLimits(new double[] { -1, 17, -20 * range, 20 * range });

		XYSeriesRenderer r = new XYSeriesRenderer();
		r.setColor(color);
		r.setFillPoints(true);
		r.setChartValuesTextAlign(Align.RIGHT);
		r.setChartValuesTextSize(18);
		r.setDisplayChartValues(true);
		
		// The renderer applies to the first series of the dataset it is drawn with.
		addSeriesRenderer(r);

	}

}
