/*
 * Base of the home list tabs: one RecyclerView whose first row is a banner pager and whose
 * remaining rows are the comics a subclass loads. initView builds the header, pager and adapters,
 * then starts the banner request and the subclass's load. Results arrive through request, which
 * keeps every subscription in one CompositeDisposable that is cleared when the view is destroyed.
 * Scrolls are summed and passed to scrollListener together with the header's height.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.api.HomeRepository
import app.base.BaseFragment
import app.binding.BannerBinding
import app.binding.ListBinding
import app.listener.ScrollListener
import com.bumptech.glide.Glide
import com.shulin.tools.bean.Bean
import com.store.comic.R
import com.store.comic.mvvm.model.bean.BannerInfo
import com.store.comic.mvvm.model.bean.Comic
import com.store.comic.mvvm.view.activity.ComicDetailsActivityItemClick
import com.store.comic.mvvm.view.adapter.ComicAdapter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * A home tab: a banner header over a list of comics (a tap opens the comic's details), filled from
 * HomeRepository. Each scroll goes to [scrollListener] as (header height, distance scrolled).
 */
abstract class HomeListFragment : BaseFragment<ListBinding>() {
    /**
     * Set by the host; while null, scrolls are still summed but reported to no one.
     */
    var scrollListener: ScrollListener? = null
    private lateinit var header: BannerBinding
    private lateinit var indicatorView: TextView
    private lateinit var comics: ComicAdapter
    /**
     * Empty until the banner request succeeds, so the pager starts with no pages and showBanner
     * does nothing.
     */
    private var banners: List<BannerInfo> = emptyList()
    /**
     * Shared by the banner and list requests; clear() rather than dispose() in onDestroyView, so
     * it can take new requests if the view is created again.
     */
    private val requests = CompositeDisposable()

    override fun inflateBinding(): ListBinding {
        // Inflated with no parent, so the root has no layout params until the fragment's container
        // adds it.
        val root = layoutInflater.inflate(R.layout.fragment_home_list, null) as LinearLayout
        return ListBinding(root, root.findViewById(R.id.container), root.findViewById(R.id.recycler_view), root.findViewById(R.id.spring_layout))
    }

    override fun initView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Inflated against the RecyclerView with attach false, so the header gets RecyclerView
        // layout params but joins the list only when the header row's holder is created.
        val top = layoutInflater.inflate(R.layout.item_home_banner, mBinding.recyclerView, false) as ConstraintLayout
        header = BannerBinding(top, top.findViewById(R.id.label_view), top.findViewById(R.id.indicator_view), top.findViewById(R.id.card_view),
            top.findViewById(R.id.image_view), top.findViewById(R.id.indicator), top.findViewById(R.id.divider), top.findViewById(R.id.title_view),
            top.findViewById(R.id.subtitle_view), top.findViewById(R.id.pager))
        indicatorView = top.findViewById(R.id.indicator_view)
        header.pager.adapter = object : PagerAdapter() {
            override fun getCount() = banners.size

            // Each page's key object is its ImageView, so identity comparison finds it.
            override fun isViewFromObject(view: View, item: Any) = view === item

            override fun instantiateItem(container: ViewGroup, position: Int): Any = ImageView(container.context).also {
                it.scaleType = ImageView.ScaleType.CENTER_CROP
                // Reads banners when the page is built, so the pages only reflect new banners
                // after the notifyDataSetChanged in the banner request.
                Glide.with(it).load(banners[position].image).into(it)
                container.addView(it)
            }

            // Removes the same view instantiateItem added.
            override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)
        }
        header.pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = showBanner(position)
        })
        comics = ComicAdapter(requireContext())
        comics.onItemClickListener = ComicDetailsActivityItemClick()
        // ConcatAdapter puts the one-row header adapter ahead of the comics, so every comic sits
        // one position lower in the RecyclerView than in its own adapter.
        mBinding.recyclerView.adapter = ConcatAdapter(object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 1

            // Every holder wraps the same header.root built above; there is only ever one header
            // row.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(header.root) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }, comics)
        val repository = HomeRepository()
        // On a 200 answer the pager gets its pages and the title and counter show the current
        // page; with no banners showBanner changes nothing.
        request(repository.getBanners(1)) {
            banners = it
            header.pager.adapter!!.notifyDataSetChanged()
            // Fills the title and counter for whichever page is current, e.g. page 0 after the
            // first load, since no page change has been reported for it.
            showBanner(header.pager.currentItem)
        }
        // The subclass's list request runs alongside the banner request, and either may finish
        // first.
        load(repository)
    }

    override fun setupListeners() {
        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Running total of vertical scroll in pixels, kept per listener; it falls when
            // scrolling back up, e.g. dy 30 then -10 reports 20.
            private var scrolled = 0

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrolled += dy
                // header.root.height is 0 until the header has been laid out.
                scrollListener?.onScroll(header.root.height, scrolled)
            }
        })
    }

    /** Starts this tab's comic list requests; [showComics] shows the result. */
    protected abstract fun load(repository: HomeRepository)

    /**
     * Hands the whole list to the comics adapter's setData.
     */
    protected fun showComics(list: List<Comic>) = comics.setData(list)

    /** Runs a request; a 200 answer's data reaches [onData] on the main thread, anything else is dropped. */
    protected fun <T> request(call: Observable<Bean<T>>, onData: (T) -> Unit) {
        // observeOn only moves delivery to the main thread. The empty error handler drops
        // failures, and a 200 answer with null data is dropped too, so the screen stays as it was.
        requests.add(call.observeOn(AndroidSchedulers.mainThread()).subscribe({ bean ->
            if (bean.code == 200) bean.data?.let(onData)
        }, {}))
    }

    private fun showBanner(position: Int) {
        // Out-of-range positions, such as 0 while banners is empty, return early.
        val banner = banners.getOrNull(position) ?: return
        header.titleView.text = banner.title
        // The counter is one-based: position 0 of 5 banners passes 1 and 5 to home_banner_index.
        indicatorView.text = getString(R.string.home_banner_index, position + 1, banners.size)
    }

    override fun onDestroyView() {
        // Cancels pending requests first, so no reply reaches the binding of a view that is being
        // destroyed.
        requests.clear()
        super.onDestroyView()
    }
}
