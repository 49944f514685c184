/*
 * AmiCustomAdapter feeds a list of AmiDrawerItem rows to an Android list. For each position,
 * getView inflates a new layout chosen by the item's row type and fills it from the item's text,
 * checked state and image resource. The setter helpers change both the backing item and a given
 * widget, so the data and the screen stay in step. setRadioButton clears every radio row in the
 * same group, reaching visible rows through getViewByPosition, and then checks the chosen row. The
 * constructor stores the caller's list itself, not a copy.
 */
package us.eltalia.util.drawer;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import us.eltalia.util.R;

public class AmiCustomAdapter extends BaseAdapter {

	private Context context;
	private static final String TAG = AmiCustomAdapter.class.getSimpleName();
    /**
     * This empty list is replaced by the list given to the constructor.
     */
    List<AmiDrawerItem> dList = new ArrayList<AmiDrawerItem>();
    
    public AmiCustomAdapter(Context context, List<AmiDrawerItem> dList) {
        this.context = context;
        this.dList = dList;
    }

    public List<AmiDrawerItem> getAllItems() {
    	// The new list can be reordered without touching the adapter's list, but it holds the same
    	// item objects, so changing an item changes the adapter's data.
    	List<AmiDrawerItem> objects = new ArrayList<AmiDrawerItem>(getCount());
    	for(int i=0; i<getCount(); i++){
    		objects.add((AmiDrawerItem)getItem(i));
    	}
        return objects;
    }
    
    @Override
    public int getCount() {
        return dList.size();
    }

    @Override
    public Object getItem(int position) {
        return dList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so an item's id changes when it moves in the list.
        return position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is never reused because every case inflates a new row. An unknown row type,
        // or an exception thrown before inflation, returns convertView unchanged, and that may be
        // null.
        View row = convertView;
    	 
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final Object item = getItem(position);
        

        if (item != null) {
	        // Any exception while filling a row, such as a missing view id, is only logged, so the
	        // returned row may be only partly filled.
	        try{
	            switch (getItemViewType(position)) {
	            case AmiDrawerItem.DRAWER_TYPE_HEADER:
		            row = inflater.inflate(R.layout.header_row, parent, false);
		            TextView textboxH = (TextView) row.findViewById(R.id.textView1);
		            textboxH.setText(getText(position));
		            break;
		            
	            case AmiDrawerItem.DRAWER_TYPE_TEXT:
	            	row = inflater.inflate(R.layout.text_row, parent, false);
		            TextView textboxT = (TextView) row.findViewById(R.id.textView1);
		            textboxT.setText(getText(position));
		            break;

	            case AmiDrawerItem.DRAWER_TYPE_CHECKBOX:
	            	row = inflater.inflate(R.layout.checkbox_row, parent, false);
		            CheckBox cb = (CheckBox) row.findViewById(R.id.checkBox1);
		            cb.setText(getText(position));
		            cb.setChecked(isChecked(position));
		            break;

	            case AmiDrawerItem.DRAWER_TYPE_TEXT_AND_IMAGE:
	            	row = inflater.inflate(R.layout.image_row, parent, false);
		            TextView textboxImg = (TextView) row.findViewById(R.id.textView1);
		            textboxImg.setText(getText(position));
		            ImageView iv = (ImageView) row.findViewById(R.id.imageView1);
		            iv.setImageResource(getImageResource(position));
		            break;
	            
	            case AmiDrawerItem.DRAWER_TYPE_RADIOBUTTON:
	            	row = inflater.inflate(R.layout.radiobutton_row, parent, false);
		            RadioButton rb = (RadioButton) row.findViewById(R.id.radioButton1);
		            rb.setText(getText(position));
		            rb.setChecked(isChecked(position));
		            break;
	            
	            case AmiDrawerItem.DRAWER_TYPE_TEXT_SMALL:
	            	row = inflater.inflate(R.layout.text_small, parent, false);
		            TextView textboxS = (TextView) row.findViewById(R.id.textView1);
		            textboxS.setText(getText(position));
		            break;

	            // Title rows show only the item's image, and its text is ignored.
	            case AmiDrawerItem.DRAWER_TYPE_TYTLE:
	            	row = inflater.inflate(R.layout.tytle_row, parent, false);
		            ImageView im = (ImageView) row.findViewById(R.id.imageView1);
		            im.setImageResource(getImageResource(position));
		            break;

	            case AmiDrawerItem.DRAWER_TYPE_START_STOP:
	            	// Start/stop rows use the image row layout. setStartStopTextImage also writes
	            	// the label and icon back into the item, so its text and image follow its
	            	// checked state.
	            	row = inflater.inflate(R.layout.image_row, parent, false);
		            TextView textView1 = (TextView) row.findViewById(R.id.textView1);
		            ImageView imageView1 = (ImageView) row.findViewById(R.id.imageView1);
		            setStartStopTextImage(position, isChecked(position), textView1, imageView1);
		            break;
		            
	            }
	        }
	        catch(Exception e){
	        	Log.i(TAG, "Exception!!! position="+position+" "+e.toString());
	        }
        } else {
        	Log.i(TAG, "Item is NULL: position="+position);
        }
        
        return row;
    }
    
