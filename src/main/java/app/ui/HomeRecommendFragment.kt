/*
 * A home tab that flattens every recommended group's comics into one list, counting a group with
 * no list as empty.
 */
package app.ui

import app.api.HomeRepository

/** The "recommend" home tab: the comics of every recommended group, in order. */
class HomeRecommendFragment : HomeListFragment() {
    override fun load(repository: HomeRepository) =
        request(repository.getRecommends(1)) { groups -> showComics(groups.flatMap { it.list.orEmpty() }) }
}
