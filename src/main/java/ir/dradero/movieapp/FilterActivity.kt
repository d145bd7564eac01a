/*
 * Collects movie and series search filters on one screen and hands them back to the calling
 * activity as string extras. Each handle method wires the listeners for one group of views and
 * reports a choice through a callback, which onCreate uses to update the matching string field.
 * Some handlers also clear their field directly when a checkbox is unchecked. Genre and country
 * are single-choice lists in expandable sections, and opening one section collapses the other.
 * Nothing is sent until the apply button is pressed, so fields that were never touched go out as
 * their initial empty strings.
 */
package ir.dradero.movieapp

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.xw.repo.BubbleSeekBar
import dagger.hilt.android.AndroidEntryPoint
import ir.dradero.common.bases.EasyAdapter
import ir.dradero.common.utils.getColorFromAttr
import ir.dradero.common.utils.getColorFromId
import ir.dradero.common.utils.startAnimation
import ir.dradero.common.utils.watch
import ir.dradero.movieapp.databinding.ActivityFilterBinding
import ir.dradero.movieapp.databinding.FilterItemLayoutBinding
import java.util.Locale

@AndroidEntryPoint
class FilterActivity : Hilt_FilterActivity() {
    lateinit var binding: ActivityFilterBinding
    /**
     * Each field holds the exact text sent back under an extra of the same name. An empty string
     * means the filter was never set or was switched off.
     */
    var genre = ""
    var country = ""
    var year = ""
    var year_end = ""
    var imdb = ""
    var search = ""
    var series = ""
    var movie = ""
    var dubbed= ""

