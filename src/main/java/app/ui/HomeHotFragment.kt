/*
 * A home tab that requests one filtered page and shows its comics, treating a missing list as
 * empty.
 */
package app.ui

import app.api.HomeRepository

/** The "hot" home tab: the first page of comics filtered by heat. */
class HomeHotFragment : HomeListFragment() {
    override fun load(repository: HomeRepository) =
        request(repository.getFilteredPage(1, 0, 0, 1, 1, 20)) { showComics(it.list.orEmpty()) }
}
