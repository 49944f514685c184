/*
 * Stand-in for AChartEngine, which no registry here serves: only what this project calls.
 */
package org.achartengine.model;

import java.util.ArrayList;
import java.util.List;

/** The series of one chart, in the order they were added. */
public class XYMultipleSeriesDataset {
	private final List<XYSeries> series = new ArrayList<XYSeries>();

	public void addSeries(XYSeries s) {
		series.add(s);
	}

	public XYSeries getSeriesAt(int index) {
		return series.get(index);
	}

	public int getSeriesCount() {
		return series.size();
	}
}
