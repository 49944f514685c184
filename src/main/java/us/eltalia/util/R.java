package us.eltalia.util;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
    }
    public static final class drawable {
        public static final int ami_e_blue=0x7f020037;
        public static final int ami_logo=0x7f020038;
        public static final int ami_logo_long=0x7f020039;
        public static final int drawer_shadow=0x7f02003a;
        public static final int homepage_header=0x7f02003b;
        public static final int ic_action_about=0x7f02003c;
        public static final int ic_action_cancel=0x7f02003d;
        public static final int ic_action_error=0x7f02003e;
        public static final int ic_action_help=0x7f02003f;
        public static final int ic_action_play=0x7f020040;
        public static final int ic_action_refresh=0x7f020041;
        public static final int ic_action_settings=0x7f020042;
        public static final int ic_action_stop=0x7f020043;
        public static final int ic_action_time=0x7f020044;
        public static final int ic_action_undo=0x7f020045;
        public static final int ic_action_warning=0x7f020046;
        public static final int ic_drawer=0x7f020047;
        public static final int ic_launcher=0x7f020048;
    }
    public static final class id {
        public static final int Separator=0x7f070044;
        public static final int checkBox1=0x7f070041;
        public static final int drawer_item_checkbox_layout=0x7f07003f;
        public static final int drawer_item_header_layout=0x7f070042;
        public static final int drawer_item_image_layout=0x7f070045;
        public static final int drawer_item_radiobutton_layout=0x7f070047;
        public static final int drawer_item_text_layout=0x7f07004b;
        public static final int drawer_item_text_small_layout=0x7f07004c;
        public static final int drawer_item_tytle_layout=0x7f07004d;
        public static final int imageView1=0x7f070046;
        public static final int padding=0x7f070040;
        public static final int radioButton1=0x7f070048;
        public static final int textView1=0x7f070043;
    }
    public static final class layout {
        public static final int checkbox_row=0x7f030016;
        public static final int header_row=0x7f030017;
        public static final int image_row=0x7f030018;
        public static final int radiobutton_row=0x7f030019;
        public static final int text_row=0x7f03001c;
        public static final int text_small=0x7f03001d;
        public static final int tytle_row=0x7f03001e;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
    }
}
