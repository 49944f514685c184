/*
 * Stand-in for AChartEngine, which no registry here serves: only what this project calls.
 * It draws a scatter chart; touch zoom and pan are not rebuilt.
 */
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.view.View;

import java.text.DecimalFormat;

import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class GraphicalView extends View {
	private final XYMultipleSeriesDataset dataset;
	private final XYMultipleSeriesRenderer renderer;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final DecimalFormat format = new DecimalFormat("0.##");
	private float left, top, right, bottom;

	public GraphicalView(Context context, XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer) {
		super(context);
		this.dataset = dataset;
		this.renderer = renderer;
	}

	public XYMultipleSeriesDataset getDataset() {
		return dataset;
	}

	public XYMultipleSeriesRenderer getRenderer() {
		return renderer;
	}

	/** Draws the chart again from the dataset and renderer as they are now. */
	public void repaint() {
		postInvalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		XYMultipleSeriesRenderer r = renderer;
		int[] m = r.getMargins();
		left = m[1];
		top = m[0];
		right = getWidth() - m[3];
		bottom = getHeight() - m[2];
		// With the renderer's default bounds of 0 to 0, this stub draws nothing. AChartEngine
		// instead works out any unset axis bound from the series data.
		if (r.getXAxisMax() <= r.getXAxisMin() || r.getYAxisMax() <= r.getYAxisMin() || right <= left || bottom <= top) {
			return;
		}
		paint.setStyle(Paint.Style.FILL);
		if (r.isApplyBackgroundColor()) {
			canvas.drawColor(r.getMarginsColor());
			paint.setColor(r.getBackgroundColor());
			canvas.drawRect(left, top, right, bottom, paint);
		}

		// Labels and grid lines: numeric ones, then the text labels
		paint.setTextSize(r.getLabelsTextSize());
		double step = step(r.getXAxisMin(), r.getXAxisMax(), r.getXLabels());
		for (int i = (int) Math.ceil(r.getXAxisMin() / step); step > 0 && i * step <= r.getXAxisMax(); i++) {
			xLabel(canvas, i * step, format.format(i * step), r.isShowGridX());
		}
		for (Double x : r.getXTextLabelLocations()) {
			xLabel(canvas, x, r.getXTextLabel(x), r.isShowCustomTextGrid());
		}
		step = step(r.getYAxisMin(), r.getYAxisMax(), r.getYLabels());
		for (int i = (int) Math.ceil(r.getYAxisMin() / step); step > 0 && i * step <= r.getYAxisMax(); i++) {
			yLabel(canvas, i * step, format.format(i * step), r.isShowGridY());
		}
		for (Double y : r.getYTextLabelLocations()) {
			yLabel(canvas, y, r.getYTextLabel(y), r.isShowCustomTextGrid());
		}

		// Axes and titles
		paint.setColor(r.getAxesColor());
		canvas.drawLine(left, bottom, right, bottom, paint);
		canvas.drawLine(left, top, left, bottom, paint);
		paint.setColor(r.getLabelsColor());
		paint.setTextAlign(Align.CENTER);
		paint.setTextSize(r.getChartTitleTextSize());
		canvas.drawText(r.getChartTitle(), (left + right) / 2, top - r.getChartTitleTextSize() / 4, paint);
		paint.setTextSize(r.getAxisTitleTextSize());
		canvas.drawText(r.getXTitle(), (left + right) / 2, getHeight() - r.getAxisTitleTextSize() / 4, paint);
		canvas.save();
		canvas.rotate(-90, r.getAxisTitleTextSize(), (top + bottom) / 2);
		canvas.drawText(r.getYTitle(), r.getAxisTitleTextSize(), (top + bottom) / 2, paint);
		// No legend is drawn here, whereas AChartEngine draws one when the renderer's legend flag
		// is on, as it is by default.
		canvas.restore();

		// Each series' points in its renderer's colour and style
		for (int s = 0; s < dataset.getSeriesCount() && s < r.getSeriesRendererCount(); s++) {
			XYSeries series = dataset.getSeriesAt(s);
			XYSeriesRenderer sr = r.getSeriesRendererAt(s);
			for (int i = 0; i < series.getItemCount(); i++) {
				double x = series.getX(i), y = series.getY(i);
				if (x < r.getXAxisMin() || x > r.getXAxisMax() || y < r.getYAxisMin() || y > r.getYAxisMax()) {
					continue;
				}
				paint.setColor(sr.getColor());
				if (sr.getPointStyle() == PointStyle.CIRCLE) {
					paint.setStyle(sr.isFillPoints() ? Paint.Style.FILL : Paint.Style.STROKE);
					canvas.drawCircle(toX(x), toY(y), r.getPointSize(), paint);
				} else {
					paint.setStyle(Paint.Style.FILL);
					// A POINT-style point is drawn here as a filled circle of radius 1.5, so it
					// shows up in drawCircle calls; AChartEngine draws it as a single point.
					canvas.drawCircle(toX(x), toY(y), 1.5f, paint);
				}
				if (sr.isDisplayChartValues()) {
					paint.setStyle(Paint.Style.FILL);
					paint.setTextSize(sr.getChartValuesTextSize());
					paint.setTextAlign(sr.getChartValuesTextAlign());
					canvas.drawText(format.format(y), toX(x), toY(y) - r.getPointSize() - 2, paint);
				}
			}
		}
	}

	/** A step of 1, 2 or 5 times a power of ten that gives about count labels; 0 for none. */
	private static double step(double min, double max, int count) {
		if (count <= 0) {
			return 0;
		}
		double span = (max - min) / count;
		double step = Math.pow(10, Math.floor(Math.log10(span)));
		return span >= 5 * step ? 5 * step : span >= 2 * step ? 2 * step : step;
	}

	private void xLabel(Canvas canvas, double x, String text, boolean grid) {
		if (x < renderer.getXAxisMin() || x > renderer.getXAxisMax()) {
			return;
		}
		if (grid) {
			paint.setColor(renderer.getGridColor());
			canvas.drawLine(toX(x), top, toX(x), bottom, paint);
		}
		paint.setColor(renderer.getXLabelsColor());
		paint.setTextAlign(renderer.getXLabelsAlign());
		canvas.drawText(text, toX(x), bottom + renderer.getLabelsTextSize(), paint);
	}

	private void yLabel(Canvas canvas, double y, String text, boolean grid) {
		if (y < renderer.getYAxisMin() || y > renderer.getYAxisMax()) {
			return;
		}
		if (grid) {
			paint.setColor(renderer.getGridColor());
			canvas.drawLine(left, toY(y), right, toY(y), paint);
		}
		paint.setColor(renderer.getYLabelsColor(0));
		paint.setTextAlign(renderer.getYLabelsAlign());
		canvas.drawText(text, left - 4, toY(y) + renderer.getLabelsTextSize() / 3, paint);
	}

	private float toX(double x) {
		return (float) (left + (x - renderer.getXAxisMin()) * (right - left) / (renderer.getXAxisMax() - renderer.getXAxisMin()));
	}

	private float toY(double y) {
		return (float) (bottom - (y - renderer.getYAxisMin()) * (bottom - top) / (renderer.getYAxisMax() - renderer.getYAxisMin()));
	}
}