    @Override
    public int getItemViewType(final int position) {
        // The row type constants 0 to 7 are used directly as view types.
        return dList.get(position).getRowType();
    }
    
    // Set text
    public void setText(int position, String text, TextView textView){
    	dList.get(position).setText(text);
		textView.setText(text);
    }
    
    // Get Text
    public String getText(int position){
    	return dList.get(position).getText();
    }

    
    // Get Checkbox status
    public boolean isChecked(int position){
    	return dList.get(position).isChecked();
    }
    
    // Set Checkbox status
    public void setChecked(int position, boolean on){
    	dList.get(position).setChecked(on);
    }

    public void setChecked(int position, boolean on, CheckBox checkBox){
    	dList.get(position).setChecked(on);
    	checkBox.setChecked(on);
    }
    
    // Toggle Checkbox status
    public void setCheckBoxToggled(int position, CheckBox checkBox){
    	// The toggle is based on the widget's state, not the item's. If the box shows checked, the
    	// item becomes unchecked and the box is set to match.
    	dList.get(position).setChecked(!checkBox.isChecked());
    	checkBox.setChecked(dList.get(position).isChecked());
    }

    // Get Image Resource
    public int getImageResource(int position){
    	return dList.get(position).getImageResource();
    }
   
    // Set Image Resource
    public void setImageResource(int position, int resource, ImageView mImage){
    	dList.get(position).setImageResource(resource);
    	mImage.setImageResource(resource);
    }
    
    // Get Radiogroup index
    public int getRadioGroupIndex(int position){
    	return dList.get(position).getRadioGroupIndex();
    }
    
    public View getViewByPosition(int pos, int view_id, final ListView listView) {
        final int firstListItemPosition = listView.getFirstVisiblePosition();
        // For example, with first visible position 10 and 5 children, the visible positions are 10
        // to 14.
        final int lastListItemPosition = firstListItemPosition + listView.getChildCount() - 1;

        if (pos < firstListItemPosition || pos > lastListItemPosition ) {
        	// ak nie je view vo viditelnych, berie ho z adaptera a vrati nove view
        	View view = getView(pos, null, listView);
        	// A view taken from a newly built row is not on screen, so changing it has no visible
        	// effect.
        	return view.findViewById(view_id);
        	
        } else {
        	// ak je view vo viditelnej casti, berie ho zo Listview
        	final int childIndex = pos - firstListItemPosition;
        	View  view = listView.getChildAt(childIndex);
            return view.findViewById(view_id);
        }
    }

    // Uncheck item from the same Radio group
    public void setRadioButton(int index, int view_id, final ListView listView, final int list_size, RadioButton radioButton) {
        // Items built without a group index have group 0 too, so only radio button rows are
        // matched.
        int group_index = getRadioGroupIndex(index);
        
        // uncheck other Radio buttons in group
        for(int i = 0; i < list_size; i++){
        	// The loop reads positions 0 to list_size - 1, so list_size must not exceed
        	// getCount().
        	if (getRadioGroupIndex(i) == group_index && getItemViewType(i) == AmiDrawerItem.DRAWER_TYPE_RADIOBUTTON){
        		// The item is updated first. Rows off screen, whose lookup returns a view that is
        		// not shown, then draw unchecked when getView next builds them.
        		setChecked(i, false);
        		
        		// A row whose view at view_id is not a RadioButton throws ClassCastException, which
        		// is ignored.
        		try {
        			// Uncheck visible radio buttons
        			((RadioButton) getViewByPosition(i, view_id, listView)).setChecked(false);
        		} catch (ClassCastException ccex){
        		}
        	}
        }
        
        // check this RadioButton
		radioButton.setChecked(true);
		// The loop also unchecked the chosen row when it is a radio row, so it is checked here
		// last. Reversing the order would leave it unchecked.
		setChecked(index, true);
    }
    
    // Toggle Image Resource, Checkbox state, Text, based on value of ischecked
    
    public void setStartStopTextImage( int position, boolean ischecked, TextView textView1, ImageView imageView1){
        
        // When ischecked is true the row shows "Stop" with the stop icon, and when it is false it
        // shows "Start" with the play icon.
        String str = ischecked ? "Stop" : "Start";
        int id = ischecked ? R.drawable.ic_action_stop : R.drawable.ic_action_play;

        setChecked(position, ischecked);
        setText(position, str, textView1);
        setImageResource(position, id, imageView1);
    	
    }

}
