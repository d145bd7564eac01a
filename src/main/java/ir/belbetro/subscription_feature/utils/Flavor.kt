/*
 * Groups four compile-time string constants, each naming one flavor, usable in annotations and
 * when branches.
 */
package ir.belbetro.subscription_feature.utils

object Flavor {
    const val BAZAAR = "bazaar"
    const val MYKET = "myket"
    const val ZALRODOR = "zalrodor"
    const val GOOGLE_PLAY = "googleplay"
}
