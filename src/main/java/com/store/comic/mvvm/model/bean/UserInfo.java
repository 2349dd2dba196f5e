/*
 * Holds a user's profile and VIP state as fields with getters only. The flags are ints rather than
 * booleans, so callers compare them with numbers, as in isTourist() == 1; an unset int reads as 0
 * and an unset string as null.
 */
package com.store.comic.mvvm.model.bean;

public class UserInfo {
    private int score;
    private int isTourist;
    private String thumb;
    private String username;
    private String idnumber;
    private int isvip;
    private String vipetime;

    public int getScore() {
        return score;
    }

    /** 1 = tourist (not signed in). */
    public int isTourist() {
        return isTourist;
    }

    public String getThumb() {
        return thumb;
    }

    public String getUsername() {
        return username;
    }

    public String getIdnumber() {
        return idnumber;
    }

    public int getIsvip() {
        return isvip;
    }

    public String getVipetime() {
        return vipetime;
    }
}
