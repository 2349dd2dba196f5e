/*
 * One privilege grid row built in code, unchanging because all three fields are final and set only
 * by the constructor.
 */
package com.store.comic.mvvm.model.bean;

/** One row of the VIP privilege grid (not JSON): icon is a drawable id, type 1 for VIP_365. */
public class VipPrivilege {
    private final String name;
    private final int icon;
    private final int type;

    public VipPrivilege(String name, int icon, int type) {
        this.name = name;
        this.icon = icon;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}
