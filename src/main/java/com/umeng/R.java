package com.umeng;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}

        public static final int umeng_socialize_back_icon = 0x7f080209;
        public static final int umeng_socialize_btn_bg = 0x7f08020a;
        public static final int umeng_socialize_copy = 0x7f08020b;
        public static final int umeng_socialize_copyurl = 0x7f08020c;
        public static final int umeng_socialize_delete = 0x7f08020d;
        public static final int umeng_socialize_edit_bg = 0x7f08020e;
        public static final int umeng_socialize_menu_default = 0x7f080210;
        public static final int umeng_socialize_more = 0x7f080211;
        public static final int umeng_socialize_share_music = 0x7f080214;
        public static final int umeng_socialize_share_video = 0x7f080215;
        public static final int umeng_socialize_share_web = 0x7f080216;
    }
    public static final class id {
        private id() {}

        public static final int progress_bar_parent = 0x7f09036e;
        public static final int root = 0x7f0903e8;
        public static final int socialize_image_view = 0x7f090427;
        public static final int socialize_text_view = 0x7f090428;
        public static final int umeng_back = 0x7f0905c7;
        public static final int umeng_del = 0x7f0905c8;
        public static final int umeng_image_edge = 0x7f0905c9;
        public static final int umeng_share_btn = 0x7f0905ca;
        public static final int umeng_share_icon = 0x7f0905cb;
        public static final int umeng_socialize_follow = 0x7f0905cc;
        public static final int umeng_socialize_follow_check = 0x7f0905cd;
        public static final int umeng_socialize_share_bottom_area = 0x7f0905ce;
        public static final int umeng_socialize_share_edittext = 0x7f0905cf;
        public static final int umeng_socialize_share_titlebar = 0x7f0905d0;
        public static final int umeng_socialize_share_word_num = 0x7f0905d1;
        public static final int umeng_socialize_titlebar = 0x7f0905d2;
        public static final int umeng_title = 0x7f0905d3;
        public static final int umeng_web_title = 0x7f0905d4;
        public static final int webView = 0x7f090611;
    }
    public static final class layout {
        private layout() {}

        public static final int socialize_share_menu_item = 0x7f0c01ab;
        public static final int umeng_socialize_oauth_dialog = 0x7f0c01c8;
        public static final int umeng_socialize_share = 0x7f0c01c9;
    }
    public static final class string {
        private string() {}

        public static final int app_name = 0x7f11015b;
        public static final int umeng_socialize_sharetodouban = 0x7f1103a3;
        public static final int umeng_socialize_sharetolinkin = 0x7f1103a4;
        public static final int umeng_socialize_sharetorenren = 0x7f1103a5;
        public static final int umeng_socialize_sharetosina = 0x7f1103a6;
        public static final int umeng_socialize_sharetotencent = 0x7f1103a7;
        public static final int umeng_socialize_sharetotwitter = 0x7f1103a8;
    }
    public static final class style {
        private style() {}

        public static final int Theme_UMDefault = 0x7f120203;
        public static final int umeng_socialize_popup_dialog = 0x7f120317;
    }
}
