/*
 * An empty type with neither fields nor methods.
 */
package com.store.comic.mvvm.model.bean.comment;

public class CommentList {
}
