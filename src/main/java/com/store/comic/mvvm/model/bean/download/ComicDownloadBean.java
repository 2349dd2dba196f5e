/*
 * Empty class: it declares no fields and no methods.
 */
package com.store.comic.mvvm.model.bean.download;

public class ComicDownloadBean {
}
