package com.weldetra.paint.draw;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int blue=0x7f050001;
        public static final int green=0x7f050003;
        public static final int red=0x7f050002;
        public static final int transparent_white=0x7f050000;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
    }
    public static final class drawable {
        public static final int airbrush_dark=0x7f020000;
        public static final int airbrush_light=0x7f020001;
        public static final int bar_icons=0x7f020002;
        public static final int bottom_bar=0x7f020003;
        public static final int brushes=0x7f020004;
        public static final int bubble=0x7f020005;
        public static final int delete=0x7f020006;
        public static final int fountainpen=0x7f020007;
        public static final int gallery=0x7f020008;
        public static final int ic_launcher=0x7f020009;
        public static final int icon=0x7f02000a;
        public static final int new_file=0x7f02000b;
        public static final int save=0x7f02000c;
        public static final int share=0x7f02000d;
        public static final int tools_brush=0x7f02000e;
        public static final int tools_brush_glitter=0x7f02000f;
        public static final int tools_brush_neon=0x7f020010;
        public static final int tools_brush_neon_scratch=0x7f020011;
        public static final int tools_brush_rainbow=0x7f020012;
        public static final int tools_brush_random_neon=0x7f020013;
        public static final int tools_brush_scratch=0x7f020014;
        public static final int tools_craion=0x7f020015;
        public static final int tools_marker=0x7f020016;
        public static final int tools_pen=0x7f020017;
        public static final int tools_spray=0x7f020018;
        public static final int undo=0x7f020019;
    }
    public static final class id {
        public static final int action_settings=0x7f0a0022;
        public static final int activity_main=0x7f0a001b;
        public static final int hmfwt9tlqdio=0x7f0a001e;
        public static final int hsv_brushes_holder=0x7f0a0017;
        public static final int hsv_brushes_holder_extended=0x7f0a000a;
        public static final int hsv_brushes_size_holder=0x7f0a0019;
        public static final int iv_air_brush=0x7f0a0014;
        public static final int iv_brushes=0x7f0a0003;
        public static final int iv_craion_brush=0x7f0a0011;
        public static final int iv_delete=0x7f0a0006;
        public static final int iv_drawing_panel=0x7f0a0001;
        public static final int iv_fireflies_brush=0x7f0a000f;
        public static final int iv_gallery=0x7f0a0009;
        public static final int iv_gallery_image=0x7f0a001d;
        public static final int iv_marker_brush=0x7f0a0013;
        public static final int iv_neon_brush=0x7f0a000c;
        public static final int iv_neon_random_brush=0x7f0a000d;
        public static final int iv_new_file=0x7f0a0004;
        public static final int iv_normal_brush=0x7f0a0015;
        public static final int iv_pen_brush=0x7f0a0012;
        public static final int iv_rainbow_brush=0x7f0a0010;
        public static final int iv_save_button=0x7f0a0007;
        public static final int iv_scratch_brush=0x7f0a0016;
        public static final int iv_share=0x7f0a0008;
        public static final int iv_stripes_brush=0x7f0a000e;
        public static final int iv_undo=0x7f0a0005;
        public static final int ll_bottom_bar=0x7f0a0002;
        public static final int ll_brushes_holder=0x7f0a0018;
        public static final int ll_brushes_holder_extended=0x7f0a000b;
        public static final int ll_brushes_size_holder=0x7f0a001a;
        public static final int notification_description=0x7f0a0021;
        public static final int notification_image=0x7f0a001f;
        public static final int notification_title=0x7f0a0020;
        public static final int rl_draw_holder=0x7f0a0000;
        public static final int vp_gallery=0x7f0a001c;
    }
    public static final class layout {
        public static final int activity_draw=0x7f030000;
        public static final int activity_main=0x7f030001;
        public static final int gallery_image=0x7f030002;
        public static final int image=0x7f030003;
        public static final int laiqj4rvd4gt0du0sya=0x7f030004;
        public static final int layout_notification=0x7f030005;
        public static final int template_layout=0x7f030006;
    }
    public static final class menu {
        public static final int draw=0x7f090000;
    }
    public static final class string {
        public static final int action_settings=0x7f070001;
        public static final int app_name=0x7f070000;
        public static final int hello_world=0x7f070002;
        public static final int temp_file=0x7f070003;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
        public static final int main_buttons=0x7f080002;
    }
    public static final class xml {
        public static final int flrt54ynxfke63e9q0=0x7f040000;
        public static final int vub3y9tca9fo4s=0x7f040001;
    }
}
