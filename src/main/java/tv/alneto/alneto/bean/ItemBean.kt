/*
 * Groups goods entries into two nullable lists, activity and general.
 */
package tv.alneto.alneto.bean

data class ItemBean(
        var activity: List<GoodsBean>?,
        var general: List<GoodsBean>?
)
