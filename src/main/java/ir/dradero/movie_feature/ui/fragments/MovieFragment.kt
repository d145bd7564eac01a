/*
 * Shows one post's detail page and lets the user watch, download, bookmark, rate and comment on
 * it. onCreateView first fills the poster and story from SaveInApp.movie, then starts the details,
 * links and membership requests through the view models, and registers observers that fill the
 * page as each result arrives. The access rules combine the "free" argument, sign-in state and
 * membership level into clickType (watch) and downloadClickType (download), and the link row
 * buttons read these two fields only when clicked. Link results are grouped into season buttons,
 * and comments load only when the page is scrolled to its end. onResume can switch the same
 * fragment to another post named in SaveInApp.movieId.
 */
package ir.dradero.movie_feature.ui.fragments

import android.app.Dialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import dagger.hilt.android.AndroidEntryPoint
import ir.dradero.common.adapters.MovieAdapter
import ir.dradero.common.bases.EasyAdapter
import ir.dradero.common.dialogs.LoadingDialog
import ir.dradero.common.models.Link
import ir.dradero.common.utils.DownloadActions
import ir.dradero.common.utils.SaveInApp
import ir.dradero.common.utils.exit
import ir.dradero.common.utils.fadeTransition
import ir.dradero.common.utils.hide
import ir.dradero.common.utils.isTelevision
import ir.dradero.common.utils.linearLayoutManager
import ir.dradero.common.utils.load
import ir.dradero.common.utils.blurLoad
import ir.dradero.common.utils.normalizeWebLink
import ir.dradero.common.utils.openDownloadLink
import ir.dradero.common.utils.replace
import ir.dradero.common.utils.show
import ir.dradero.common.utils.showLoading
import ir.dradero.common.utils.toComments
import ir.dradero.common.utils.toSignIn
import ir.dradero.common.utils.unscrollableLayoutManager
import ir.dradero.common.viewmodels.AuthViewModel
import ir.dradero.common.viewmodels.MemberShipViewModel
import ir.dradero.common.viewmodels.MovieViewModel
import ir.dradero.common_resource.R
import ir.dradero.common_resource.databinding.DownloadLinkItemBinding
import ir.dradero.common_resource.databinding.SeasonItemBinding
import ir.dradero.movie_feature.databinding.CommentRecyclerBinding
import ir.dradero.movie_feature.databinding.FragmentMovieBinding
import ir.dradero.movie_feature.ui.controllers.PlayerActivity
import ir.dradero.movie_feature.ui.ratings.InlineRatingController
import ir.dradero.movie_feature.viewmodel.CommentViewModel
import ir.belbetro.subscription_feature.ui.controllers.PaymentActivity

/**
 * Fragment for displaying detailed information about a movie.
 * Includes movie details, download links, and user interactions.
 */
@AndroidEntryPoint
class MovieFragment : Hilt_MovieFragment() {

    /**
     * Key for every request on this page; read from the "id" argument ("" when that key is absent)
     * and replaced in onResume when SaveInApp.movieId holds another post.
     */
    lateinit var postId: String

    lateinit var binding: FragmentMovieBinding

    /**
     * Created in fillDetails with 12 placeholder items and filled in observeSuggestion;
     * fillDetails runs before that observer is registered, so the adapter exists when results
     * arrive.
     */
    lateinit var suggestionAdapter: MovieAdapter

    /**
     * ViewModel to manage movie data and interactions.
     */
    private val movieViewModel: MovieViewModel by viewModels()
    /**
     * ViewModel to manage comment-related data.
     */
    private val commentViewModel: CommentViewModel by viewModels()
    /**
     * ViewModel to manage user authentication.
     */
    private val authViewModel: AuthViewModel by viewModels()
    /**
     * ViewModel to manage membership.
     */
    private val memberShipViewModel: MemberShipViewModel by viewModels()
    /**
     * Holds the most recently shown loading dialog; each showLoading call overwrites it, and
     * observeLinks and observeSubmitComment dismiss whatever is stored when their result arrives.
     */
    var loadingDialog: Dialog? = null

