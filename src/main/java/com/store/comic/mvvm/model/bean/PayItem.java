/*
 * Holds a recharge or VIP item with its prices as strings, a first-purchase flag, center info, an
 * expiry in seconds and a nested StoryExt name. Only the title has a setter, so the title can be
 * replaced for display while every other field stays as received.
 */
package com.store.comic.mvvm.model.bean;

/** A recharge or VIP item; price and originalPrice are whole-number strings. */
public class PayItem {
    private String id;
    private String title;
    private String price;
    private String originalPrice;
    /** 1 = first purchase. */
    private int is_first;
    private String center_info;
    /** Seconds. */
    private Long expiry_date;
    private StoryExt story_ext;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    /**
     * Reads 0 when the field was never set, which means not a first purchase.
     */
    public int is_first() {
        return is_first;
    }

    public String getCenter_info() {
        return center_info;
    }

    public Long getExpiry_date() {
        return expiry_date;
    }

    public StoryExt getStory_ext() {
        return story_ext;
    }

    public static class StoryExt {
        private String name;

        public String getName() {
            return name;
        }
    }
}
