package us.eltalia.util.chart;

import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

/**
 * Dataset with one XYSeries per title, in the order of the arrays. Each series gets its own
 * XYSeriesRenderer, added to the given renderer in the same order, so series i is drawn by
 * renderer i.
 */
public class AmiDataset extends XYMultipleSeriesDataset {
	public AmiDataset(XYMultipleSeriesRenderer renderer, String[] titles, int[] colors, PointStyle[] styles,
			boolean[] fill_points, int[] line_colors, boolean[] lines) {
		super();
		for(int i = 0; i < titles.length; i++){
			addSeries(new XYSeries(titles[i]));
			XYSeriesRenderer r = new XYSeriesRenderer();
			r.setColor(colors[i]);
			r.setPointStyle(styles[i]);
			r.setFillPoints(fill_points[i]);
			r.setFillBelowLineColor(line_colors[i]);
			r.setFillBelowLine(lines[i]);
			renderer.addSeriesRenderer(r);
		}
	}
}
