/*
 * One goods entry; bonus, coins, discount and explain may be null, and isSelect defaults to false.
 */
package tv.alneto.alneto.bean

data class GoodsBean(
        var goods_id: String,
        var product_id: String,
        var label: String,
        var price: String,
        var bonus: Int?,
        var coins: Int?,
        var discount: String?,
        var explain: String?,
        var third_bonus: Int,
        var isSelect: Boolean = false
)
