/*
 * Bundles the remaining bonus, coin and total counts with the ItemBean lists, thirdOn and tip
 * strings.
 */
package tv.alneto.alneto.bean

data class PayBean(
        //额外奖励积分，
        var bonusRemain: Int,
        //普通积分
        var coinsRemain: Int,
        var items: ItemBean,
        var thirdOn: Int,
        var tips: List<String>,
        var totalRemain: Int
)
