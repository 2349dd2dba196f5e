/*
 * Main screen. createBinding builds MainBinding by hand from the layout's ids, and initView puts
 * HomeFragment into content_layout and a single tab on the bar. A tap on the cover sets bookOpen
 * and plays the opening animation, and the reader starts only when that animation ends. On return,
 * onResume sees the flag and plays the reverse. bookOpen is the only state shared between the
 * click and the resume.
 */
package com.store.comic.mvvm.view.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.binding.MainBinding
import app.prefs.json.ActivityRouter
import app.ui.home.HomeFragment
import com.common.core.base.BaseActivity
import com.common.core.event.Event
import com.store.comic.R
import org.greenrobot.eventbus.EventBus
import com.store.comic.mvvm.view.widget.OpenBookUpdateListener

/**
 * The main screen: the home page above the bottom bar (a tap on tab i posts Event(100, i)) and the
 * "continue reading" cover, which opens like a book into the reader and closes again on return.
 */
class MainActivity : BaseActivity() {
    private lateinit var binding: MainBinding
    /**
     * True from a cover tap until the next onResume, which clears it so the closing animation runs
     * just once.
     */
    private var bookOpen = false

    override fun createBinding(): ViewBinding {
        val root = layoutInflater.inflate(R.layout.activity_main, null) as ConstraintLayout
        binding = MainBinding(root, root.findViewById(R.id.bnb_bar), root.findViewById(R.id.recommend_layout), root.findViewById(R.id.coupon_float_view),
            root.findViewById(R.id.image_view), root.findViewById(R.id.open_book_view), root.findViewById(R.id.content_layout))
        return binding
    }

    override fun initView() {
        supportFragmentManager.beginTransaction().replace(R.id.content_layout, HomeFragment()).commit()
        binding.navigationBar.setItems(getString(R.string.main_tab_home))
    }

    override fun initListeners() {
        binding.navigationBar.setOnItemSelectedListener { EventBus.getDefault().post(Event(100, it)) }
        binding.imageView.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        bookOpen = true
        // Kind 0 running from 0f to 1f opens the book, and the reader starts from onAnimationEnd,
        // so it appears only after the 400 ms animation.
        animateBook(0, 0f, 1f) { ActivityRouter.open(ComicReadActivityV2::class.java) }
    }

    override fun onResume() {
        super.onResume()
        if (bookOpen) {
            bookOpen = false
            animateBook(1, 1f, 0f) {}
        }
    }

    /**
     * Runs a 400 ms float animation from `from` to `to` and hands each frame to
     * OpenBookUpdateListener with the kind and the open-book view. It then calls end, which
     * Animator also does when the animation is cancelled.
     */
    private fun animateBook(kind: Int, from: Float, to: Float, end: () -> Unit) {
        val animator = ValueAnimator.ofFloat(from, to).setDuration(400)
        animator.addUpdateListener(OpenBookUpdateListener(kind, binding.openBookView))
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) = end()
        })
        animator.start()
    }
}
