/*
 * Checks AmiDataset and the renderers AmiTimeChart, Ami2dChart, AmiFreqChart and AmiBarChart,
 * first by reading back what each constructor or setter leaves. It then draws them through
 * ChartFactory.getScatterChartView onto a canvas that records what is drawn. draw() fills the
 * texts and circles lists; JUnit makes a new instance for each test, so each test sees only its
 * own drawing.
 */
package us.eltalia.util.chart;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AmiChartsTest {
	/** The texts and the colours of the circles that a chart view draws. */
	private final List<String> texts = new ArrayList<String>();
	/**
	 * One entry per drawCircle call, holding the paint colour at that moment, in drawing order.
	 */
	private final List<Integer> circles = new ArrayList<Integer>();

	private void draw(AmiDataset dataset, XYMultipleSeriesRenderer renderer) {
		GraphicalView view = ChartFactory.getScatterChartView(RuntimeEnvironment.getApplication(), dataset, renderer);
		// The view must be given a size first. The plot area is the view's width and height less
		// the margins, and with no size nothing is drawn.
		view.layout(0, 0, 400, 400);
		// Only drawText and drawCircle are overridden, to record instead of paint; lines,
		// rectangles and fills still go to the bitmap.
		view.draw(new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				texts.add(text);
			}

			@Override
			public void drawCircle(float x, float y, float radius, Paint paint) {
				circles.add(paint.getColor());
			}
		});
	}

	/**
	 * AmiDataset indexes every array by series, so this helper takes at most three titles, and a
	 * fourth would throw ArrayIndexOutOfBoundsException. The colours serve as both point colours
	 * and fill-below colours, and fill-below is off for every series.
	 */
	private static AmiDataset dataset(XYMultipleSeriesRenderer renderer, String... titles) {
		int n = titles.length;
		int[] colors = { Color.RED, Color.BLUE, Color.GREEN };
		return new AmiDataset(renderer, titles, colors, new PointStyle[] { PointStyle.CIRCLE, PointStyle.POINT,
				PointStyle.CIRCLE }, new boolean[] { true, false, true }, colors, new boolean[n]);
	}

	@Test
	public void datasetAndChartViewDrawWhatTheTimeChartSets() {
		AmiTimeChart renderer = new AmiTimeChart("Field", "t[s]", "B[uT]", 100, false, 10.0, Color.WHITE, Color.BLACK,
				Color.DKGRAY, Color.GRAY, 400);
		AmiDataset dataset = dataset(renderer, "X", "Y");
		// Series 1 takes the second entry of each array: title Y, blue, POINT. Series 0 takes
		// filled points from the first.
		assertEquals("Y", dataset.getSeriesAt(1).getTitle());
		assertEquals(Color.BLUE, renderer.getSeriesRendererAt(1).getColor());
		assertEquals(PointStyle.POINT, renderer.getSeriesRendererAt(1).getPointStyle());
		assertTrue(renderer.getSeriesRendererAt(0).isFillPoints());
		// The time chart fixes X and allows zoom and pan only on Y.
		assertFalse(renderer.isZoomXEnabled() || renderer.isPanXEnabled());
		assertTrue(renderer.isZoomYEnabled() && renderer.isPanYEnabled());

		dataset.getSeriesAt(0).add(2.5, 42);
		dataset.getSeriesAt(1).add(5, -50);
		dataset.getSeriesAt(1).add(11, 0);
		// Only two circles are recorded, red then blue. The point at X 11 lies past the X range,
		// whose labels end at 10, so it is skipped. The POINT-style blue point still counts
		// because the view draws it as a small circle.
		draw(dataset, renderer);
		assertTrue(texts.containsAll(List.of("Field", "t[s]", "B[uT]", "0", "10", "-100", "100")));
		assertEquals(List.of(Color.RED, Color.BLUE), circles);
	}

	@Test
	public void square2dChartDrawsTheIdealCircle() {
		Ami2dChart chart = new Ami2dChart("XY Chart", "X[uT]", "Y[uT]", 1200, 82, false, Color.WHITE, Color.BLACK,
				Color.DKGRAY, Color.GRAY, 1000);
		// Margins are top, left, bottom and right, and both axes start at -82 to 82.
		assertArrayEquals(new int[] { 25, 83, 25, 25 }, chart.getMargins());
		assertEquals(-82, chart.getXAxisMin(), 0);
		assertEquals(82, chart.getYAxisMax(), 0);
		XYSeries circle = new XYSeries("Ideal");
		circle.add(1, 1);
		// Redrawing replaces the series' earlier point. At radius 30 the series holds 181 + 2 x 61
		// = 303 points, with point 180 at (30, 0), and points 181 and 182 mirrored across the X
		// axis at X -30 cos 45 degrees.
		chart.redrawIdealCircle(circle, 30);
		assertEquals(181 + 2 * 61, circle.getItemCount());
		assertEquals(30, circle.getX(180), 1e-9);
		assertEquals(0, circle.getY(180), 1e-9);
		assertEquals(-30 * Math.cos(Math.PI / 4), circle.getX(181), 1e-9);
		assertEquals(-circle.getY(181), circle.getY(182), 1e-9);
		chart.redrawIdealCircle(circle, 2.7);
		// A radius of 2.7 gives 191 points, so the point count depends on the radius.
		assertEquals(181 + 10, circle.getItemCount());

		// setAxisRange(5) sets both axes to -5 to 5, and setTitle replaces all three titles.
		chart.setAxisRange(5);
		chart.setTitle("XZ Chart", "X[uT]", "Z[uT]");
		assertEquals(-5, chart.getYAxisMin(), 0);
		assertEquals(5, chart.getXAxisMax(), 0);
		assertEquals("XZ Chart Z[uT]", chart.getChartTitle() + " " + chart.getYTitle());
	}

	@Test
	public void freqChartLabelsDecadesAndMinorTicksOnlyWhenNarrow() {
		AmiFreqChart chart = new AmiFreqChart("Spectrum", "f[Hz]", "P", false, Color.WHITE, Color.BLACK, Color.DKGRAY,
				Color.GRAY, 400);
		// The frequency chart turns numeric labels off and labels decades with text. X maps to
		// 10^(x/10 - 1), so 0, 10 and 20 give 0.1, 1 and 10. Y maps to 10^(y/10 - 5), so 20 gives
		// 0.001 and 50 gives 1.
		assertEquals(0, chart.getXLabels() + chart.getYLabels());
		assertEquals("0.1 1 10", chart.getXTextLabel(0.0) + " " + chart.getXTextLabel(10.0) + " " + chart.getXTextLabel(20.0));
		// At first, the position of 2 within a decade, 10 log10(2), carries an empty label.
		assertEquals("", chart.getXTextLabel(10 * Math.log10(2)));
		assertEquals("0.00001 0.001 1 10000", chart.getYTextLabel(0.0) + " " + chart.getYTextLabel(20.0) + " "
				+ chart.getYTextLabel(50.0) + " " + chart.getYTextLabel(90.0));
		assertEquals("", chart.getYTextLabel(10 * Math.log10(2) + 20));

		// After setXLogGrid(0, 15) and setYLogGrid(20, 30), positions between decades are labelled
		// too. 10 log10(2) gives 0.2, and the same plus 20 gives 20 on X and 0.002 on Y.
		chart.setXLogGrid(0, 15);
		chart.setYLogGrid(20, 30);
		assertEquals("0.2 20", chart.getXTextLabel(10 * Math.log10(2)) + " " + chart.getXTextLabel(10 * Math.log10(2) + 20));
		assertEquals("0.002", chart.getYTextLabel(10 * Math.log10(2) + 20));

		draw(dataset(chart, "P"), chart);
		assertTrue(texts.containsAll(List.of("0.2", "1", "20", "0.002", "Spectrum")));
	}

	@Test
	public void barChartLabelsEachChannel() {
		AmiBarChart chart = new AmiBarChart(16, "Channels", "ch", "B[uT]", 50, Color.YELLOW, Color.WHITE, Color.BLACK,
				Color.DKGRAY, Color.GRAY, 400);
		// The X axis runs from 0.5 to 16.5, so the 16 channels sit at the whole numbers 1 to 16,
		// each with a text label.
		assertEquals(0.5, chart.getXAxisMin(), 0);
		assertEquals(16.5, chart.getXAxisMax(), 0);
		assertEquals(16, chart.getXTextLabelLocations().length);
		assertEquals("16", chart.getXTextLabel(16.0));
		assertEquals(1, chart.getSeriesRendererCount());
		assertEquals(Color.YELLOW, chart.getSeriesRendererAt(0).getColor());
		assertTrue(chart.getSeriesRendererAt(0).isDisplayChartValues());
		assertFalse(chart.isZoomXEnabled() || chart.isPanXEnabled());

		// The dataset is built against a spare renderer, so the chart keeps its single yellow
		// series renderer. The point (3, 12.5) is drawn in yellow with its value as text.
		AmiDataset dataset = new AmiDataset(new XYMultipleSeriesRenderer(), new String[] { "B" }, new int[1],
				new PointStyle[] { PointStyle.POINT }, new boolean[1], new int[1], new boolean[1]);
		dataset.getSeriesAt(0).add(3, 12.5);
		draw(dataset, chart);
		assertTrue(texts.containsAll(List.of("1", "16", "Channels", "12.5")));
		assertEquals(List.of(Color.YELLOW), circles);
	}
}
