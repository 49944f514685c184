/*
 * Configures an AChartEngine multi-series renderer for a square 2D plot centred on the origin,
 * with text sizes and margins scaled from dpx and colours supplied by the caller. The constructor
 * sets titles, colours and grid, applies the symmetric axis range through setAxisRange, and limits
 * pan and zoom to ±max on both axes. redrawIdealCircle refills a series the caller owns with a
 * reference circle and two diagonals, and can be called again whenever norm changes.
 */
package us.eltalia.util.chart;

import android.graphics.Paint.Align;

import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

public class Ami2dChart extends XYMultipleSeriesRenderer {
	private static final long serialVersionUID = -791943409602995059L;
	private static final String TAG = Ami2dChart.class.getSimpleName();

	public void redrawIdealCircle(XYSeries ideal_circle, double norm){
		// 理想軸の描画
		int resolution = 2;
		ideal_circle.clear();
		// With resolution 2 this adds 181 points from 0 to 360 degrees inclusive, so the last
		// point repeats the first and the circle closes.
		for(int deg = 0; deg <= 360; deg += resolution){
			double rad = Math.PI * deg / 180.0;
			ideal_circle.add(norm * Math.cos(rad), norm * Math.sin(rad));
		}
		double rad = Math.PI / 4.0;
		// Adds points on y=x and y=-x at integer steps from -(int)norm to (int)norm, alternating
		// between the two lines; e.g. norm 2.7 gives steps -2 to 2.
		for(int deg = -(int)norm; deg < (int)norm+1; deg++){
			ideal_circle.add(deg * Math.cos(rad), deg * Math.sin(rad));
			ideal_circle.add(deg * Math.cos(rad), -deg * Math.sin(rad));
		}
	}

	public void setAxisRange(int range){
		// 現在のズーム率に合わせて目盛りを設定
		setXAxisMax(range);
		setXAxisMin(-range);
		setYAxisMax(range);
		setYAxisMin(-range);
	}
	public void setTitle(String title, String x_title, String y_title){
		setChartTitle(title);
		setXTitle(x_title);
		setYTitle(y_title);
	}
	public Ami2dChart(String title, String x_title, String y_title, int max, int range, boolean regend,
			int text_color, int bg_color, int margin_color, int grid_color, int dpx) {
		super();

		setChartTitleTextSize(dpx / 40);
		setAxisTitleTextSize(dpx / 50);
		setLabelsTextSize(dpx / 50);
		setXLabels(dpx / 50);
		setYLabels(dpx / 50);

		// Margins are top, left, bottom, right; e.g. dpx 1200 gives {30, 100, 30, 30}.
		setMargins(new int[] { dpx / 40, dpx / 12, dpx / 40, dpx / 40 });
		setXLabelsAlign(Align.CENTER);
		setYLabelsAlign(Align.RIGHT);

		setChartTitle(title);
		setXTitle(x_title);
		setYTitle(y_title);
		setPointSize(3f);
		setShowLegend(regend);
		setShowGrid(true);
		// 現在のズーム率に合わせて目盛りを設定
		setAxisRange(range);

		setApplyBackgroundColor(true);
		setAxesColor(text_color);
		setLabelsColor(text_color);
		setXLabelsColor(text_color);
		setYLabelsColor(0, text_color);
		setBackgroundColor(bg_color);
		setMarginsColor(margin_color);
		setGridColor(grid_color);

		setZoomRate(1.05f);
		setZoomButtonsVisible(false);
		setZoomEnabled(true, true);
		setPanEnabled(true, true);

		// 移動と拡大の設定
		setPanLimits(new double[] { -max, max, -max, max });
		setZoomLimits(new double[] { -max, max, -max, max });

	}

}
