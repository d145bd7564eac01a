/*
 * Builds the home screen: a hero carousel of slider movies above a recycler of rows taken from the
 * shared SaveInApp.homeData list, which is filled page by page as the user scrolls. onViewCreated
 * wires the views, registers LiveData observers on MovieViewModel, then starts the slider and IP
 * requests, plus the recent-watched request for signed-in users. Each observer writes into
 * SaveInApp and then refreshes either the hero or the row adapter. loadNextRows fetches more rows
 * and is called on first load, when scrolling nears the bottom, and after a connection-error
 * retry. onDestroyView unregisters the scroll listener and closes the dialog before dropping the
 * binding.
 */
package ir.dradero.home_feature.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import im.crisp.client.ChatActivity
import im.crisp.client.Crisp
import ir.dradero.common.dialogs.ConnectionErrorDialog
import ir.dradero.common.models.Movie
import ir.dradero.common.models.NormalRow
import ir.dradero.common.utils.HomeData
import ir.dradero.common.utils.SaveInApp
import ir.dradero.common.utils.hide
import ir.dradero.common.utils.installTvFocus
import ir.dradero.common.utils.isTelevision
import ir.dradero.common.utils.load
import ir.dradero.common.utils.show
import ir.dradero.common.utils.showConnectionError
import ir.dradero.common.utils.toMovie
import ir.dradero.common.viewmodels.AuthViewModel
import ir.dradero.common.viewmodels.MovieViewModel
import ir.dradero.home_feature.adapters.RowAdapter
import ir.dradero.home_feature.databinding.FragmentHomeBinding

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment() {
    private val viewModel: MovieViewModel by viewModels()
    private val authViewModel: AuthViewModel by viewModels()
    private var _binding: FragmentHomeBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; callbacks that can run later check
     * _binding instead.
     */
    private val binding get() = _binding!!
    private lateinit var rowAdapter: RowAdapter
    /**
     * Replaced wholesale by each slider result; heroPosition is kept inside its indices, or 0 when
     * it is empty.
     */
    private var heroMovies: List<Movie> = emptyList()
    private var heroPosition = 0
    /**
     * Kept so onDestroyView can remove this exact listener instance.
     */
    private var scrollListener: ViewTreeObserver.OnScrollChangedListener? = null
    /**
     * Non-null while a connection-error dialog is open, which stops a second one from stacking.
     */
    private var errorDialog: ConnectionErrorDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restores the carousel index; it is clamped once the slider data arrives.
        heroPosition = savedInstanceState?.getInt(STATE_HERO_POSITION) ?: 0
        val currentUserId = authViewModel.takeIf { it.isUserAuthenticated }?.userId
        // The row with rowId "0" and no haveSeeAll is the recent-watched row built below. It is
        // dropped when the owner changed or nobody is signed in, so one user's history is not
        // shown to another.
        if (SaveInApp.recentOwner != currentUserId || currentUserId == null) {
            SaveInApp.homeData = SaveInApp.homeData.filterNot {
                !it.haveSeeAll && it.rowPost?.rowId == "0"
            }
            SaveInApp.recentOwner = currentUserId
        }
        rowAdapter = RowAdapter(this, SaveInApp.homeData)
        binding.recyclerRows.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerRows.adapter = rowAdapter
        // Rows are replaced as whole lists through onChanged, and change animations are turned
        // off.
        binding.recyclerRows.itemAnimator = null
        binding.heroNext.setOnClickListener { moveHero(1) }
        binding.heroPrevious.setOnClickListener { moveHero(-1) }
        binding.heroOpen.setOnClickListener {
            heroMovies.getOrNull(heroPosition)?.let { movie ->
                SaveInApp.movie = movie
                toMovie(id = movie.postId, free = movie.isFree)
            }
        }

        viewModel.sliderMovieLiveData.observe(viewLifecycleOwner) { data ->
            SaveInApp.timeStamp.value = data.timeStamp
            heroMovies = data.search
            // Example: a saved index of 7 with 5 new movies becomes 4. An empty list gives 0,
            // because coerceIn with an empty range would throw.
            heroPosition = if (heroMovies.isEmpty()) 0 else heroPosition.coerceIn(heroMovies.indices)
            binding.sliderShimmer.stopShimmer()
            binding.sliderShimmer.hide()
            renderHero()
        }

        viewModel.recentWatched.observe(viewLifecycleOwner) { live ->
            SaveInApp.homeData = SaveInApp.homeData.filterNot {
                !it.haveSeeAll && it.rowPost?.rowId == "0"
            }
            if (live.search.isNotEmpty()) {
                // Prepends the row so it sits at the top, with rowId "0" marking it for the
                // filters above.
                SaveInApp.homeData = listOf(
                    HomeData(
                        NormalRow(
                            live.search,
                            live.totalResults,
                            "ادامهٔ تماشا",
                            "0",
                            live.totalResults
                        ),
                        null,
                        false
                    )
                ) + SaveInApp.homeData
            }
            rowAdapter.onChanged(SaveInApp.homeData)
        }

        viewModel.connectionError.observe(viewLifecycleOwner) { isError ->
            binding.loadingProgress.hide()
            if (isError && errorDialog == null) {
                errorDialog = showConnectionError(requireContext().isTelevision()) {
                    errorDialog = null
                    // Passes the phone only for signed-in users and an empty string otherwise,
                    // then resumes row paging.
                    viewModel.retryHomeRequests(if (authViewModel.isUserAuthenticated) authViewModel.phone else "")
                    loadNextRows()
                }
            }
        }

        viewModel.checkIP.observe(viewLifecycleOwner) { response ->
            SaveInApp.inIran.value = response.iran == "1"
            if (response.iran != "1" && !requireContext().isTelevision()) {
                Toast.makeText(requireContext(), "اتصال خارج از ایران شناسایی شد", Toast.LENGTH_LONG).show()
            }
        }

        // A lastRowLoaded of 0 means no rows have been fetched yet; when the view is recreated
        // after rows were loaded, the adapter reuses SaveInApp.homeData.
        if (viewModel.lastRowLoaded == 0) loadNextRows()
        viewModel.getSliderMovies()
        viewModel.checkIP()
        if (authViewModel.isUserAuthenticated) {
            viewModel.getRecentWatchedMovies(authViewModel.phone)
        }

        val listener = ViewTreeObserver.OnScrollChangedListener {
            // The listener can fire after the binding is cleared, so it bails out in that case.
            val currentBinding = _binding ?: return@OnScrollChangedListener
            val child = currentBinding.mainContent.getChildAt(0) ?: return@OnScrollChangedListener
            // Example: child bottom 3000, scrollY 1500 and height 1000 give 1500 <= 1600, so the
            // next page loads within 600 pixels of the end.
            val bottomReached = child.bottom - currentBinding.mainContent.scrollY <= currentBinding.mainContent.height + LOAD_BEFORE_BOTTOM
            if (bottomReached) loadNextRows()
        }
        binding.mainContent.viewTreeObserver.addOnScrollChangedListener(listener)
        scrollListener = listener

        // Wrapped so that a chat setup failure does not break the rest of the screen.
        runCatching {
            Crisp.configure(requireContext(), "YOUR_CRISP_WEBSITE_ID")
            if (authViewModel.isUserAuthenticated) {
                Crisp.setUserPhone(authViewModel.phone)
                Crisp.setUserNickname("User#${authViewModel.userId}")
            }
        }
        binding.btnCrisp.setOnClickListener {
            runCatching { startActivity(Intent(requireContext(), ChatActivity::class.java)) }
                .onFailure { Toast.makeText(context, "پشتیبانی فعلاً در دسترس نیست", Toast.LENGTH_SHORT).show() }
        }

        if (requireContext().isTelevision()) {
            binding.btnCrisp.hide()
            // Posting defers focus until after layout; focus is taken only when nothing in the
            // window already has it.
            binding.heroOpen.post {
                if (_binding != null && !requireActivity().window.decorView.hasFocus()) binding.heroOpen.requestFocus()
            }
        }
        binding.root.installTvFocus()
    }

    private fun moveHero(delta: Int) {
        if (heroMovies.isEmpty()) return
        // Wraps both ways: with size 5, position 0 and delta -1 gives (0-1+5)%5 = 4, and position
        // 4 with delta 1 gives 0.
        heroPosition = (heroPosition + delta + heroMovies.size) % heroMovies.size
        renderHero()
    }

    private fun renderHero() {
        val movie = heroMovies.getOrNull(heroPosition)
        binding.heroOpen.isEnabled = movie != null
        // The arrows stay disabled unless there are at least two movies to cycle through.
        binding.heroPrevious.isEnabled = heroMovies.size > 1
        binding.heroNext.isEnabled = heroMovies.size > 1

        if (movie == null) {
            binding.heroTitle.text = "منتخب‌ها به‌زودی اینجا نمایش داده می‌شوند"
            binding.heroMeta.text = "فیلم‌ها را از دسته‌بندی‌ها پیدا کنید"
            return
        }

        // Prefers img and falls back to poster when img is null or blank.
        binding.heroImage.load(movie.img?.takeIf { it.isNotBlank() } ?: movie.poster)
        binding.heroTitle.text = movie.persianTitle?.takeIf { it.isNotBlank() } ?: movie.title
        // Blank parts are filtered out before joining so no separator dangles; a year with no IMDb
        // point and no dubbing yields just the year.
        binding.heroMeta.text = listOf(
            movie.year,
            movie.imdbPoint?.takeIf { it.isNotBlank() }?.let { "IMDb $it" }.orEmpty(),
            if (movie.isDoub == "1") "دوبله فارسی" else ""
        ).filter { it.isNotBlank() }.joinToString("  •  ")
        binding.heroOpen.contentDescription = "جزئیات و تماشای ${binding.heroTitle.text}"
    }

    fun loadNextRows() {
        // Returns when the view is gone or a row request is in flight. The next check stops paging
        // once lastRowLoaded reaches SaveInApp.maxRows.
        if (_binding == null || viewModel.loadingRow) return
        // 0 means nothing has been loaded yet.
        if (viewModel.lastRowLoaded > 0 && viewModel.lastRowLoaded >= SaveInApp.maxRows) return
        binding.loadingProgress.show()
        // The callback can arrive after the view is destroyed, so it touches views only through
        // _binding.
        viewModel.getNewHomeRow {
            _binding?.let {
                it.loadingProgress.hide()
                rowAdapter.onChanged(SaveInApp.homeData)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(STATE_HERO_POSITION, heroPosition)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        val listener = scrollListener
        // removeOnScrollChangedListener throws on a ViewTreeObserver that is no longer alive,
        // hence the check.
        if (listener != null && binding.mainContent.viewTreeObserver.isAlive) {
            binding.mainContent.viewTreeObserver.removeOnScrollChangedListener(listener)
        }
        scrollListener = null
        errorDialog?.dismiss()
        errorDialog = null
        binding.sliderShimmer.stopShimmer()
        // RowAdapter is built with this fragment and recreated on every onViewCreated, so the old
        // one is detached here.
        binding.recyclerRows.adapter = null
        _binding = null
        super.onDestroyView()
    }

    private companion object {
        /**
         * Bundle key holding the carousel index across recreation.
         */
        const val STATE_HERO_POSITION = "hero_position"
        /**
         * Pixel distance from the content end at which the next page is requested.
         */
        const val LOAD_BEFORE_BOTTOM = 600
    }
}
