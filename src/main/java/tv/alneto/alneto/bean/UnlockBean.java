/*
 * Holds one String naming the unlock method.
 */
package tv.alneto.alneto.bean;

import java.io.Serializable;

public class UnlockBean implements Serializable {
    public String unlockMethod;
}
