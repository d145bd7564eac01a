package ir.dradero.movieapp;

public final class R {
  private R() {}

  public static final class id {
    private id() {}

    public static final int action_bar = 0x7f0a0040;

    public static final int action_bar_content = 0x7f0a0043;

    public static final int bookmark_fragment = 0x7f0a0075;

    public static final int bottom_bar = 0x7f0a0077;

    public static final int btn_apply_filters = 0x7f0a0086;

    public static final int btn_back_from_search = 0x7f0a0089;

    public static final int btn_filter = 0x7f0a0094;

    public static final int btn_filter_search = 0x7f0a0095;

    public static final int btn_profile = 0x7f0a00a3;

    public static final int btn_search = 0x7f0a00ab;

    public static final int card_icon = 0x7f0a00c5;

    public static final int category_fragment = 0x7f0a00cc;

    public static final int category_movies_fragment = 0x7f0a00cd;

    public static final int check_dubbed = 0x7f0a00d6;

    public static final int check_end_year = 0x7f0a00d7;

    public static final int check_imdb = 0x7f0a00d8;

    public static final int check_search = 0x7f0a00d9;

    public static final int check_start_year = 0x7f0a00da;

    public static final int commentFragment = 0x7f0a00ec;

    public static final int country_expandable = 0x7f0a00fc;

    public static final int edt_search = 0x7f0a01c8;

    public static final int edt_search_movie = 0x7f0a01c9;

    public static final int footer = 0x7f0a0218;

    public static final int fragment_movie = 0x7f0a021c;

    public static final int fragment_phone_auth = 0x7f0a021d;

    public static final int fragment_recovery = 0x7f0a021e;

    public static final int fragment_sign_in = 0x7f0a021f;

    public static final int fragment_sign_up = 0x7f0a0220;

    public static final int fragment_update_phone = 0x7f0a0221;

    public static final int genre_expandable = 0x7f0a0226;

    public static final int home_fragment = 0x7f0a0240;

    public static final int ic_back = 0x7f0a0244;

    public static final int ic_check = 0x7f0a0245;

    public static final int ic_expand_status = 0x7f0a0249;

    public static final int ic_expand_status_country = 0x7f0a024a;

    public static final int img_check_all = 0x7f0a025e;

    public static final int img_check_movie = 0x7f0a025f;

    public static final int img_type_serial = 0x7f0a0271;

    public static final int layout_country = 0x7f0a0286;

    public static final int layout_genre = 0x7f0a0289;

    public static final int layout_type_all = 0x7f0a0290;

    public static final int layout_type_movie = 0x7f0a0291;

    public static final int layout_type_serial = 0x7f0a0292;

    public static final int linear_popular_posts = 0x7f0a02a2;

    public static final int navigation = 0x7f0a02f1;

    public static final int popular_posts_card = 0x7f0a0323;

    public static final int profile_fragment = 0x7f0a0328;

    public static final int progress_fov = 0x7f0a032c;

    public static final int recycler_country = 0x7f0a0336;

    public static final int recycler_genre = 0x7f0a0337;

    public static final int recycler_popular_posts = 0x7f0a033b;

    public static final int recycler_search_movie = 0x7f0a033d;

    public static final int scroll_view = 0x7f0a035a;

    public static final int search_action_bar = 0x7f0a035c;

    public static final int search_btn = 0x7f0a035f;

    public static final int search_layout = 0x7f0a0364;

    public static final int search_progress = 0x7f0a0367;

    public static final int search_retry = 0x7f0a0368;

    public static final int search_status_panel = 0x7f0a036a;

    public static final int search_status_text = 0x7f0a036b;

    public static final int seekbarImdbFilter = 0x7f0a0370;

    public static final int seekbarYearEndFilter = 0x7f0a0371;

    public static final int seekbarYearFilter = 0x7f0a0372;

    public static final int status_bar = 0x7f0a03a4;

    public static final int tv_account = 0x7f0a03f2;

    public static final int tv_bookmark = 0x7f0a03f3;

    public static final int tv_category = 0x7f0a03f4;

    public static final int tv_home = 0x7f0a03f5;

    public static final int tv_navigation = 0x7f0a03f6;

    public static final int tv_search = 0x7f0a03f7;

    public static final int txtDubbed = 0x7f0a03f8;

    public static final int txtFilterCountry = 0x7f0a03f9;

    public static final int txtFilterGenre = 0x7f0a03fa;

    public static final int txtImdbPointFilter = 0x7f0a03fb;

    public static final int txtYearEndFilter = 0x7f0a03fc;

    public static final int txtYearFilter = 0x7f0a03fd;

    public static final int txt_genre = 0x7f0a0414;

    public static final int txt_title = 0x7f0a0439;

    public static final int txt_type_all = 0x7f0a043f;

    public static final int txt_type_movie = 0x7f0a0440;

    public static final int txt_type_serial = 0x7f0a0441;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_filter = 0x7f0d001c;

    public static final int activity_splash = 0x7f0d0020;

    public static final int activity_main = 0x7f0d001d;

    public static final int filter_item_layout = 0x7f0d006d;
  }

  public static final class navigation {
    private navigation() {}

    public static final int navigation = 0x7f100000;
  }

  public static final class string {
    private string() {}

    public static final int app_name = 0x7f13001d;

    public static final int default_web_client_id = 0x7f1300af;

    public static final int gcm_defaultSenderId = 0x7f1300f0;

    public static final int google_api_key = 0x7f1300f1;

    public static final int google_app_id = 0x7f1300f2;

    public static final int google_crash_reporting_api_key = 0x7f1300f3;

    public static final int google_storage_bucket = 0x7f1300f4;

    public static final int project_id = 0x7f130165;
  }
}
