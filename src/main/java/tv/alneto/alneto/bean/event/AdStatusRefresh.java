/*
 * Holds one flag, StartAutoBuy, which the one-argument constructor sets and the no-argument
 * constructor leaves false.
 */
package tv.alneto.alneto.bean.event;

public class AdStatusRefresh {
    public boolean StartAutoBuy;

    public AdStatusRefresh(boolean startAutoBuy) {
        StartAutoBuy = startAutoBuy;
    }

    public AdStatusRefresh() {
    }
}
