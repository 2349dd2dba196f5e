/*
 * Search screen. initView hides the history block when the history view is empty, attaches
 * ComicAdapter to the result list and starts an interstitial ad load. An IME search action trims
 * the text and calls search. search adds the word to the history, shows the history block and
 * requests page 1 of matching comics. The requests are held in a CompositeDisposable that is
 * cleared in onDestroy, so no result reaches a destroyed screen.
 */
package com.store.comic.mvvm.view.activity

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.api.ComicRepository
import app.comic.listener.SearchAdListener
import app.comic.listener.SearchHideHistoryAction
import app.databinding.ActivitySearchBinding
import app.helper.InterstitialAdListener
import cn.admobiletop.adsuyi.ad.ADSuyiInterstitialAd
import com.common.core.base.BaseActivity
import com.common.core.util.ToastHelper
import com.store.comic.R
import com.store.comic.mvvm.model.bean.AdGroup
import com.store.comic.mvvm.view.adapter.ComicAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/** Search: the typed word goes into the history and its matching comics are listed; a tap opens one. */
class SearchActivity : BaseActivity() {
    /**
     * Created on first use, which is in initView.
     */
    private val results by lazy { ComicAdapter(this) }
    private val requests = CompositeDisposable()

    override fun createBinding(): ViewBinding =
        ActivitySearchBinding(layoutInflater.inflate(R.layout.activity_search, null))

    override fun initView() {
        val binding = getBinding(this)
        binding.llHistory.visibility = if (binding.historyView.words.isEmpty()) View.GONE else View.VISIBLE
        results.onItemClickListener = ComicDetailsActivityItemClick()
        binding.rvResult.layoutManager = LinearLayoutManager(this)
        binding.rvResult.adapter = results
        val ad = ADSuyiInterstitialAd(this)
        ad.setListener(InterstitialAdListener(SearchAdListener(this), AdGroup(), this))
        ad.loadAd(AD_POS_ID)
    }

    override fun initListeners() {
        val binding = getBinding(this)
        val hideHistory = SearchHideHistoryAction(this)
        binding.ivClear.setOnClickListener { hideHistory.invoke() }
        binding.etSearch.setOnEditorActionListener { view, actionId, _ ->
            val searching = actionId == EditorInfo.IME_ACTION_SEARCH
            if (searching) search(view.text.toString().trim())
            // Returning false for any other action leaves it to the editor's normal handling.
            searching
        }
    }

    private fun search(word: String) {
        // An empty entry, including one that is blank before the trim, neither joins the history
        // nor sends a request.
        if (word.isEmpty()) return
        val binding = getBinding(this)
        binding.historyView.add(word)
        binding.llHistory.visibility = View.VISIBLE
        requests.add(ComicRepository().getPageList(word, 1, PAGE_SIZE).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ if (it.code == 200) results.setData(it.data?.list) else ToastHelper.show(it.msg) },
                { ToastHelper.show(it.message) }))
    }

    override fun onDestroy() {
        requests.clear()
        super.onDestroy()
    }

    companion object {
        private const val AD_POS_ID = "search_interstitial"
        /**
         * Only the first page of 20 is requested; nothing asks for later pages.
         */
        private const val PAGE_SIZE = 20

        @JvmStatic
        fun getBinding(activity: SearchActivity) = activity.binding as ActivitySearchBinding
    }
}
