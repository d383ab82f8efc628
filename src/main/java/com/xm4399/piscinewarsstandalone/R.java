package com.xm4399.piscinewarsstandalone;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int btn_cancel_back=0x7f020000;
        public static final int icon=0x7f020001;
        public static final int logo_sinaweibo=0x7f020002;
        public static final int logo_wechat=0x7f020003;
        public static final int logo_wechatmoments=0x7f020004;
        public static final int share_vp_back=0x7f020005;
        public static final int yj_dialog_bg=0x7f020006;
        public static final int yj_dialog_btn_cancel=0x7f020007;
        public static final int yj_dialog_btn_cancel_normal=0x7f020008;
        public static final int yj_dialog_btn_cancel_press=0x7f020009;
        public static final int yj_dialog_btn_ok=0x7f02000a;
        public static final int yj_dialog_btn_ok_normal=0x7f02000b;
        public static final int yj_dialog_btn_ok_press=0x7f02000c;
        public static final int yj_dialog_download=0x7f02000d;
        public static final int yj_dialog_error=0x7f02000e;
        public static final int yj_dialog_ok_bg=0x7f02000f;
        public static final int yj_dialog_progress=0x7f020010;
        public static final int yj_progress_bg=0x7f020011;
        public static final int yj_progressbar_custom=0x7f020012;
    }
    public static final class id {
        public static final int dialog_ll_root=0x7f070013;
        public static final int share_cancle=0x7f070005;
        public static final int share_icon_layer=0x7f070001;
        public static final int share_layer=0x7f070000;
        public static final int share_sina=0x7f070002;
        public static final int share_wx_friend=0x7f070003;
        public static final int share_wx_timeline=0x7f070004;
        public static final int yj_dlg_autoScrollView=0x7f07000b;
        public static final int yj_dlg_buttons=0x7f07000c;
        public static final int yj_dlg_cancel=0x7f07000d;
        public static final int yj_dlg_ll_progress=0x7f07000f;
        public static final int yj_dlg_progressBar=0x7f070010;
        public static final int yj_dlg_progress_icon=0x7f070011;
        public static final int yj_dlg_progress_msg=0x7f070012;
        public static final int yj_dlg_sure=0x7f07000e;
        public static final int yj_notify_content=0x7f07000a;
        public static final int yj_notify_icon=0x7f070006;
        public static final int yj_notify_ll_content=0x7f070007;
        public static final int yj_notify_progressBar=0x7f070009;
        public static final int yj_notify_title=0x7f070008;
        public static final int yj_update_dlg_btn_cancel=0x7f070016;
        public static final int yj_update_dlg_btn_confirm=0x7f070017;
        public static final int yj_update_dlg_content=0x7f070014;
        public static final int yj_update_dlg_message=0x7f070015;
        public static final int yj_update_dlg_title=0x7f070018;
    }
    public static final class layout {
        public static final int share_layer=0x7f030000;
        public static final int yj_notify_download=0x7f030001;
        public static final int yj_update_dialog=0x7f030002;
        public static final int yj_update_tip=0x7f030003;
        public static final int yj_update_title=0x7f030004;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
        public static final int cancel=0x7f050001;
        public static final int exit=0x7f050002;
        public static final int loading=0x7f050005;
        public static final int share_cancle=0x7f05000a;
        public static final int share_sina_weibo=0x7f050003;
        public static final int share_tencent_weibo=0x7f050004;
        public static final int sina_weibo=0x7f050007;
        public static final int wait=0x7f050006;
        public static final int wx_friend=0x7f050009;
        public static final int wx_timeline=0x7f050008;
    }
    public static final class style {
        public static final int yj_theme_dialog=0x7f060000;
    }
    public static final class xml {
        public static final int yj_update_conf=0x7f040000;
    }
}
