/*
 * Draw state with int adReduceMin, adChanceCount and chancesLeftCount, a long nextDrawSecond, and
 * a GameBean list.
 */
package tv.alneto.alneto.bean;

import java.io.Serializable;
import java.util.List;

public class GameInfoBean implements Serializable {

    public int adReduceMin;
    public int adChanceCount;
    public int chancesLeftCount;

    public long nextDrawSecond;

    public List<GameBean> drawPrizeResp;

}
