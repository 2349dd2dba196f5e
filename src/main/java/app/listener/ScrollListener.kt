/*
 * Receives each scroll of a home tab as header height and cumulative offset.
 */
package app.listener

/** A page's scroll: the height of its header and how far it has scrolled, in pixels. */
interface ScrollListener {
    fun onScroll(totalDistance: Int, scrolledDistance: Int)
}
