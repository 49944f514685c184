/*
 * Stand-in for AChartEngine, which no registry here serves: only what this project calls.
 */
package org.achartengine.chart;

/** How a series' points are drawn: a dot, or a circle of the renderer's point size. */
public enum PointStyle {
	POINT, CIRCLE
}
