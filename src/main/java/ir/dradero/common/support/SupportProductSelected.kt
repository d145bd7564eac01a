/*
 * Handles a choice from the product picker. It stores the chosen product's id on the activity and
 * shows its title on the button.
 */
package ir.dradero.common.support

import android.widget.Button

import com.google.gson.JsonObject

import kotlin.Unit

internal class SupportProductSelected(
    private val activity: SupportActivity,
    private val products: List<JsonObject>,
    private val productButton: Button
) : (Int) -> Unit {
    override fun invoke(i: Int) {
        activity.product = products[i].get("id").asLong
        productButton.text = products[i].get("title").asString
    }
}
