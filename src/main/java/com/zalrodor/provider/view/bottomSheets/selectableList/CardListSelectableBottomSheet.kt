/*
 * Fills each row of a card picker with the issuer's name as the title, the card number passed
 * through toPan in the OCRA font as the description, and the issuer's logo fetched by its slug.
 */
package com.zalrodor.provider.view.bottomSheets.selectableList

import com.zalrodor.provider.API
import com.zalrodor.provider.core.view.Font
import com.zalrodor.provider.core.view.load
import com.zalrodor.provider.model.response.BasicInfo
import com.zalrodor.toolbox.setFont
import com.zalrodor.toolbox.toPan

internal class CardListSelectableBottomSheet(array: Array<BasicInfo.Card>) : ListSelectableItemBottomSheet<BasicInfo.Card>(array) {
    override fun onBind(vh: ListSelectableItemBottomSheet<BasicInfo.Card>.ListAdapter.VH, item: BasicInfo.Card) {
        vh.txtName.text = item.issuer.name
        vh.txtDescription.setFont(Font.OCRA)
        vh.txtDescription.text = item.pan.toPan()
        vh.img.load(API.ZalroDor.LOGO(item.issuer.slug))
    }
}
