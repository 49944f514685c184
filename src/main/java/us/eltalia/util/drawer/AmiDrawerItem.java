package us.eltalia.util.drawer;

/**
 * Mutable model for one drawer row. Fields a constructor does not set keep Java defaults: text
 * null, checked false, image 0, radio group 0.
 */
public class AmiDrawerItem {

	/**
	 * These values are the case labels in AmiCustomAdapter.getView and must stay distinct.
	 */
	public static final int DRAWER_TYPE_HEADER = 0;
	public static final int DRAWER_TYPE_TEXT = 1;
	public static final int DRAWER_TYPE_TEXT_AND_IMAGE = 2;
	public static final int DRAWER_TYPE_CHECKBOX = 3;
	public static final int DRAWER_TYPE_RADIOBUTTON = 4;
	public static final int DRAWER_TYPE_TEXT_SMALL = 5;
	public static final int DRAWER_TYPE_TYTLE = 6;
	public static final int DRAWER_TYPE_START_STOP = 7;
	
	private int type;
	private String text;
	private boolean checked;
	private int image_resource;
	/**
	 * Stays 0 unless the four-argument constructor sets it, so ungrouped items share group 0.
	 */
	private int radio_group; // radio button group index
	
	// Content with text, checked state and radio group
	public AmiDrawerItem(int type, String text, boolean checked, int radio_group) {
		this.type = type;
		this.text = text;
		this.checked = checked;
		this.radio_group = radio_group;
	}
	
	// Content only for Text and Checkbox
	public AmiDrawerItem(int type, String text, boolean checked) {
		this.type = type;
		this.text = text;
		this.checked = checked;
	}

	// Content for Text and image
	public AmiDrawerItem(int type, String text, int image_resource) {
		this.type = type;
		this.text = text;
		this.image_resource = image_resource;
	}

	// Content for Text
	public AmiDrawerItem(int type, String text) {
		this.type = type;
		this.text = text;
	}

	// Content only Image
	public AmiDrawerItem(int type, int image_resource) {
		// Text stays null here. getView passes it to setText for text-bearing row types.
		this.type = type;
		this.image_resource = image_resource;
	}

	// Content only checked
	public AmiDrawerItem(int type, boolean checked) {
		this.type = type;
		this.checked = checked;
	}

	
	// Get Row Type
	public int getRowType() {
		return type;
	}
	
	// text
	public String getText() {
		return text;
	}
	public void setText(String text) {
		this.text = text;
	}

	// Image
	public int getImageResource() {
		return image_resource;
	}
	public void setImageResource(int image_resource) {
		this.image_resource = image_resource;
	}
	
	// Checkbox or radiobutton
	public boolean isChecked() {
		return this.checked;
	}
	public void setChecked(boolean onOff){
		this.checked = onOff;
	}
	
	public int getRadioGroupIndex(){
		return radio_group;
	}
}
