package ir.dradero.movie_feature;

@SuppressWarnings("all")
public final class R {
  private R() {}

  public static final class id {
    public static final int action_bar = 2131361856;

    public static final int actions_layout = 2131361875;

    public static final int arc_shimmer = 2131361891;

    public static final int arc_shimmer_card = 2131361892;

    public static final int auth_btn = 2131361895;

    public static final int auth_layout = 2131361896;

    public static final int btn_back = 2131361928;

    public static final int btn_bookmark = 2131361931;

    public static final int btn_expand_story = 2131361939;

    public static final int btn_jump_to_play = 2131361944;

    public static final int btn_links = 2131361945;

    public static final int btn_next = 2131361947;

    public static final int btn_other_quality = 2131361950;

    public static final int btn_player_settings = 2131361954;

    public static final int btn_rate_movie = 2131361956;

    public static final int btn_retry_playback = 2131361962;

    public static final int btn_see_all_comments = 2131361965;

    public static final int btn_send_comment = 2131361966;

    public static final int btn_sleep_timer = 2131361969;

    public static final int btn_subtitle = 2131361970;

    public static final int btn_unlock_controls = 2131361973;

    public static final int card_answer = 2131361982;

    public static final int card_movie_creation_year = 2131361990;

    public static final int card_movie_imdb = 2131361991;

    public static final int card_movie_title = 2131361992;

    public static final int comment = 2131362027;

    public static final int comments_progress = 2131362029;

    public static final int edt_comment = 2131362232;

    public static final int elev = 2131362253;

    public static final int exo_player_review = 2131362293;

    public static final int ic_back = 2131362372;

    public static final int ic_imdb = 2131362379;

    public static final int ic_movie = 2131362380;

    public static final int ic_user = 2131362383;

    public static final int ic_volume = 2131362387;

    public static final int img_grid = 2131362400;

    public static final int img_movie_poster = 2131362407;

    public static final int img_movie_poster_blur = 2131362408;

    public static final int layout_comment_title = 2131362436;

    public static final int layout_comments = 2131362437;

    public static final int layout_movie_creation_year = 2131362444;

    public static final int linear_imdb = 2131362465;

    public static final int links_parent = 2131362467;

    public static final int not_comments_layout = 2131362562;

    public static final int player = 2131362592;

    public static final int player_error_panel = 2131362593;

    public static final int player_error_text = 2131362594;

    public static final int poster_shimmer = 2131362598;

    public static final int rating_host = 2131362609;

    public static final int recycler_comments = 2131362613;

    public static final int recycler_suggestion = 2131362622;

    public static final int scroll_view = 2131362650;

    public static final int seasons_parent = 2131362670;

    public static final int seasons_scroll = 2131362671;

    public static final int shimmer_movie_details = 2131362684;

    public static final int sub_btn = 2131362728;

    public static final int sub_layout = 2131362729;

    public static final int subtitle_progress = 2131362733;

    public static final int subtitle_text = 2131362734;

    public static final int subtitle_view = 2131362735;

    public static final int suggestion_layout = 2131362738;

    public static final int suggestion_recycler = 2131362739;

    public static final int tag_layout = 2131362748;

    public static final int txt_answer = 2131362815;

    public static final int txt_answer_sender = 2131362816;

    public static final int txt_comment_content = 2131362827;

    public static final int txt_comment_sender = 2131362828;

    public static final int txt_comment_time = 2131362829;

    public static final int txt_doble = 2131362833;

    public static final int txt_download_links = 2131362834;

    public static final int txt_movie_actor = 2131362843;

    public static final int txt_movie_actors = 2131362844;

    public static final int txt_movie_creation_year = 2131362845;

    public static final int txt_movie_creators = 2131362846;

    public static final int txt_movie_director = 2131362847;

    public static final int txt_movie_directors = 2131362848;

    public static final int txt_movie_imdb = 2131362849;

    public static final int txt_movie_review = 2131362850;

    public static final int txt_movie_story = 2131362851;

    public static final int txt_movie_title = 2131362852;

    public static final int txt_movie_title_persian = 2131362854;

    public static final int txt_movie_writer = 2131362855;

    public static final int txt_movie_writers = 2131362856;

    public static final int txt_subtitle = 2131362868;

    public static final int txt_suggestion = 2131362869;

    public static final int txt_sum_title = 2131362870;

    public static final int txt_tag = 2131362871;

    public static final int volume_bar = 2131362902;

    public static final int volume_parent = 2131362903;

    private id() {}
  }

  public static final class layout {
    public static final int activity_player = 2131558431;

    public static final int comment_recycler = 2131558444;

    public static final int fragment_comment = 2131558514;

    public static final int fragment_movie = 2131558518;

    private layout() {}
  }
}
