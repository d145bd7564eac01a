package ir.dradero.common.utils

import android.net.Uri
import androidx.activity.OnBackPressedCallback
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

/**
 * Helper Methods of [NavController]
 */
fun NavController.toBookmark(navOptions: NavOptions? = null) {
    // navigate(Uri) picks the destination whose deep link matches the URI, and a URI with no match
    // throws IllegalArgumentException.
    val uri = "movie-app://bookmark".toUri()
    this.navigate(uri, navOptions)
}

fun NavController.toProfile(navOptions: NavOptions? = null) {
    val uri = "movie-app://profile".toUri()
    this.navigate(uri, navOptions)
}

fun NavController.toCategoryMovies(id: Int, title: String) {
    // The title is encoded as one path segment; navigation decodes it back.
    val uri = "movie-app://category_movies_fragment/$id/${Uri.encode(title)}".toUri()
    this.navigate(uri)
}

fun NavController.toSignIn(clearBackStack: Boolean = false) {
    // Pops the current destination first, so the sign-in screen takes its place instead of
    // stacking on top of it.
    if (clearBackStack) this.navigateUp()
    val uri = "movie-app://sign-in".toUri()
    this.navigate(uri)
}

fun NavController.toSignUp(clearBackStack: Boolean = false) {
    if (clearBackStack) this.navigateUp()
    val uri = "movie-app://sign-up".toUri()
    this.navigate(uri)
}


/**
 * type goes into the path without encoding, so it must already be one path-safe segment, such as
 * the default "register".
 */
fun NavController.toPhoneAuth(name: String, phone: String, password: String, type: String) {
    // Each value is encoded as one path segment; navigation decodes it back to what was typed.
    val uri = "movie-app://phone-auth/${Uri.encode(name)}/${Uri.encode(phone)}/${Uri.encode(password)}/$type".toUri()
    this.navigate(uri)
}

fun NavController.toHome(navOptions: NavOptions?) {
    val uri = "movie-app://home".toUri()
    this.navigate(uri, navOptions)
}

fun NavController.toRecovery(navOptions: NavOptions?, phone: String = "0") {
    // phone is inserted unencoded, and the default "0" keeps the segment non-empty when no number
    // is given.
    val uri = "movie-app://recovery/$phone".toUri()
    this.navigate(uri, navOptions)
}

fun NavController.toUpdatePhone(navOptions: NavOptions?) {
    val uri = "movie-app://update-phone".toUri()
    this.navigate(uri, navOptions)
}

fun NavController.toMovie(id: String, free: String, navOptions: NavOptions?) {
    // id and free are inserted unencoded, so a '/' in either would split the path and miss the
    // deep link.
    val uri = "movie-app://movie/$id/$free".toUri()
    this.navigate(uri, navOptions)
}

fun NavController.toFilter(navOptions: NavOptions?) {
    val uri = "movie-app://filter".toUri()
    this.navigate(uri, navOptions)
}

fun NavController.toComment(navOptions: NavOptions?, postId: String) {
    val uri = "movie-app://comment/$postId".toUri()
    this.navigate(uri, navOptions)
}

/**
 * Pops back to the start destination but keeps it (inclusive false) and saves no state. The
 * Fragment helpers build the same options inline.
 */
fun NavController.clearNavOption(): NavOptions {
    return NavOptions.Builder()
        .setPopUpTo(this.graph.startDestinationId, false, false).build()
}


/**
 * Helper Extension Methods
 */

fun Fragment.toFilter(clearBackStack: Boolean = false) {
    // With clearBackStack, every entry above the start destination is popped before the push, so a
    // stack start → A → B becomes start → filter.
    val options = if (clearBackStack) {
        NavOptions.Builder()
            .setPopUpTo(this.findNavController().graph.startDestinationId, false, false).build()
    } else {
        null
    }

    this.findNavController().toFilter(options)
}

fun Fragment.toUpdatePhone(clearBackStack: Boolean = false) {
    val options = if (clearBackStack) {
        NavOptions.Builder()
            .setPopUpTo(this.findNavController().graph.startDestinationId, false, false).build()
    } else {
        null
    }

    this.findNavController().toUpdatePhone(options)
}

fun Fragment.toMovie(clearBackStack: Boolean = false, id: String, free: String) {
    val options = if (clearBackStack) {
        NavOptions.Builder()
            .setPopUpTo(this.findNavController().graph.startDestinationId, false, false).build()
    } else {
        null
    }

    this.findNavController().toMovie(id, free,options)
}

fun Fragment.toRecovery(clearBackStack: Boolean = false, phone: String = "0") {
    val options = if (clearBackStack) {
        NavOptions.Builder()
            .setPopUpTo(this.findNavController().graph.startDestinationId, false, false).build()
    } else {
        null
    }

    this.findNavController().toRecovery(options, phone)
}

fun Fragment.toHome(clearBackStack: Boolean = false) {
    val options = if (clearBackStack) {
        NavOptions.Builder()
            .setPopUpTo(this.findNavController().graph.startDestinationId, false, false).build()
    } else {
        null
    }
    this.findNavController().toHome(options)
}

fun Fragment.toComments(clearBackStack: Boolean = false, postId: String) {
    val options = if (clearBackStack) {
        NavOptions.Builder()
            .setPopUpTo(this.findNavController().graph.startDestinationId, false, false).build()

    } else {
        null
    }
    this.findNavController().toComment(options, postId)
}

fun Fragment.toProfile(clearBackStack: Boolean = false) {
    val options = if (clearBackStack) {
        NavOptions.Builder()
            .setPopUpTo(this.findNavController().graph.startDestinationId, false, false).build()
    } else {
        null
    }
    this.findNavController().toProfile(options)
}

fun Fragment.toCategoryMovies(id: Int, title: String) =
    this.findNavController().toCategoryMovies(id, title)

/**
 * These wrappers pass no NavOptions. For sign-in and sign-up, clearBackStack means the navigateUp
 * step of the NavController versions.
 */
fun Fragment.toSignIn(clearBackStack: Boolean = false) =
    this.findNavController().toSignIn(clearBackStack)

fun Fragment.toSignUp(clearBackStack: Boolean = false) =
    this.findNavController().toSignUp(clearBackStack)

fun Fragment.toPhoneAuth(name: String, phone: String, password: String, type: String = "register") =
    this.findNavController().toPhoneAuth(name, phone, password, type)

/**
 * viewLifecycleOwner throws unless the fragment's view exists, so call this between onCreateView
 * and onDestroyView. The callback is removed when the view is destroyed.
 */
fun Fragment.onBackPressed(enabled: Boolean = true, onPressed: () -> Unit) {
    this.requireActivity().onBackPressedDispatcher.addCallback(this.viewLifecycleOwner, object :
        OnBackPressedCallback(enabled) {
        // While enabled, this replaces the default back behaviour, so onPressed must navigate back
        // itself if that is wanted.
        override fun handleOnBackPressed() {
            onPressed()
        }
    })
}
