package com.store.comic.mvvm.view.activity;
