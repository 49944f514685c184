/*
 * Checks AmiCustomAdapter over a list of AmiDrawerItem shown in a ListView 400 pixels wide. show()
 * fills the items list, attaches the adapter and lays the list out. The adapter is built on that
 * same list object, so later items.add and items.set calls reach it. Each test reads row widgets
 * through getViewByPosition and checks that the adapter's setters change both the item and the
 * widget they are given.
 */
package us.eltalia.util.drawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static us.eltalia.util.drawer.AmiDrawerItem.*;

import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import us.eltalia.util.R;

@RunWith(RobolectricTestRunner.class)
public class AmiCustomAdapterTest {
	private final List<AmiDrawerItem> items = new ArrayList<AmiDrawerItem>();
	private final AmiCustomAdapter adapter = new AmiCustomAdapter(RuntimeEnvironment.getApplication(), items);
	private final ListView list = new ListView(RuntimeEnvironment.getApplication());

	/** Shows the items in a list tall enough for about the given number of rows. */
	private void show(int height, AmiDrawerItem... rows) {
		// Items go in before the adapter is attached, so the first layout already sees every row.
		items.addAll(Arrays.asList(rows));
		list.setAdapter(adapter);
		layout(height);
	}

	private void layout(int height) {
		// Both measure specs are EXACTLY, so the list is exactly 400 by height pixels and makes
		// child views only for the rows that fit.
		list.measure(MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
		list.layout(0, 0, 400, height);
	}

	private String text(int position) {
		// Row text is read through the adapter rather than the list, so this works whether or not
		// the row is on screen.
		return ((TextView) adapter.getViewByPosition(position, R.id.textView1, list)).getText().toString();
	}

	@Test
	public void drawsEveryRowType() {
		// One item of each type constant: the title type takes only a drawable, the radio button
		// takes a group number, and the start/stop item is built as Start with its flag set.
		show(2000, new AmiDrawerItem(DRAWER_TYPE_HEADER, "Header"), new AmiDrawerItem(DRAWER_TYPE_TEXT, "Text"),
				new AmiDrawerItem(DRAWER_TYPE_TEXT_AND_IMAGE, "Image", R.drawable.ic_action_about), new AmiDrawerItem(DRAWER_TYPE_CHECKBOX, "Check", true),
				new AmiDrawerItem(DRAWER_TYPE_RADIOBUTTON, "Radio", true, 1), new AmiDrawerItem(DRAWER_TYPE_TEXT_SMALL, "Small"),
				new AmiDrawerItem(DRAWER_TYPE_TYTLE, R.drawable.ami_e_blue), new AmiDrawerItem(DRAWER_TYPE_START_STOP, "Start", true));
		assertEquals("Header Text Image Small", text(0) + " " + text(1) + " " + text(2) + " " + text(5));
		assertNotNull(((ImageView) adapter.getViewByPosition(2, R.id.imageView1, list)).getDrawable());
		CheckBox check = (CheckBox) adapter.getViewByPosition(3, R.id.checkBox1, list);
		assertEquals("Check", check.getText().toString());
		assertTrue(check.isChecked());
		assertTrue(((RadioButton) adapter.getViewByPosition(4, R.id.radioButton1, list)).isChecked());
		assertNotNull(((ImageView) adapter.getViewByPosition(6, R.id.imageView1, list)).getDrawable());
		// With the flag set, the start/stop row shows Stop and the adapter reports the stop icon.
		assertEquals("Stop", text(7));
		assertEquals("Stop", adapter.getText(7));
		assertEquals(R.drawable.ic_action_stop, adapter.getImageResource(7));

		View given = new View(RuntimeEnvironment.getApplication());
		// Type 9 matches none of the constants, so getView returns the given view unchanged, and
		// it does the same for a null item.
		items.add(new AmiDrawerItem(9, "Unknown"));
		assertSame(given, adapter.getView(8, given, list));
		items.set(8, null);
		assertSame(given, adapter.getView(8, given, list));
	}

	@Test
	public void radioButtonUnchecksOnlyItsGroup() {
		// A and B share group 1, C is alone in group 2, D is a checkbox and E is in group 0.
		show(2000, new AmiDrawerItem(DRAWER_TYPE_RADIOBUTTON, "A", true, 1), new AmiDrawerItem(DRAWER_TYPE_RADIOBUTTON, "B", false, 1),
				new AmiDrawerItem(DRAWER_TYPE_RADIOBUTTON, "C", true, 2), new AmiDrawerItem(DRAWER_TYPE_CHECKBOX, "D", true), new AmiDrawerItem(DRAWER_TYPE_RADIOBUTTON, "E", false, 0));
		RadioButton b = (RadioButton) adapter.getViewByPosition(1, R.id.radioButton1, list);
		// Choosing B unchecks A, both in the item and in its widget, but leaves C in the other
		// group and the checkbox D checked.
		adapter.setRadioButton(1, R.id.radioButton1, list, items.size(), b);
		assertFalse(adapter.isChecked(0));
		assertFalse(((RadioButton) adapter.getViewByPosition(0, R.id.radioButton1, list)).isChecked());
		assertTrue(adapter.isChecked(1) && b.isChecked());
		assertTrue(adapter.isChecked(2) && adapter.isChecked(3));

		RadioButton e = (RadioButton) adapter.getViewByPosition(4, R.id.radioButton1, list);
		// Choosing E in group 0 leaves the checkbox D checked.
		adapter.setRadioButton(4, R.id.radioButton1, list, items.size(), e);
		assertTrue(adapter.isChecked(3) && adapter.isChecked(4));
	}

	@Test
	public void settersChangeTheItemAndItsView() {
		show(2000, new AmiDrawerItem(DRAWER_TYPE_CHECKBOX, "Check", true), new AmiDrawerItem(DRAWER_TYPE_TEXT_AND_IMAGE, "Image", R.drawable.ic_action_about));
		CheckBox check = (CheckBox) adapter.getViewByPosition(0, R.id.checkBox1, list);
		// Each call flips the item's state and the box together, so two calls return to checked.
		adapter.setCheckBoxToggled(0, check);
		assertFalse(adapter.isChecked(0) || check.isChecked());
		adapter.setCheckBoxToggled(0, check);
		assertTrue(adapter.isChecked(0) && check.isChecked());

		TextView text = (TextView) adapter.getViewByPosition(1, R.id.textView1, list);
		// setText and setImageResource update the item, so the adapter's getters return the new
		// values, and they also update the widget passed in.
		adapter.setText(1, "Other", text);
		assertEquals("Other", adapter.getText(1) + "");
		assertEquals("Other", text.getText().toString());
		ImageView image = (ImageView) adapter.getViewByPosition(1, R.id.imageView1, list);
		adapter.setImageResource(1, R.drawable.ic_action_cancel, image);
		assertEquals(R.drawable.ic_action_cancel, adapter.getImageResource(1));
	}

	@Test
	public void getViewByPositionTakesVisibleRowsFromTheList() {
		AmiDrawerItem[] rows = new AmiDrawerItem[40];
		for (int i = 0; i < rows.length; i++) {
			rows[i] = new AmiDrawerItem(DRAWER_TYPE_TEXT, "Row " + i);
		}
		// Forty rows in 300 pixels: after selecting row 20 and laying out again, the first visible
		// position is above 0 and only some rows have child views.
		show(300, rows);
		list.setSelection(20);
		layout(300);
		int first = list.getFirstVisiblePosition();
		assertTrue(first > 0 && list.getChildCount() < 40);
		// A visible position maps to the list's own child at that position minus the first visible
		// position, so child 1 is position first + 1.
		assertSame(list.getChildAt(1).findViewById(R.id.textView1), adapter.getViewByPosition(first + 1, R.id.textView1, list));
		// A row above the window is made anew with the right text, and it is not one of the list's
		// children.
		View hidden = adapter.getViewByPosition(first - 1, R.id.textView1, list);
		assertEquals("Row " + (first - 1), ((TextView) hidden).getText().toString());
		assertNotSame(list, hidden.getParent());
	}
}
