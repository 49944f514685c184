/*
 * Configures a renderer for a log-scale frequency plot whose axis positions are 10·log10 of the
 * value, with x from 0 to 30 and y from 10 to 90. Automatic labels are switched off and the custom
 * text labels from setXLogGrid and setYLogGrid form the log grid instead.
 */
package us.eltalia.util.chart;

import android.graphics.Paint.Align;

import java.text.DecimalFormat;

import org.achartengine.renderer.XYMultipleSeriesRenderer;

public class AmiFreqChart extends XYMultipleSeriesRenderer {
	private static final long serialVersionUID = -1012647545758820546L;
	private static final String TAG = AmiFreqChart.class.getSimpleName();
	public AmiFreqChart(String title, String x_title, String y_title,boolean regend,
			int text_color, int bg_color, int margin_color, int grid_color,
			int dpx) {
		super();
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
		setXAxisMax(30);
		setYAxisMin(10);
		setYAxisMax(90);

		setAxesColor(text_color);
		setLabelsColor(text_color);
		setXLabelsColor(text_color);
		setYLabelsColor(0, text_color);
		setApplyBackgroundColor(true);
		setBackgroundColor(bg_color);
		setMarginsColor(margin_color);
		setGridColor(grid_color);

		setShowLegend(regend);
		
		setXLabelsAlign(Align.CENTER);
		setYLabelsAlign(Align.RIGHT);
		// Setting the label counts to zero overrides the dpx/50 values above, so only custom
		// labels appear.
		setXLabels(0);
		setYLabels(0);
		setShowCustomTextGrid(true);
		setXLogGrid(0,30);
		setYLogGrid(20, 70);
		
		setZoomButtonsVisible(false);

		setZoomEnabled(true, true);
		setPanEnabled(true, true);

		// 移動と拡大の設定
		setPanLimits(new double[] { 0, 30, 10, 90 });
		setZoomLimits(new double[] { 0, 30, 10, 90 });
	}

	/**
	 * For decade i from 0 to 3, ticks go at 10·log10(j)+10i for j 1 to 10, marking the value
	 * j·10^(i-1); e.g. i=1, j=2 lands at about 13.01 for value 2. When the span exceeds 15, as the
	 * constructor's 0 to 30 does, minor ticks get empty labels.
	 */
	public void setXLogGrid(double x_min, double x_max){
		int x_range = 3; 
		double range = (x_max - x_min);
		for(int i = 0; i <= x_range; i++){
			DecimalFormat form;
			if(Math.pow(10,i-1)<1)form = new DecimalFormat("0.0");
			else form = new DecimalFormat("0");
			for(int j = 1; j <= 10; j++){
				if(range > 15)
					addXTextLabel(10 * Math.log10(j) + i*10.0, "");
				else
					addXTextLabel(10 * Math.log10(j) + i*10.0, ""+ form.format(j*Math.pow(10, i-1)));
			}
			// Each decade start is labelled even when minor labels are blank; e.g. position 20
			// gets "10".
			addXTextLabel(i*10.0, ""+form.format(Math.pow(10, i-1)));

		}
	}
	/**
	 * Decade i from 0 to 9 maps to value 10^(i-5), so position 50 is 1; below 1 the format has
	 * |i-5| decimal places, e.g. i=3 uses "0.00" and labels position 30 as 0.01. Minor ticks use j
	 * 2 to 9.
	 */
	public void setYLogGrid(double y_min, double y_max){
		int y_range = 9;
		double range = (y_max - y_min);
		for(int i = 0; i <= y_range; i++){
			String zero = "";
			DecimalFormat form;
			if(Math.pow(10,i-5)<1){
				for(int z = 0; z < Math.abs(i-5); z++)zero += "0";
				form = new DecimalFormat("0."+zero);
			}
			else form = new DecimalFormat("0");
			for(int j = 2; j <= 9; j++){
				if(range > 15)
					addYTextLabel(10 * Math.log10(j) + i*10.0, "");
				else
					addYTextLabel(10 * Math.log10(j) + i*10.0, ""+ form.format(j*Math.pow(10, i-5)));
			}
			addYTextLabel(i*10.0, ""+form.format(Math.pow(10, i-5)));
		}
	}
	
}