    /**
     * These are the three choices of the type row. onCreate turns each one into a pair of "1"/"0"
     * flags for series and movie.
     */
    enum class TypeFilter { All, Movie, Serial }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_filter)
        //       ***********  Type Filters  ***********
        handleTypeFilter { type ->
            when (type) {
                // All sets both flags to "1". Movie and Serial each set their own flag to "1" and
                // the other to "0". Until a type row is tapped, both flags stay empty.
                TypeFilter.All -> {
                    series = "1"
                    movie = "1"
                }
                TypeFilter.Movie -> {
                    series = "0"
                    movie = "1"
                }
                TypeFilter.Serial -> {
                    series = "1"
                    movie = "0"
                }
            }
        }
        //       ***********  Genre Filters  ***********
        handleGenreFilter { item ->
            binding.txtFilterGenre.text = ("ژانر: " + item.key)
            // The value is what gets sent, not the shown key. The first list item starts selected
            // and has an empty value, so choosing it clears genre.
            genre = item.value
        }
        //       ***********  Country Filters  ***********
        handleCountryFilter {
            // This works the same way as genre: the label shows the chosen key, and the field
            // receives the item's value.
            binding.txtFilterCountry.text = ("کشور سازنده: " + it.key)
            country = it.value
        }
        //       ***********  Year Filters  ***********
        handleYearFilter {
            binding.txtYearFilter.text = ("سال شروع: " + it)
            // This receives the year already truncated to an Int by handleYearFilter.
            year = it.toString()
        }
        //       ***********  Year End Filters  ***********
        handleYearEndFilter {
            binding.txtYearEndFilter.text = ("سال اتمام: " + it)
            year_end = it.toString()
        }
        //       ***********  IMDB Filters  ***********
        handleIMDBFilter {
            binding.txtImdbPointFilter.text = ("امتیاز IMDB: " + it)
            // This stores the Double's toString, so a rating rounded to 7.0 is sent as "7.0", not
            // "7".
            imdb = it.toString()
        }
        //       ***********  Search Filters  ***********
        handleSearchFilter {
            search = it
        }
        //       ***********  Dubbed Filters  ***********
        handleDubbedFilter {
            // dubbed becomes "1" when the checkbox is on and an empty string when it is off.
            dubbed=it
        }
        //       ***********  Apply Button  ***********
       binding.btnApplyFilters.setOnClickListener {
           // The Intent has no target component; it only carries the filter extras back to the
           // caller.
           val intent= Intent()
           intent.putExtra("genre",genre)
           intent.putExtra("country",country)
           intent.putExtra("year",year)
           intent.putExtra("year_end",year_end)
           intent.putExtra("imdb",imdb)
           intent.putExtra("search",search)
           intent.putExtra("movie",movie)
           intent.putExtra("series",series)
           intent.putExtra("dubbed",dubbed)
           // The caller has to match result code 101. All nine keys are always included, even when
           // their values are empty.
           setResult(101,intent)
           finish()
        }
    }

    /**
     * This maps the dubbed checkbox state to "1" or an empty string and passes it through the
     * callback.
     */
    fun handleDubbedFilter(onFilterChanged: (String) -> Unit) {
binding.checkDubbed.setOnCheckedChangeListener { buttonView, isChecked ->
    if (isChecked) {
        onFilterChanged.invoke( "1")
    } else {
        onFilterChanged.invoke("")
    }
}
    }

    /**
     * The seek bar reports values through the callback. The checkbox only enables the seek bar
     * and, when unchecked, writes year_end directly instead of going through the callback, so the
     * label keeps its last text.
     */
    fun handleYearEndFilter(onFilterChanged: (Int) -> Unit) {
        binding.seekbarYearEndFilter.onProgressChangedListener =
            object : BubbleSeekBar.OnProgressChangedListenerAdapter() {
                override fun onProgressChanged(
                    bubbleSeekBar: BubbleSeekBar,
                    progress: Int,
                    progressFloat: Float,
                    fromUser: Boolean
                ) {
                    // toInt truncates toward zero, so a float progress of 2010.8 is reported as
                    // 2010.
                    onFilterChanged(progressFloat.toInt())
                }
            }
        // Checking the box again does not restore the old value. year_end is set again only on the
        // next progress change.
        binding.checkEndYear.setOnCheckedChangeListener { _, isChecked ->
            binding.seekbarYearEndFilter.isEnabled = isChecked
            if (!isChecked)
                year_end=""
        }
    }

    /**
     * The checkbox gates the EditText. Unchecking it clears search directly, while typing reports
     * text through the callback.
     */
    fun handleSearchFilter(onFilterChanged: (String) -> Unit) {
        binding.checkSearch.setOnCheckedChangeListener { _, isChecked ->
            binding.edtSearch.isEnabled = isChecked
            if (!isChecked)
                search =""
        }
        // Each query the watch helper delivers replaces search in onCreate, including while the
        // box is unchecked if the text changes then.
        binding.edtSearch.watch { q ->
            onFilterChanged.invoke(q)
        }
    }

    /**
     * This follows the same pattern as handleYearEndFilter, applied to the start-year seek bar and
     * the year field.
     */
    fun handleYearFilter(onFilterChanged: (Int) -> Unit) {
        binding.seekbarYearFilter.onProgressChangedListener =
            object : BubbleSeekBar.OnProgressChangedListenerAdapter() {
                override fun onProgressChanged(
                    bubbleSeekBar: BubbleSeekBar,
                    progress: Int,
                    progressFloat: Float,
                    fromUser: Boolean
                ) {
                    // Truncation works the same way here: 1999.6 becomes 1999.
                    onFilterChanged(progressFloat.toInt())
                }
            }
        binding.checkStartYear.setOnCheckedChangeListener { _, isChecked ->
            binding.seekbarYearFilter.isEnabled = isChecked
            if (!isChecked)
                year=""
        }
    }

    /**
     * This follows the same pattern as the year handlers, but the value is kept to one decimal
     * place instead of truncated.
     */
    fun handleIMDBFilter(onFilterChanged: (Double) -> Unit) {
        binding.seekbarImdbFilter.onProgressChangedListener =
            object : BubbleSeekBar.OnProgressChangedListenerAdapter() {
                override fun onProgressChanged(
                    bubbleSeekBar: BubbleSeekBar,
                    progress: Int,
                    progressFloat: Float,
                    fromUser: Boolean
                ) {
                    onFilterChanged(
                        String.format(Locale.US, "%.1f", progressFloat).toDouble()
                    )
                }
            }

        binding.checkImdb.setOnCheckedChangeListener { _, isChecked ->
            binding.seekbarImdbFilter.isEnabled = isChecked
            if (!isChecked)
                imdb=""
        }
    }

    /**
     * key is the label shown in the row, value is the string sent back, and enabled marks the
     * single selected row. Because all properties are val, selection changes replace items with
     * copies.
     */
    data class FilterItem(val key: String, val value: String, val enabled: Boolean = false)

    /**
     * This builds a fixed country list whose first entry starts selected with an empty value. It
     * binds the list through EasyAdapter and wires the expandable header.
     */
    fun handleCountryFilter(onFilterChanged: (FilterItem) -> Unit) {
        binding.apply {
            val list = mutableListOf(
                FilterItem("همه", "", true),
                FilterItem("آمریکا", "USA"),
                FilterItem("آلمان", "Germany"),
                FilterItem("انگلستان", "UK"),
                FilterItem("ایتالیا", "Italy"),
                FilterItem("ایران", "ایران"),
                FilterItem("فرانسه", "France"),
                FilterItem("کره جنوبی", "South Korea"),
                FilterItem("کانادا", "Canada"),
                FilterItem("چین", "China"),
                FilterItem("ژاپن", "Japan"),
                FilterItem("مکزیک", "Mexico"),
                FilterItem("هند", "India")
            )
            // The lambda styles one row from its enabled flag and attaches the click handler that
            // moves the selection.
            val adapter = EasyAdapter<FilterItem, FilterItemLayoutBinding>(
                list,
                R.layout.filter_item_layout
            ) { item, itemBinding, position, adapter ->
                itemBinding.txtGenre.text = item.key
                // The selected row shows a fading-in yellow check. Other rows use the theme text
                // color and hide the icon with INVISIBLE, which keeps its space in the layout.
                if (item.enabled) {
                    itemBinding.icCheck.isVisible = true
                    itemBinding.icCheck.startAnimation(android.R.anim.fade_in)
                    itemBinding.txtGenre.setTextColor(this@FilterActivity.getColorFromId(ir.dradero.common_resource.R.color.yellow_500))
                    itemBinding.icCheck.setColorFilter(this@FilterActivity.getColorFromId(ir.dradero.common_resource.R.color.yellow_500))
                    // This animates from the default white to yellow over 100 ms, overriding the
                    // plain color set two lines above while it runs.
                    itemBinding.txtGenre.animateChangeTextColor(to = ir.dradero.common_resource.R.color.yellow_500)
                } else {
                    itemBinding.txtGenre.setTextColor(this@FilterActivity.getColorFromAttr(android.R.attr.textColor))
                    itemBinding.icCheck.setColorFilter(this@FilterActivity.getColorFromAttr(android.R.attr.textColor))
                    itemBinding.icCheck.isInvisible = true
                }
                // Every item is first reset to disabled, then only the tapped position is enabled.
                // Tapping index 3, for example, leaves exactly one enabled item at index 3 before
                // the list is handed back to the adapter.
                itemBinding.root.setOnClickListener {
                    for (i in list.indices) {
                        list[i] = list[i].copy(enabled = false)
                    }
                    list[position] = list[position].copy(enabled = true)
                    adapter.changeData(list)
                    // The item passed on is the one captured at bind time, so its enabled flag may
                    // be out of date. onCreate reads only key and value.
                    onFilterChanged.invoke(item)
                }
            }
            recyclerCountry.setAdapter(adapter)
            recyclerCountry.isNestedScrollingEnabled = false
            // The arrow is chosen from the state before toggling. An expanded section shows the
            // down arrow because the toggle is about to collapse it.
            layoutCountry.setOnClickListener {
                if (countryExpandable.isExpanded)
                    binding.icExpandStatusCountry.setImageResource(ir.dradero.common_resource.R.drawable.ic_arr_down)
                else
                    binding.icExpandStatusCountry.setImageResource(ir.dradero.common_resource.R.drawable.ic_arr_up)
                countryExpandable.toggle(true)
                countryExpandable.refreshDrawableState()
                scrollView.refreshDrawableState()
                recyclerCountry.refreshDrawableState()
                // This check runs after the toggle, so the genre section is collapsed only when
                // the country section has just opened.
                if (countryExpandable.isExpanded) {
                    (genreExpandable.collapse(true))
                }
            }
        }
    }

    /**
     * This is the same single-choice list as country, with genre items and its own recycler and
     * header views.
     */
    private fun handleGenreFilter(onFilterChanged: (FilterItem) -> Unit) {

        binding.apply {

            val list = mutableListOf(
                FilterItem("همه", "", true),
                FilterItem("انیمیشن", "Animation"),
                FilterItem("اکشن", "Action"),
                FilterItem("تاریخی", "History"),
                FilterItem("ترسناک", "Horror"),
                FilterItem("جنایی", "Crime"),
                FilterItem("جنگی", "War"),
                FilterItem("خانوادگی", "Family"),
                FilterItem("درام", "Drama"),
                FilterItem("زندگی نامه", "Biography"),
                FilterItem("عاشقانه", "Romance"),
                FilterItem("علمی تخیلی", "Sci-Fi"),
                FilterItem("فانتزی", "Fantasy"),
                FilterItem("ماجراجویی", "Adventure"),
                FilterItem("مستند", "Documentary"),
                FilterItem("موزیک", "Music"),
                FilterItem("ورزشی", "Sport"),
                FilterItem("وسترن", "Western"),
                FilterItem("کمدی", "Comedy"),
                FilterItem("کوتاه", "Short")
            )
            val adapter = EasyAdapter<FilterItem, FilterItemLayoutBinding>(
                list,
                R.layout.filter_item_layout
            ) { item, itemBinding, position, adapter ->
                itemBinding.txtGenre.text = item.key
                if (item.enabled) {
                    itemBinding.icCheck.isVisible = true
                    itemBinding.icCheck.startAnimation(android.R.anim.fade_in)
                    itemBinding.txtGenre.setTextColor(this@FilterActivity.getColorFromId(ir.dradero.common_resource.R.color.yellow_500))
                    itemBinding.icCheck.setColorFilter(this@FilterActivity.getColorFromId(ir.dradero.common_resource.R.color.yellow_500))
                    itemBinding.txtGenre.animateChangeTextColor(to = ir.dradero.common_resource.R.color.yellow_500)
                } else {
                    itemBinding.txtGenre.setTextColor(this@FilterActivity.getColorFromAttr(android.R.attr.textColor))
                    itemBinding.icCheck.setColorFilter(this@FilterActivity.getColorFromAttr(android.R.attr.textColor))
                    itemBinding.icCheck.isInvisible = true
                }
                itemBinding.root.setOnClickListener {
                    for (i in list.indices) {
                        list[i] = list[i].copy(enabled = false)
                    }
                    list[position] = list[position].copy(enabled = true)
                    adapter.changeData(list)
                    onFilterChanged.invoke(item)
                }
            }
            recyclerGenre.setAdapter(adapter)
            recyclerGenre.isNestedScrollingEnabled = false
            layoutGenre.setOnClickListener {
                if (genreExpandable.isExpanded)
                    binding.icExpandStatus.setImageResource(ir.dradero.common_resource.R.drawable.ic_arr_down)
                else
                    binding.icExpandStatus.setImageResource(ir.dradero.common_resource.R.drawable.ic_arr_up)
                genreExpandable.toggle(true)
                // Unlike the country handler, the other section is collapsed here before the
                // drawable states are refreshed.
                if (genreExpandable.isExpanded) {
                    (countryExpandable.collapse(true))
                }
                genreExpandable.refreshDrawableState()
                scrollView.refreshDrawableState()
                recyclerGenre.refreshDrawableState()
            }
        }
    }

    /**
     * The three type rows act like radio buttons. The tapped row is highlighted, the other two are
     * reset, and then the callback reports the choice.
     */
    private fun handleTypeFilter(onFilterChanged: (TypeFilter) -> Unit) {
        binding.apply {
            layoutTypeAll.setOnClickListener {
                txtTypeAll.enableFilterItemColor(imgCheckAll)
                txtTypeMovie.disableFilterItemColor(imgCheckMovie)
                txtTypeSerial.disableFilterItemColor(imgTypeSerial)
                onFilterChanged.invoke(TypeFilter.All)
            }
            layoutTypeMovie.setOnClickListener {
                txtTypeMovie.enableFilterItemColor(imgCheckMovie)
                txtTypeAll.disableFilterItemColor(imgCheckAll)
                txtTypeSerial.disableFilterItemColor(imgTypeSerial)
                onFilterChanged.invoke(TypeFilter.Movie)
            }
            layoutTypeSerial.setOnClickListener {
                txtTypeSerial.enableFilterItemColor(imgTypeSerial)
                txtTypeMovie.disableFilterItemColor(imgCheckMovie)
                txtTypeAll.disableFilterItemColor(imgCheckAll)
                onFilterChanged.invoke(TypeFilter.Serial)
            }
        }
    }

    /**
     * This highlights a row by fading the text toward yellow and showing its yellow-tinted check
     * icon with a fade-in.
     */
    private fun TextView.enableFilterItemColor(imageView: ImageView) {
        this.animateChangeTextColor(to = ir.dradero.common_resource.R.color.yellow_500)
        imageView.setColorFilter(
            this@FilterActivity.getColorFromId(
                ir.dradero.common_resource.R.color.yellow_500
            )
        )
        imageView.isVisible = true
        imageView.startAnimation(android.R.anim.fade_in)
    }

    /**
     * This resets a row to the theme text color and hides its icon while keeping the layout space.
     */
    private fun TextView.disableFilterItemColor(imageView: ImageView) {
        setTextColor(this@FilterActivity.getColorFromAttr(android.R.attr.textColor))
        imageView.setColorFilter(
            this@FilterActivity.getColorFromAttr(
                android.R.attr.textColor
            )
        )
        imageView.isInvisible = true
    }

    /**
     * The color fades from the from resource, white by default, to the to resource. ArgbEvaluator
     * blends each ARGB channel separately.
     */
    private fun TextView.animateChangeTextColor(
        @ColorRes from: Int = ir.dradero.common_resource.R.color.white,
        @ColorRes to: Int
    ) {
        val colorFrom = this.context.getColorFromId(from)
        val colorTo = this.context.getColorFromId(to)
        // ofObject boxes the two color ints, so each animated value is cast back to Int before it
        // is applied.
        val colorAnimation: ValueAnimator = ValueAnimator.ofObject(
            ArgbEvaluator(),
            colorFrom,
            colorTo
        )
        // At 100 ms the fade is brief, and a new call starts another animator without cancelling
        // an earlier one.
        colorAnimation.duration = 100
        colorAnimation.addUpdateListener { animator ->
            this.setTextColor(animator.animatedValue as Int)
        }
        colorAnimation.start()
    }
}
