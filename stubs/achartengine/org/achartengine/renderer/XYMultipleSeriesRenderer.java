/*
 * Stand-in for AChartEngine, which no registry here serves: only what this project calls.
 * Zoom and pan settings are kept, but touch zoom and pan are not rebuilt.
 */
package org.achartengine.renderer;

import android.graphics.Paint.Align;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/** How a whole chart is drawn, with one XYSeriesRenderer a series. It keeps what it is set to. */
public class XYMultipleSeriesRenderer implements Serializable {
	private static final long serialVersionUID = 1L;
	private String chartTitle = "", xTitle = "", yTitle = "";
	private float chartTitleTextSize = 15, axisTitleTextSize = 12, labelsTextSize = 10, pointSize = 3;
	private int xLabels = 5, yLabels = 5;
	private int[] margins = { 20, 30, 10, 20 };
	private Align xLabelsAlign = Align.CENTER, yLabelsAlign = Align.RIGHT;
	private boolean showLegend = true, showGridX, showGridY, showCustomTextGrid, applyBackgroundColor;
	/**
	 * All four bounds start at 0 here, while AChartEngine starts them unset and takes the range
	 * from the data.
	 */
	private double xAxisMin, xAxisMax, yAxisMin, yAxisMax;
	private int axesColor, labelsColor, xLabelsColor, yLabelsColor, backgroundColor, marginsColor, gridColor;
	private float zoomRate = 1.5f;
	private boolean zoomButtonsVisible, zoomXEnabled = true, zoomYEnabled = true, panXEnabled = true, panYEnabled = true;
	private double[] panLimits, zoomLimits;
	private double barSpacing;
	private final TreeMap<Double, String> xTextLabels = new TreeMap<Double, String>();
	private final TreeMap<Double, String> yTextLabels = new TreeMap<Double, String>();
	private final List<XYSeriesRenderer> seriesRenderers = new ArrayList<XYSeriesRenderer>();

	public String getChartTitle() { return chartTitle; }
	public void setChartTitle(String title) { this.chartTitle = title; }
	public String getXTitle() { return xTitle; }
	public void setXTitle(String title) { this.xTitle = title; }
	public String getYTitle() { return yTitle; }
	public void setYTitle(String title) { this.yTitle = title; }
	public float getChartTitleTextSize() { return chartTitleTextSize; }
	public void setChartTitleTextSize(float size) { this.chartTitleTextSize = size; }
	public float getAxisTitleTextSize() { return axisTitleTextSize; }
	public void setAxisTitleTextSize(float size) { this.axisTitleTextSize = size; }
	public float getLabelsTextSize() { return labelsTextSize; }
	public void setLabelsTextSize(float size) { this.labelsTextSize = size; }
	public float getPointSize() { return pointSize; }
	public void setPointSize(float size) { this.pointSize = size; }
	/** About how many numeric labels an axis gets; 0 gives none. */
	public int getXLabels() { return xLabels; }
	public void setXLabels(int count) { this.xLabels = count; }
	public int getYLabels() { return yLabels; }
	public void setYLabels(int count) { this.yLabels = count; }
	/** Top, left, bottom and right, in pixels. */
	public int[] getMargins() { return margins; }
	public void setMargins(int[] margins) { this.margins = margins; }
	public Align getXLabelsAlign() { return xLabelsAlign; }
	public void setXLabelsAlign(Align align) { this.xLabelsAlign = align; }
	public Align getYLabelsAlign() { return yLabelsAlign; }
	public void setYLabelsAlign(Align align) { this.yLabelsAlign = align; }
	public void setShowLegend(boolean show) { this.showLegend = show; }
	/** Grid lines at the X labels (vertical) and at the Y labels (horizontal). */
	public boolean isShowGridX() { return showGridX; }
	public void setShowGridX(boolean show) { this.showGridX = show; }
	public boolean isShowGridY() { return showGridY; }
	public void setShowGrid(boolean show) { this.showGridX = show; this.showGridY = show; }
	/** Grid lines at the text labels. */
	public boolean isShowCustomTextGrid() { return showCustomTextGrid; }
	public void setShowCustomTextGrid(boolean show) { this.showCustomTextGrid = show; }
	public double getXAxisMin() { return xAxisMin; }
	public void setXAxisMin(double min) { this.xAxisMin = min; }
	public double getXAxisMax() { return xAxisMax; }
	public void setXAxisMax(double max) { this.xAxisMax = max; }
	public double getYAxisMin() { return yAxisMin; }
	public void setYAxisMin(double min) { this.yAxisMin = min; }
	public double getYAxisMax() { return yAxisMax; }
	public void setYAxisMax(double max) { this.yAxisMax = max; }
	public boolean isApplyBackgroundColor() { return applyBackgroundColor; }
	public void setApplyBackgroundColor(boolean apply) { this.applyBackgroundColor = apply; }
	public int getBackgroundColor() { return backgroundColor; }
	public void setBackgroundColor(int color) { this.backgroundColor = color; }
	public int getMarginsColor() { return marginsColor; }
	public void setMarginsColor(int color) { this.marginsColor = color; }
	public int getAxesColor() { return axesColor; }
	public void setAxesColor(int color) { this.axesColor = color; }
	/** The colour of the chart title and the axis titles. */
	public int getLabelsColor() { return labelsColor; }
	public void setLabelsColor(int color) { this.labelsColor = color; }
	public int getXLabelsColor() { return xLabelsColor; }
	public void setXLabelsColor(int color) { this.xLabelsColor = color; }
	/**
	 * The scale argument is ignored: one Y label colour holds for every scale, where AChartEngine
	 * keeps a colour for each scale.
	 */
	public int getYLabelsColor(int scale) { return yLabelsColor; }
	public void setYLabelsColor(int scale, int color) { this.yLabelsColor = color; }
	public int getGridColor() { return gridColor; }
	public void setGridColor(int color) { this.gridColor = color; }
	public void setZoomRate(float rate) { this.zoomRate = rate; }
	public void setZoomButtonsVisible(boolean visible) { this.zoomButtonsVisible = visible; }
	public boolean isZoomXEnabled() { return zoomXEnabled; }
	public boolean isZoomYEnabled() { return zoomYEnabled; }
	public void setZoomEnabled(boolean x, boolean y) { this.zoomXEnabled = x; this.zoomYEnabled = y; }
	public boolean isPanXEnabled() { return panXEnabled; }
	public boolean isPanYEnabled() { return panYEnabled; }
	public void setPanEnabled(boolean x, boolean y) { this.panXEnabled = x; this.panYEnabled = y; }
	public void setPanLimits(double[] limits) { this.panLimits = limits; }
	public void setZoomLimits(double[] limits) { this.zoomLimits = limits; }
	public void setBarSpacing(double spacing) { this.barSpacing = spacing; }
	/** A label given again at the same place replaces the one before. */
	public void addXTextLabel(double x, String text) { xTextLabels.put(x, text); }
	public String getXTextLabel(Double x) { return xTextLabels.get(x); }
	public Double[] getXTextLabelLocations() { return xTextLabels.keySet().toArray(new Double[0]); }
	public void addYTextLabel(double y, String text) { yTextLabels.put(y, text); }
	public String getYTextLabel(Double y) { return yTextLabels.get(y); }
	public Double[] getYTextLabelLocations() { return yTextLabels.keySet().toArray(new Double[0]); }
	public void addSeriesRenderer(XYSeriesRenderer renderer) { seriesRenderers.add(renderer); }
	public XYSeriesRenderer getSeriesRendererAt(int index) { return seriesRenderers.get(index); }
	public int getSeriesRendererCount() { return seriesRenderers.size(); }
}
