/*
 * Stand-in for AChartEngine, which no registry here serves: only what this project calls.
 */
package org.achartengine.renderer;

import android.graphics.Paint.Align;

import java.io.Serializable;

import org.achartengine.chart.PointStyle;

/** How one series is drawn. It keeps what it is set to. */
public class XYSeriesRenderer implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * The color starts at 0 in this stub, unlike AChartEngine, where a series renderer whose color
	 * is never set draws in blue.
	 */
	private int color;
	private PointStyle pointStyle = PointStyle.POINT;
	private boolean fillPoints;
	private boolean fillBelowLine;
	private int fillBelowLineColor;
	private boolean displayChartValues;
	private float chartValuesTextSize = 10;
	private Align chartValuesTextAlign = Align.CENTER;

	public int getColor() { return color; }
	public void setColor(int color) { this.color = color; }
	public PointStyle getPointStyle() { return pointStyle; }
	public void setPointStyle(PointStyle style) { this.pointStyle = style; }
	public boolean isFillPoints() { return fillPoints; }
	public void setFillPoints(boolean fill) { this.fillPoints = fill; }
	public boolean isFillBelowLine() { return fillBelowLine; }
	public void setFillBelowLine(boolean fill) { this.fillBelowLine = fill; }
	public int getFillBelowLineColor() { return fillBelowLineColor; }
	public void setFillBelowLineColor(int color) { this.fillBelowLineColor = color; }
	public boolean isDisplayChartValues() { return displayChartValues; }
	public void setDisplayChartValues(boolean display) { this.displayChartValues = display; }
	public float getChartValuesTextSize() { return chartValuesTextSize; }
	public void setChartValuesTextSize(float size) { this.chartValuesTextSize = size; }
	public Align getChartValuesTextAlign() { return chartValuesTextAlign; }
	public void setChartValuesTextAlign(Align align) { this.chartValuesTextAlign = align; }
}
