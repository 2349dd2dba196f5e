/*
 * Holds one code string, read through getCode and null until set.
 */
package com.store.comic.mvvm.model.bean;

public class JointMemberBean {
    /** The joint-member code made for the user. */
    private String code;

    public String getCode() {
        return code;
    }
}