    var player: ExoPlayer? = null
    /**
     * Watch-button rule, null until access is decided; while null, the watch click falls into the
     * else branch and does nothing. downloadClickType below plays the same role for the download
     * button.
     */
    var clickType: ClickType? = null
    var downloadClickType: ClickType? = null
    var loadingLinks = false
    /**
     * Set from the post title in observeDetails and passed to the player and to download naming;
     * before details arrive it is null, and the download name then uses only the link title.
     */
    var movieTitle: String? = null

    /**
     * Access code from the "free" argument. "1" fetches links for everyone. Any other value needs
     * sign-in, and for signed-in users the membership check decides. For signed-out users, "2"
     * still fetches links and allows downloading, but watching asks them to sign in.
     */
    var isFree = "0"

    /**
     * Set while a comments request is in flight so scroll events don't repeat it; commentsLoaded
     * then blocks further requests until onResume clears it for a new post.
     */
    private var loadingComments = false
    private var commentsLoaded = false

    /**
     * Lives from onViewCreated to onDestroyView, so it is null while the fragment has no view.
     */
    private var inlineRating: InlineRatingController? = null

    override val startAnim: Int
        get() = R.anim.slide_in_up

    /**
     * The order matters: the binding must exist before fillDetails touches views, and fillDetails
     * starts requests before the observers are registered. LiveData hands its current value to an
     * observer once it becomes active, so a result that arrives early is not lost.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, ir.dradero.movie_feature.R.layout.fragment_movie, container, false
        )

        // getString with a default returns that default when the key is missing, so a missing "id"
        // gives "" and a missing "free" gives "0".
        postId = requireArguments().getString("id", "")!!
        isFree = requireArguments().getString("free", "0")!!

        binding.elev.bringToFront()

        fillDetails()
        observeDetails()
        observeSuggestion()

        observeComments()
        observeSubmitComment()
        observeMemberShip()

        observeLinks()

        // Only signed-in users can send. The field is cleared before submitting, and the loading
        // dialog stays open until submitCommentLiveData emits in observeSubmitComment. Backing out
        // of the dialog navigates up.
        binding.btnSendComment.setOnClickListener {
            if (authViewModel.isUserAuthenticated) {
                val text = binding.edtComment.text.toString()
                // An empty comment, or one of spaces only, is ignored without any message.
                if (text.isNotBlank()) {
                    binding.edtComment.setText("")
                    loadingDialog =
                        showLoading(type = LoadingDialog.Type.CanBack(OnCreateViewNavigateUp(this)))
                    commentViewModel.submitComment(
                        authViewModel.userId, authViewModel.userName, text, postId
                    )
                }
            } else {
                Toast.makeText(
                    requireContext(), "برای ارسال دیدگاه واردحساب خود شوید",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        binding.authBtn.setOnClickListener { toSignIn() }
        binding.subBtn.setOnClickListener { toPayment() }
        updateBookmarkButton()
        // The add-or-remove choice is made at click time from the same isMovieBookmarked check
        // that updateBookmarkButton uses. Each handler receives this fragment, and a loading
        // dialog covers the request.
        binding.btnBookmark.setOnClickListener {
            if (authViewModel.isUserAuthenticated) {
                loadingDialog = showLoading(true)
                if (movieViewModel.isMovieBookmarked(postId))
                    movieViewModel.unBookmarkMovie(
                        authViewModel.userId, postId, BookmarkRemovedHandler(this)
                    )
                else
                    movieViewModel.bookmarkMovie(
                        authViewModel.userId, postId, BookmarkAddedHandler(this)
                    )

            } else {
                Toast.makeText(
                    requireContext(),
                    "برای نشان کردن باید وارد حساب کاربری خود شوید.",
                    Toast.LENGTH_LONG
                ).show()
                // Signed-out users get the message and are then sent to sign-in.
                toSignIn()
            }
        }
        return binding.root
    }

    /**
     * Draws the bookmark state using the icon alone: the text is cleared, the saved or outline
     * drawable goes in the end slot (the third argument of the relative setter), and the content
     * description tells screen readers which action a tap performs. The icon tint is the colour
     * value resolved from the theme's dradero_accent attribute.
     */
    fun updateBookmarkButton() {
        val bookmarked =
            movieViewModel.isMovieBookmarked(postId)
        binding.btnBookmark.text = ""
        binding.btnBookmark.isSelected = bookmarked
        binding.btnBookmark.contentDescription = if (bookmarked) {
            "حذف فیلم از نشان\u200cشده\u200cها"
        } else {
            "نشان\u200cکردن فیلم"
        }
        binding.btnBookmark.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            0,
            if (bookmarked) R.drawable.dradero_bookmark_saved else R.drawable.dradero_bookmark_border,
            0
        )
        val value = TypedValue()
        requireContext().theme.resolveAttribute(R.attr.dradero_accent, value, true)
        binding.btnBookmark.compoundDrawableTintList = ColorStateList.valueOf(value.data)
    }

    /**
     * Pops this page before opening PaymentActivity, so returning from payment lands on the
     * destination that opened this page, not on this page itself.
     */
    fun toPayment() {
        findNavController().popBackStack()
        val intent = Intent(requireActivity(), PaymentActivity::class.java)
        requireActivity().startActivity(intent)
    }

    /**
     * Fills the page at once from the list item already held in SaveInApp.movie, then runs the
     * access decision and requests the full details. With isFree "1", links load straight away
     * with Play and Download. A signed-in user waits for the membership result in
     * observeMemberShip. A signed-out user gets Auth for watching, and for downloading too unless
     * isFree is "2".
     */
    fun fillDetails() {
        SaveInApp.movie.apply {
            val big = poster
            // The blurred background uses img when present and otherwise falls back to the full
            // poster.
            val little = img ?: poster
            val story = sum

            binding.apply {
                imgMoviePoster.load(big)
                imgMoviePosterBlur.blurLoad(little)
                // A type of "0" or "series" gets the series heading; any other type gets the movie
                // heading.
                txtSumTitle.text = if (SaveInApp.movie.type == "0" || SaveInApp.movie.type == "series")
                    "داستان سریال:" else "داستان فیلم:"
                // Drops U+FFFD replacement characters and turns the HTML ellipsis entity into
                // three dots.
                txtMovieStory.text = story.replace("\uFFFD", "").replace("&hellip;", "...")
                // Placeholders are shown in a non-scrolling layout; observeSuggestion swaps in a
                // scrollable linear layout once real results arrive.
                recyclerSuggestion.layoutManager = unscrollableLayoutManager()
                suggestionAdapter = MovieAdapter(
                    fragment = this@MovieFragment,
                    fakeItemCount = 12
                )
                binding.recyclerSuggestion.adapter = suggestionAdapter
            }

            if (isFree == "1") {
                clickType = ClickType.Play
                downloadClickType = ClickType.Download
                movieViewModel.getDownloadLinks(postId)
                loadingDialog =
                    showLoading(type = LoadingDialog.Type.CanBack { findNavController().navigateUp() })
            } else {
                if (authViewModel.isUserAuthenticated) {
                    // Requires SaveInApp.timeStamp to hold a value already; the !! throws
                    // otherwise.
                    memberShipViewModel.getMemberShipLevel(SaveInApp.timeStamp.value!!)
                } else {
                    clickType = ClickType.Auth
                    if (isFree == "2" || isFree == "1") {
                        movieViewModel.getDownloadLinks(postId)
                        loadingDialog =
                            showLoading(type = LoadingDialog.Type.CanBack { findNavController().navigateUp() })
                        downloadClickType = ClickType.Download
                    } else {
                        // No links are fetched in this case; the sign-in layout takes their place
                        // and both buttons would ask for sign-in.
                        binding.authLayout.show()
                        downloadClickType = ClickType.Auth
                    }
                }
            }
            // Details are requested in every access case, so titles and suggestions load even when
            // links are not fetched.
            movieViewModel.getPostDetails(postId)
        }

        // The empty observer does nothing except keep inIran active for the view's lifetime. It is an
        // object, as a lambda that captures nothing is one shared instance, which LiveData refuses
        // for the next movie's view while this one's is still there.
        SaveInApp.inIran.observe(viewLifecycleOwner, object : Observer<Boolean?> {
            override fun onChanged(value: Boolean?) = Unit
        })
    }

    /**
     * With a subscription, both buttons are allowed and links are fetched behind a loading dialog.
     * Without one, the subscription prompt is shown and watching requires payment. Downloading
     * stays open only when isFree is "1". For example, isFree "2" with a signed-in non-subscriber
     * gives Sub for both buttons, and no links are requested.
     */
    private fun observeMemberShip() {
        memberShipViewModel.memberShipLevelLiveData.observe(viewLifecycleOwner) { memberShipLevel ->
            if (memberShipLevel.hasSubscription) {
                binding.subLayout.hide()
                clickType = ClickType.Play
                downloadClickType = ClickType.Download
                movieViewModel.getDownloadLinks(postId)
                loadingDialog =
                    showLoading(type = LoadingDialog.Type.CanBack(ObserveMemberShipNavigateUp(this)))
            } else {
                binding.subLayout.show()
                downloadClickType = if (isFree == "1") ClickType.Download else ClickType.Sub
                clickType = ClickType.Sub
            }
        }
    }

    /**
     * Ignores null and always closes the loading dialog first. An empty result shows an error
     * toast and leaves the link list unchanged. Otherwise, the full list is stored in
     * SaveInApp.linkList, which the watch button indexes into, and the links are shown by group.
     */
    private fun observeLinks() {
        movieViewModel.downloadLinksLiveData.observe(viewLifecycleOwner) { links ->
            links ?: return@observe
            loadingLinks = false
            loadingDialog?.dismiss()

            // The separate-subtitle notice is shown if at least one link carries a non-blank
            // subtitle.
            if (links.search.any { it.subtitle.isNotBlank() }) binding.txtSubtitle.show()

            if (links.search.isEmpty()) {
                Toast.makeText(requireContext(), "مشکلی پیش آمده است", Toast.LENGTH_SHORT).show()
            } else {
                SaveInApp.linkList = links.search
                // Links are grouped by catId; a single group is listed directly, and several
                // groups become season buttons, in place of those of a post shown before.
                binding.seasonsParent.removeAllViews()
                // groupBy keeps catId groups in first-seen order. The groups are then added in
                // reverse, so the button added last belongs to the first group. That button is
                // highlighted and has no divider, and its links are the ones loaded at the end.
                // For example, groups A, B, C are added as C, B, A, with A highlighted and listed.
                val grouped = links.search.groupBy { it.catId }
                val entries = grouped.toList()

                when {
                    entries.size == 1 -> loadLinkItems(links.search)

                    else -> {
                        entries.reversed().forEachIndexed { index, entry ->
                            SeasonItemBinding.inflate(LayoutInflater.from(requireContext())).apply {
                                val id = entry.first
                                val model = movieViewModel.postLiveData.value?.acf
                                // The label is the first link's catName, passed to the replace
                                // helper together with generic words and the post's title, Persian
                                // title and year. These come from the details if they have arrived
                                // and are empty strings otherwise.
                                seasonBtn.text = entry.second.first().catName.replace(
                                    listOf(
                                        "لینک های",
                                        "لینکهای",
                                        "لینک",
                                        "دانلود",
                                        "فیلم",
                                        "سریال",
                                        "انیمیشن",
                                        "انیمه",
                                        model?.title.orEmpty(),
                                        model?.persianTitle.orEmpty(),
                                        model?.year.orEmpty(),
                                    )
                                )
                                if (index == entries.lastIndex) divider.hide()

                                if (index == entries.lastIndex) {
                                    seasonBtn.setBackgroundResource(R.drawable.yellow_rounded_200)
                                }

                                // Shows only this group's links. Every button in the row is reset
                                // to the dark background before the clicked one is highlighted;
                                // the !! assumes every child of seasonsParent is a season item.
                                seasonBtn.setOnClickListener {
                                    val filteredLinks = links.search.filter { it.catId == id }
                                    binding.seasonsParent.children.forEach {
                                        val btn = it.findViewById<Button>(R.id.season_btn)!!
                                        btn.setBackgroundResource(R.drawable.dark_rounded)
                                    }
                                    it.setBackgroundResource(R.drawable.yellow_rounded_200)

                                    loadLinkItems(filteredLinks)
                                }

                                binding.seasonsParent.addView(root)
                            }
                        }
                        // Posted so it runs after the new buttons are laid out, then scrolls the
                        // row to its right end.
                        binding.seasonsScroll.post {
                            binding.seasonsScroll.fullScroll(View.FOCUS_RIGHT)
                        }

                        val first = entries.first().second
                        loadLinkItems(first)
                    }
                }
            }
        }
    }

    /**
     * The rating controller is bound to the view lifecycle and loads the current post; onResume
     * reloads it when the post changes.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        inlineRating = InlineRatingController(
            binding.ratingHost,
            binding.btnRateMovie,
            viewLifecycleOwner
        ).also { it.load(postId) }

        // Converts the links heading's bounds into scroll-view coordinates so the page scrolls
        // exactly to that heading, however deeply it is nested.
        binding.btnJumpToPlay.setOnClickListener {
            val rect = Rect()
            binding.txtDownloadLinks.getDrawingRect(rect)
            binding.scrollView.offsetDescendantRectToMyCoords(binding.txtDownloadLinks, rect)
            binding.scrollView.smoothScrollTo(0, rect.top)
            if (requireContext().isTelevision()) {
                // Put focus on the seasons row so the remote can continue from there.
                binding.seasonsParent.requestFocus()
            }
        }

        // expanded means the story is currently not clamped to 4 lines, so a click collapses it;
        // the reverse also holds. For example, maxLines 4 gives expanded false, which sets
        // unlimited lines, removes the ellipsis and changes the button label.
        binding.btnExpandStory.setOnClickListener {
            val expanded = binding.txtMovieStory.maxLines != 4
            binding.txtMovieStory.maxLines = if (expanded) 4 else Int.MAX_VALUE
            binding.txtMovieStory.ellipsize = if (expanded) TextUtils.TruncateAt.END else null
            binding.btnExpandStory.text = if (expanded) "ادامه\u0654 خلاصه" else "خلاصه\u0654 کوتاه"
        }
    }

    /**
     * Rebuilds the link rows from scratch for the given list, with one inflated row per link and
     * no divider under the last row. The buttons read clickType and downloadClickType only when
     * clicked, so rows built before the membership result arrives follow the later values.
     */
    fun loadLinkItems(links: List<Link>) {
        binding.linksParent.removeAllViews()

        links.forEachIndexed { index, link ->
            DownloadLinkItemBinding.inflate(LayoutInflater.from(requireContext())).apply {
                txtTitle.text = link.title
                txtLinkAvailability.text = if (link.subtitle.isNotBlank())
                    "زیرنویس جداگانه موجود است"
                else
                    "پخش یا دریافت فایل"
                btnWatch.contentDescription = "پخش آنلاین ${link.title}"
                btnDownload.contentDescription = "دانلود ${link.title}"

                if (index == links.lastIndex) divider.hide()

                // Any exception thrown while starting the download is handed to
                // DownloadActions.recover with the link. If the fragment is detached, nothing
                // happens.
                btnDownload.setOnClickListener {
                    try {
                        when (downloadClickType) {
                            ClickType.Auth -> {
                                Toast.makeText(
                                    context,
                                    "برای دانلود ابتدا باید وارد حساب کاربری خود شوید.",
                                    Toast.LENGTH_LONG
                                ).show()
                                toSignIn()
                            }

                            ClickType.Sub -> {
                                Toast.makeText(
                                    context,
                                    "برای دانلود ابتدا باید اشتراک تهیه کنید.",
                                    Toast.LENGTH_LONG
                                ).show()
                                toPayment()
                            }

                            ClickType.Download -> {
                                // context here is the fragment's, which is null once it is
                                // detached from its activity.
                                val activity = context ?: return@setOnClickListener
                                DownloadActions.choose(
                                    activity,
                                    link.link,
                                    link.subtitle,
                                    "${movieTitle.orEmpty()} ${link.title}".trim()
                                )
                            }

                            else -> {}
                        }
                    } catch (error: Exception) {
                        context?.let { activity ->
                            DownloadActions.recover(activity, error, link.link)
                        }
                    }
                }
                btnWatch.setOnClickListener {
                    when (clickType) {
                        // The link and subtitle pass through normalizeWebLink, and a null result
                        // is sent as an empty string. The title, link id and post id travel as
                        // extras alongside the position stored in SaveInApp.
                        ClickType.Play -> {

                            // The player reads this index in the full linkList, not in the season
                            // list shown.
                            SaveInApp.linkPosition = SaveInApp.linkList.indexOf(link)
                            Intent(requireActivity(), PlayerActivity::class.java).apply {
                                putExtra("id", link.id)
                                putExtra("link", normalizeWebLink(link.link).orEmpty())
                                putExtra(
                                    "subtitle",
                                    normalizeWebLink(link.subtitle).orEmpty()
                                )
                                putExtra("movie", movieTitle)
                                putExtra("title", link.title)
                                putExtra("post_id", postId)
                                requireActivity().startActivity(this)
                            }
                            // Applied right after the activity starts, so it covers the switch to
                            // the player.
                            fadeTransition()
                        }

                        ClickType.Auth -> {
                            Toast.makeText(
                                context,
                                "برای تماشا ابتدا باید وارد حساب کاربری خود شوید.",
                                Toast.LENGTH_LONG
                            ).show()
                            toSignIn()
                        }

                        ClickType.Sub -> {
                            Toast.makeText(
                                context,
                                "برای تماشا ابتدا باید اشتراک تهیه کنید.",
                                Toast.LENGTH_LONG
                            ).show()
                            toPayment()
                        }

                        else -> Unit
                    }
                }
                binding.linksParent.addView(root)
            }
        }
    }

    /**
     * Opens the receiver string through openDownloadLink; it does nothing when the fragment has no
     * context.
     */
    fun String.openBrowser() {
        context?.openDownloadLink(this)
    }

    /**
     * Null results are skipped. Real results replace the placeholders, are kept in
     * SaveInApp.suggestionList, and make the list scrollable.
     */
    private fun observeSuggestion() {
        movieViewModel.searchLiveData.observe(viewLifecycleOwner) {
            if (it == null) return@observe

            suggestionAdapter.onLoaded(it.search)
            SaveInApp.suggestionList = it.search
            binding.recyclerSuggestion.layoutManager = linearLayoutManager()
        }
    }

    /**
     * Each details result fills the titles and info rows. A missing year or IMDb point makes the
     * view INVISIBLE, keeping its space, while missing actors, director, writer or poster remove
     * their rows with GONE. The post title is kept for playback and downloads. A non-empty genre
     * starts the suggestion search, whose result reaches observeSuggestion.
     */
    private fun observeDetails() {
        movieViewModel.postLiveData.observe(viewLifecycleOwner) { post ->
            post.acf.apply {
                binding.apply {
                    txtMovieTitle.text = title
                    txtMovieTitlePersian.text = persianTitle
                    when (SaveInApp.movie.isDoub) {
                        "1" -> txtDoble.text = "دوبله فارسی"
                        else -> txtDoble.hide()
                    }
                    when {
                        SaveInApp.movie.tag.isNotBlank() -> {
                            txtTag.text = SaveInApp.movie.tag
                            txtTag.show()
                        }

                        else -> {
                            txtTag.hide()
                        }
                    }
                    movieTitle = title
                    if (year.isEmpty()) {
                        txtMovieCreationYear.visibility = View.INVISIBLE
                        icMovie.visibility = View.INVISIBLE
                    } else txtMovieCreationYear.text = "سال ساخت: $year"

                    if (imdbPoint.isEmpty()) {
                        txtMovieImdb.visibility = View.INVISIBLE
                        icImdb.visibility = View.INVISIBLE
                    } else txtMovieImdb.text = "امتیاز: $imdbPoint"

                    if (genre.isNotEmpty()) {
                        movieViewModel.searchMovies(genre = genre)
                    } else {
                        txtSuggestion.visibility = View.GONE
                        recyclerSuggestion.visibility = View.GONE
                    }

                    // The poster value is used as the media URI of the preview player.
                    // Cross-protocol redirects let an http address redirect to https and back.
                    if (poster.isNotEmpty()) {
                        val mediaSourceFactory = DefaultMediaSourceFactory(
                            DefaultDataSource.Factory(
                                requireContext(),
                                DefaultHttpDataSource.Factory()
                                    .setAllowCrossProtocolRedirects(true)
                            )
                        )
                        player = ExoPlayer.Builder(requireContext())
                            .setMediaSourceFactory(mediaSourceFactory)
                            .build()

                        binding.exoPlayerReview.player = player

                        val mediaItem = MediaItem.fromUri(poster)
                        player?.setMediaItem(mediaItem)
                    } else {
                        exoPlayerReview.visibility = View.GONE
                        txtMovieReview.visibility = View.GONE
                    }

                    if (actors.isNotEmpty()) {
                        txtMovieActors.text = actors
                    } else {
                        txtMovieActors.visibility = View.GONE
                        txtMovieActor.visibility = View.GONE
                    }

                    if (director.isNotEmpty()) {
                        txtMovieDirectors.text = director
                    } else {
                        txtMovieDirector.visibility = View.GONE
                        txtMovieDirectors.visibility = View.GONE
                    }

                    if (writer.isNotEmpty()) {
                        txtMovieWriters.text = writer
                    } else {
                        txtMovieWriters.visibility = View.GONE
                        txtMovieWriter.visibility = View.GONE
                    }

                    // Load comments once the user reaches the bottom of the page.
                    binding.scrollView.viewTreeObserver.addOnScrollChangedListener {
                        // canScrollVertically(1) is false only at the bottom edge. The flags make
                        // this fire once per post: loadingComments holds until comments arrive,
                        // then commentsLoaded holds until onResume clears it.
                        if (!binding.scrollView.canScrollVertically(1) && !commentsLoaded && !loadingComments) {
                            loadingComments = true
                            commentViewModel.getPostComments(postId)
                        }
                    }

                    // The details have arrived, so the shimmer animations stop and the placeholder
                    // cards are removed.
                    binding.arcShimmer.hideShimmer()
                    binding.posterShimmer.hideShimmer()
                    binding.shimmerMovieDetails.hideShimmer()
                    binding.arcShimmerCard.visibility = View.GONE
                    binding.cardMovieTitle.visibility = View.GONE
                    binding.cardMovieCreationYear.visibility = View.GONE
                    binding.cardMovieImdb.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Any result, even an empty list, marks comments as loaded and hides the progress bar. An
     * empty list shows the no-comments layout and hides "see all". A new adapter is set for each
     * result, binding each comment into the row's comment variable.
     */
    private fun observeComments() {
        commentViewModel.commentsLiveData.observe(viewLifecycleOwner) { comments ->
            commentsLoaded = true
            loadingComments = false

            binding.commentsProgress.visibility = View.GONE

            if (comments.isEmpty()) {
                binding.notCommentsLayout.visibility = View.VISIBLE
                binding.btnSeeAllComments.hide()
            } else {
                binding.notCommentsLayout.visibility = View.GONE
                binding.btnSeeAllComments.show()
            }

            binding.recyclerComments.adapter = EasyAdapter<_, CommentRecyclerBinding>(
                comments, ir.dradero.movie_feature.R.layout.comment_recycler
            ) { comment, itemBinding, _, _ ->
                itemBinding.comment = comment
            }
        }

        // postId is read at click time, so after an onResume switch this opens the new post's
        // comments.
        binding.btnSeeAllComments.setOnClickListener {
            toComments(postId = postId)
        }
    }

    /**
     * Every emission is treated as success: the dialog is dismissed and the pending-approval
     * message is shown, without looking at the emitted value.
     */
    private fun observeSubmitComment() {
        commentViewModel.submitCommentLiveData.observe(viewLifecycleOwner) {
            loadingDialog?.dismiss()
            Toast.makeText(
                requireContext(),
                "دیدگاه شما ثبت شد و پس از تایید نمایش داده خواهد شد",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * The controller is closed and dropped with the view, so a recreated view gets a new one in
     * onViewCreated.
     */
    override fun onDestroyView() {
        inlineRating?.close()
        inlineRating = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Runs on every pause while the player reference is kept, and observeDetails builds a new
        // player when details arrive again.
        player?.exit()
    }

    /**
     * A non-null SaveInApp.movieId means another post was requested while this fragment stays on
     * screen. SaveInApp.movieFree must have been set with it, since the !! throws otherwise.
     * movieId is cleared at the end, so later resumes don't reload.
     */
    override fun onResume() {
        super.onResume()
        SaveInApp.movieId?.let {
            postId = it
            isFree = SaveInApp.movieFree!!
            // fillDetails runs again; the new links replace the season rows already shown, and the
            // new post's comments load when the page is scrolled to its end again.
            commentsLoaded = false
            fillDetails()
            inlineRating?.load(postId)
            SaveInApp.movieId = null
        }
    }

    /**
     * Play and Download allow the action. Auth sends the user to sign-in and Sub sends them to
     * payment. The watch button handles only Play, Auth and Sub, and the download button only
     * Download, Auth and Sub, so a value meant for the other button does nothing.
     */
    enum class ClickType {
        Play, Auth, Sub,
        Download
    }
}
