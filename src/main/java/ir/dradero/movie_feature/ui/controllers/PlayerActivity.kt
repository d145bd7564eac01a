/*
 * Plays one file and lets the viewer change quality, load subtitles and set a sleep timer.
 * onCreate reads the extras into mutable fields, builds one ExoPlayer, attaches the playback
 * listener, hands subtitle work to SubtitleController and records the file as watched at 0.
 * switchQuality overwrites the file fields, lets QualityPlayback replace the media and records the
 * new position. onDestroy cancels the timer and closes subtitles, quality helper and player, in
 * that order.
 */
package ir.dradero.movie_feature.ui.controllers

import android.os.Bundle
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelLazy
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.upstream.HttpDataSource
import dagger.hilt.android.AndroidEntryPoint
import ir.dradero.common.models.Link
import ir.dradero.common.utils.SaveInApp
import ir.dradero.common.utils.exit
import ir.dradero.common.utils.hide
import ir.dradero.common.utils.normalizeWebLink
import ir.dradero.common.utils.show
import ir.dradero.common.viewmodels.AuthViewModel
import ir.dradero.common.viewmodels.MovieViewModel
import ir.dradero.movie_feature.R
import ir.dradero.movie_feature.databinding.ActivityPlayerBinding
import ir.dradero.movie_feature.ui.player.PlayerSheet
import ir.dradero.movie_feature.ui.player.SubtitleController
import ir.dradero.movie_feature.ui.quality.PlaybackChoices
import ir.dradero.movie_feature.ui.quality.QualityOption
import ir.dradero.movie_feature.ui.quality.QualityPanel
import ir.dradero.movie_feature.ui.quality.QualityPlayback

/**
 * Default label of the sleep-timer button whenever no timer runs, and the title of the timer
 * sheet.
 */
private const val SLEEP_TIMER = "تایمر خواب"

/**
 * Plays the link MovieFragment hands over (extras id, link, subtitle, movie, title, post_id); the
 * other links of SaveInApp.linkList are its qualities, to play or download.
 */
@AndroidEntryPoint
class PlayerActivity : Hilt_PlayerActivity() {
    lateinit var binding: ActivityPlayerBinding
    /**
     * Null before onCreate and after onDestroy, so every use goes through ?. or an early return.
     */
    var player: ExoPlayer? = null
    var link: String? = null
    var movieTitle: String? = null
    /**
     * These fields describe the file now playing; switchQuality overwrites them and sameContent
     * compares candidates against them.
     */
    private var fileId = ""
    private var fileTitle = ""
    private var fileGroup = ""
    private var postId = ""
    /**
     * These two decide what the subtitle button does; inside this class they change only through
     * setSubtitleDownloaded and setDownloadedSubtitles.
     */
    private var subtitleDownloaded = false
    private var downloadedSubtitles = emptyList<String>()
    private var sleepTimer: SleepCountDownTimer? = null
    private val quality = QualityPlayback()
    private lateinit var subtitles: SubtitleController
    private val movieViewModel by ViewModelLazy(
        MovieViewModel::class, ViewModelStoreForActivity(this), ViewModelFactoryForActivity(this), CreationExtrasForActivity(null, this)
    )
    private val authViewModel by ViewModelLazy(
        AuthViewModel::class, ViewModelStoreForActivityOverload(this), ViewModelFactoryForActivityOverload(this), CreationExtrasForActivityOverload(null, this)
    )

