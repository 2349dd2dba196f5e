package com.store.comic.mvvm.model.bean;

public class VipUseBean {
}
