package ir.dradero.common_resource;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static final int error_frame_in = 2130968604;
        public static final int error_x_in = 2130968605;
        public static final int modal_in = 2130968607;
        public static final int modal_out = 2130968608;
        public static final int slide_in_down_long = 2130968617;
        public static final int slide_in_up = 2130968618;
        public static final int slide_in_up_long = 2130968619;
        public static final int slide_out_left = 2130968620;
        public static final int success_bow_roate = 2130968621;
        public static final int success_mask_layout = 2130968622;
        public static final int zoom_in = 2130968623;
        public static final int zoom_out = 2130968624;
    }

    public static final class drawable {
        private drawable() {}

        public static final int black_elev = 2131230811;
        public static final int bottom_radius = 2131230814;
        public static final int button = 2131230825;
        public static final int color_primary_dark_rounded = 2131230829;
        public static final int color_primary_dark_rounded_100 = 2131230830;
        public static final int crisp = 2131230850;
        public static final int cursor_shape = 2131230992;
        public static final int dark_circle = 2131230998;
        public static final int dark_rounded = 2131230999;
        public static final int dradero_action_primary = 2131231006;
        public static final int dradero_action_secondary = 2131231007;
        public static final int dradero_action_text = 2131231008;
        public static final int dradero_bookmark_border = 2131231009;
        public static final int dradero_bookmark_saved = 2131231010;
        public static final int dradero_star_filled = 2131231011;
        public static final int dradero_star_half = 2131231012;
        public static final int dradero_star_outline = 2131231013;
        public static final int dradero_subtitle_cc = 2131231014;
        public static final int edt = 2131231015;
        public static final int edt_light = 2131231016;
        public static final int form_bg = 2131231098;
        public static final int fz_auth_input = 2131231099;
        public static final int fz_card_surface = 2131231100;
        public static final int fz_focus = 2131231101;
        public static final int fz_hero_shade = 2131231102;
        public static final int fz_navigation = 2131231103;
        public static final int green_rounded = 2131231107;
        public static final int green_rounded_low = 2131231108;
        public static final int grey_rounded = 2131231109;
        public static final int hint_selector = 2131231110;
        public static final int ic_arr_back = 2131231116;
        public static final int ic_arr_down = 2131231117;
        public static final int ic_arr_forward = 2131231118;
        public static final int ic_arr_up = 2131231119;
        public static final int ic_arrow_left = 2131231121;
        public static final int ic_bookmark = 2131231124;
        public static final int ic_bookmark_outline = 2131231125;
        public static final int ic_category = 2131231126;
        public static final int ic_check = 2131231127;
        public static final int ic_comment = 2131231129;
        public static final int ic_download = 2131231131;
        public static final int ic_filter = 2131231133;
        public static final int ic_grid = 2131231135;
        public static final int ic_home = 2131231137;
        public static final int ic_imdb = 2131231138;
        public static final int ic_info = 2131231139;
        public static final int ic_key = 2131231142;
        public static final int ic_launcher_foreground = 2131231146;
        public static final int ic_logout = 2131231148;
        public static final int ic_movie = 2131231159;
        public static final int ic_movie_anim = 2131231160;
        public static final int ic_night = 2131231169;
        public static final int ic_no_sub = 2131231170;
        public static final int ic_person = 2131231173;
        public static final int ic_phone = 2131231174;
        public static final int ic_play = 2131231175;
        public static final int ic_play_dradero = 2131231176;
        public static final int ic_round_person = 2131231179;
        public static final int ic_search = 2131231186;
        public static final int ic_send = 2131231187;
        public static final int ic_settings_dradero = 2131231189;
        public static final int ic_support_dradero = 2131231192;
        public static final int ic_vip = 2131231197;
        public static final int ic_volume = 2131231198;
        public static final int icon = 2131231200;
        public static final int otp_active = 2131231245;
        public static final int otp_inactive = 2131231246;
        public static final int primary_rounded_circle = 2131231247;
        public static final int progress_bar = 2131231248;
        public static final int red_rounded = 2131231250;
        public static final int rounded = 2131231251;
        public static final int rounded_stroke = 2131231252;
        public static final int simple_edt = 2131231254;
        public static final int simple_progress = 2131231255;
        public static final int transparent_stroke = 2131231262;
        public static final int window_background_rounded = 2131231267;
        public static final int yellow_circle = 2131231268;
        public static final int yellow_rounded_200 = 2131231269;
        public static final int yellow_rounded_300 = 2131231270;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_splash = 2131558432;
        public static final int connection_error_dialog = 2131558445;
        public static final int download_link_item = 2131558497;
        public static final int item_dialog = 2131558532;
        public static final int loading_dialog = 2131558538;
        public static final int recycler_item_layout = 2131558602;
        public static final int recycler_movie = 2131558604;
        public static final int recycler_movie_link = 2131558605;
        public static final int recycler_search_movie = 2131558607;
        public static final int season_item = 2131558609;
        public static final int test = 2131558614;
        public static final int text_dialog = 2131558625;
    }

    public static final class raw {
        private raw() {}

        public static final int loading_anim = 2131886081;
        public static final int movie_anim = 2131886082;
        public static final int shopping_anim = 2131886083;
        public static final int watch_movie_anim = 2131886084;
    }

    public static final class string {
        private string() {}

        public static final int app_name = 2131951645;
    }

    public static final class style {
        private style() {}

        public static final int AppEditText = 2132017160;
        public static final int DradeRoButton = 2132017476;
        public static final int DradeRoPaletteAmberDark = 2132017477;
        public static final int DradeRoPaletteAmberLight = 2132017478;
        public static final int DradeRoPaletteCyanDark = 2132017479;
        public static final int DradeRoPaletteCyanLight = 2132017480;
        public static final int DradeRoPaletteJadeDark = 2132017481;
        public static final int DradeRoPaletteJadeLight = 2132017482;
        public static final int DradeRoPaletteOceanDark = 2132017483;
        public static final int DradeRoPaletteOceanLight = 2132017484;
        public static final int DradeRoPaletteRoseDark = 2132017485;
        public static final int DradeRoPaletteRoseLight = 2132017486;
        public static final int DradeRoPaletteVioletDark = 2132017487;
        public static final int DradeRoPaletteVioletLight = 2132017488;
        public static final int Otp = 2132017547;
        public static final int Theme_MovieApp = 2132017843;
        public static final int WrapContentDialog = 2132018291;
    }

    public static final class attr {
        private attr() {}

        public static final int dradero_accent = 2130772434;
        public static final int dradero_background = 2130772435;
        public static final int dradero_disabled = 2130772436;
        public static final int dradero_disabled_text = 2130772437;
        public static final int dradero_focus_surface = 2130772438;
        public static final int dradero_muted = 2130772439;
        public static final int dradero_on_accent = 2130772440;
        public static final int dradero_outline = 2130772441;
        public static final int dradero_surface = 2130772442;
        public static final int dradero_surface_raised = 2130772443;
        public static final int dradero_text = 2130772444;
    }

    public static final class color {
        private color() {}

        public static final int black = 2131099687;
        public static final int black_050 = 2131099688;
        public static final int black_100 = 2131099689;
        public static final int black_300 = 2131099690;
        public static final int black_500 = 2131099691;
        public static final int black_700 = 2131099692;
        public static final int fz_accent = 2131099984;
        public static final int fz_background = 2131099985;
        public static final int fz_button_text = 2131099986;
        public static final int fz_muted = 2131099987;
        public static final int fz_nav_text = 2131099988;
        public static final int fz_primary_text = 2131099989;
        public static final int fz_primary_tint = 2131099990;
        public static final int fz_surface = 2131099991;
        public static final int fz_surface_raised = 2131099992;
        public static final int fz_text = 2131099993;
        public static final int ic_launcher_background = 2131099999;
        public static final int purple_200 = 2131100487;
        public static final int purple_500 = 2131100488;
        public static final int purple_700 = 2131100489;
        public static final int teal_200 = 2131100521;
        public static final int teal_700 = 2131100522;
        public static final int white = 2131100540;
        public static final int white_050 = 2131100541;
        public static final int yellow_100 = 2131100542;
        public static final int yellow_300 = 2131100543;
        public static final int yellow_500 = 2131100544;
        public static final int yellow_700 = 2131100545;
        public static final int yellow_7000 = 2131100546;
    }

    public static final class dimen {
        private dimen() {}

        public static final int fz_badge_text = 2131165377;
        public static final int fz_card_subtitle = 2131165378;
        public static final int fz_card_title = 2131165379;
        public static final int fz_hero_height = 2131165380;
        public static final int fz_page_margin = 2131165381;
        public static final int fz_poster_height = 2131165382;
        public static final int fz_poster_width = 2131165383;
    }

    public static final class font {
        private font() {}

        public static final int dirooz = 2131296257;
        public static final int vazir = 2131296263;
    }

    public static final class id {
        private id() {}

        public static final int bookmark_fragment = 2131361909;
        public static final int btn_back = 2131361928;
        public static final int btn_download = 2131361937;
        public static final int btn_retry = 2131361961;
        public static final int btn_watch = 2131361975;
        public static final int button = 2131361976;
        public static final int category_fragment = 2131361996;
        public static final int description = 2131362203;
        public static final int divider = 2131362217;
        public static final int expandable = 2131362313;
        public static final int fz_focus_decorated = 2131362340;
        public static final int fz_focus_observer = 2131362341;
        public static final int home_fragment = 2131362368;
        public static final int ic_back = 2131362372;
        public static final int ic_open_subset = 2131362381;
        public static final int ic_splash = 2131362382;
        public static final int img_movie_poster = 2131362407;
        public static final int img_movie_poster_card = 2131362409;
        public static final int img_movie_poster_normal_smaller = 2131362410;
        public static final int img_movie_poster_normal_smaller_smaller = 2131362411;
        public static final int img_movie_poster_parent = 2131362412;
        public static final int img_shimmer_card_normal = 2131362415;
        public static final int line = 2131362459;
        public static final int loading_title = 2131362472;
        public static final int lottie = 2131362475;
        public static final int profile_fragment = 2131362600;
        public static final int recycler_items = 2131362616;
        public static final int season_btn = 2131362669;
        public static final int shimmer = 2131362680;
        public static final int text = 2131362762;
        public static final int title = 2131362782;
        public static final int txt_doble = 2131362833;
        public static final int txt_link_availability = 2131362838;
        public static final int txt_movie_story = 2131362851;
        public static final int txt_movie_title = 2131362852;
        public static final int txt_movie_title_normal = 2131362853;
        public static final int txt_movie_title_persian = 2131362854;
        public static final int txt_point = 2131362861;
        public static final int txt_shimmer_normal = 2131362862;
        public static final int txt_splash = 2131362863;
        public static final int txt_tag = 2131362871;
        public static final int txt_title = 2131362873;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int ic_launcher = 2131689472;
        public static final int ic_launcher_foreground = 2131689473;
        public static final int ic_launcher_round = 2131689474;
    }

    public static final class menu {
        private menu() {}

        public static final int bottom_bar = 2131623936;
    }
}