    private val playback = object : Player.Listener {
        override fun onPlayerError(error: PlaybackException) {
            // A refused HTTP answer anywhere in the causes is told with its status code.
            val http = generateSequence<Throwable>(error, HttpErrorCause()::invoke)
                .firstOrNull(InvalidResponseCodeFilter()::invoke) as HttpDataSource.InvalidResponseCodeException?
            binding.playerErrorText.text =
                if (http != null) "سرور فایل را نداد (کد ${http.responseCode})" else "پخش این فایل انجام نشد"
            binding.playerErrorPanel.show()
        }

        override fun onCues(cueGroup: CueGroup) {
            // Cues of one group are joined one per line, and a cue without text leaves an empty
            // line, so A, none, B gives three lines.
            binding.subtitleText?.apply { text = cueGroup.cues.joinToString("\n") { it.text ?: "" }; show() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_player)
        // Missing extras become empty strings, except link and movieTitle, which may stay null.
        fileId = intent.getStringExtra("id").orEmpty()
        link = intent.getStringExtra("link")
        movieTitle = intent.getStringExtra("movie")
        fileTitle = intent.getStringExtra("title").orEmpty()
        postId = intent.getStringExtra("post_id").orEmpty()
        // An out-of-range linkPosition gives an empty group instead of an exception.
        fileGroup = SaveInApp.linkList.getOrNull(SaveInApp.linkPosition)?.catName.orEmpty()
        player = ExoPlayer.Builder(this).build().also { exo ->
            binding.player.player = exo
            exo.addListener(playback)
            exo.setMediaItem(MediaItem.Builder().setUri(link.orEmpty()).setMediaId(fileId).build())
            exo.prepare()
            exo.playWhenReady = true
        }
        // A layout with its own subtitle line hides the player's.
        binding.subtitleText?.let { binding.player.subtitleView?.hide() }
        subtitles = SubtitleController(
            this, this, PlayerProvider(this), LinkProvider(this), SubtitleDownloadListener(this), SubtitleTextUpdater(this)
        )
        subtitles.setSource(intent.getStringExtra("subtitle").orEmpty(), fileTitle)
        markWatched(0L)

        binding.btnRetryPlayback.setOnClickListener {
            binding.playerErrorPanel.hide()
            // Preparing the same media item again retries after an error.
            player?.prepare()
        }
        binding.btnOtherQuality.setOnClickListener { showQualities() }
        binding.btnSubtitle.setOnClickListener {
            if (subtitleDownloaded) subtitles.showFiles(downloadedSubtitles) else subtitles.request()
        }
        binding.subtitleText?.setOnClickListener { HandleSubtitleClickAction()() }
        binding.btnSleepTimer.setOnClickListener { chooseSleepTimer() }
    }

    private fun showQualities() {
        // Each entry becomes an option at its index, marked current when its normalised link
        // equals link; the current position, or 0 without a player, goes along with the choices.
        val available = SaveInApp.linkList
        QualityPanel.show(
            this,
            available.mapIndexed { i, it ->
                QualityOption(i, it.catName, it.title, normalizeWebLink(it.link) == link, sameContent(it))
            },
            QualityChoiceHandler(available, this),
            DownloadChoiceHandler(available, this),
            player?.currentPosition ?: 0L,
        )
    }

    /**
     * Compares titles, groups and the text after the last '/' of each link; for a/b/ep2.mkv that
     * text is ep2.mkv.
     */
    fun sameContent(choice: Link) = PlaybackChoices.sameContent(
        fileTitle, choice.title, fileGroup, choice.catName,
        link.orEmpty().substringAfterLast('/'), choice.link.substringAfterLast('/'),
    )

    fun switchQuality(choice: Link, same: Boolean) {
        // Without a player nothing changes, not even the stored link.
        val exo = player ?: return
        val url = normalizeWebLink(choice.link).orEmpty()
        link = url
        fileId = choice.id
        fileTitle = choice.title
        fileGroup = choice.catName
        binding.playerErrorPanel.hide()
        // The returned position is in milliseconds, which markWatched divides by 1000.
        val position = quality.replace(exo, url, fileId, same, same)
        // Another episode brings its own subtitle.
        if (!same) subtitles.setSource(choice.subtitle, choice.title)
        // Integer division drops the fraction: 125900 ms is recorded as 125.
        markWatched(position)
    }

    // The file is recorded for the home screen's continue-watching row.
    private fun markWatched(position: Long) =
        movieViewModel.setMovieAsWatched(postId, (position / 1000L).toString(), fileId, authViewModel.phone)

    fun setSubtitleDownloaded(downloaded: Boolean) {
        subtitleDownloaded = downloaded
    }

    fun setDownloadedSubtitles(paths: List<String>) {
        downloadedSubtitles = paths
    }

    private fun chooseSleepTimer() {
        val sheet = PlayerSheet(this, SLEEP_TIMER, "پخش بعد از زمان انتخاب‌شده متوقف می‌شود.")
        // 0 is the off choice: it cancels any running timer and starts none; 30 gives 30 × 60_000
        // = 1_800_000 ms.
        listOf(15, 30, 60, 0).forEach { minutes ->
            val button = sheet.button(if (minutes == 0) "خاموش" else "$minutes دقیقه")
            button.setOnClickListener {
                sheet.dialog.dismiss()
                // The old timer is cancelled and the label reset before anything new starts, so at
                // most one timer runs.
                sleepTimer?.cancel()
                sleepTimer = null
                binding.btnSleepTimer.text = SLEEP_TIMER
                if (minutes > 0) sleepTimer = SleepCountDownTimer(minutes * 60_000L, this).also { it.start() }
            }
            sheet.body.addView(button, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, sheet.px(48)).apply { topMargin = sheet.px(10) })
        }
        sheet.show()
    }

    fun finishSleepTimer() {
        sleepTimer = null
        // Pausing keeps the player prepared at its position, so play resumes where the timer
        // stopped it.
        player?.pause()
        binding.btnSleepTimer.text = SLEEP_TIMER
    }

    override fun onStop() {
        super.onStop()
        // Playback pauses whenever the screen stops being visible; the player is released only in
        // onDestroy.
        player?.pause()
    }

    override fun onDestroy() {
        sleepTimer?.cancel()
        subtitles.close()
        quality.close()
        player?.exit()
        player = null
        super.onDestroy()
    }
}

/** Shows the whole minutes left, rounded up, on the sleep timer's button. */
fun scheduleSleepTimerUpdateLabel(activity: PlayerActivity, left: Long) {
    activity.binding.btnSleepTimer.post {
        // Rounds up by adding 59_999: 90_001 ms left shows 2, exactly 60_000 shows 1. Posting runs
        // the change on the button's thread.
        activity.binding.btnSleepTimer.text = "${(left + 59_999L) / 60_000L} دقیقه"
    }
}
