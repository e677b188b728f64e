/*
 * Stores a user's numeric id, String uid, device id, nickname, avatar, login type, token and
 * third-party id.
 */
package tv.alneto.alneto.bean;

import java.io.Serializable;

public class UserInfo implements Serializable {
    public long id;
    public String deviceId;
    public String nickName;
    public String avatarImageUrl;
    public String loginType;
    public String token;
    public String uid;
    /**
     * 第三方id
     */
    public String threeUid;
}
