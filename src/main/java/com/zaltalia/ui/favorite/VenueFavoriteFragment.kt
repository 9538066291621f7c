/*
 * Shows the user's favorite venues in a RecyclerView with swipe-to-refresh, driven by a presenter
 * that pushes VenueFavoriteViewState objects into render. The last rendered state is saved under
 * "current_state" and restored in onCreate, then handed to the presenter when it is attached in
 * onViewCreated. The views, an empty adapter and the refresh listener are set up before the
 * presenter is attached, because every render helper looks views up through view!! and casts the
 * adapter. The viewReady flag is true only between onViewCreated and onDestroyView, so visibility
 * changes reload venues only while the view exists.
 */
package com.zaltalia.ui.favorite

import android.os.Bundle
import android.os.Parcelable
import android.support.design.widget.Snackbar
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.zaltalia.R
import com.zaltalia.ViewIds
import com.zaltalia.animation.DividerItemDecoration
import com.zaltalia.content.venues.VenueFavoriteService
import com.zaltalia.domain.venues.model.VenueBasic
import com.zaltalia.base.CachedFragment
import com.zaltalia.base.ObservableEvents
import com.zaltalia.venueDetail.VenueActivity
import org.parceler.Parcels
import javax.inject.Inject

class VenueFavoriteFragment : CachedFragment(), VenueFavoriteView {

  @Inject lateinit var presenter: VenuePresenter
  @Inject lateinit var favoriteStateChecker: VenueFavoriteService

  private var viewReady = false
  private var state: VenueFavoriteViewState? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Reads back what onSaveInstanceState stored under the same key, so the presenter can resume
    // from it when onViewCreated attaches it.
    state = Parcels.unwrap<VenueFavoriteViewState>(
        savedInstanceState?.getParcelable<Parcelable>("current_state"))
  }

  override fun onCreateView(inflater: LayoutInflater,
                            container: ViewGroup?,
                            savedInstanceState: Bundle?): View? {
    super.onCreateView(inflater, container, savedInstanceState)
    return inflater.inflate(R.layout.fragment_venue_favorite, container, false)
  }

  override fun getViewState(): VenueFavoriteViewState? {
    return state
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Detaching here and clearing viewReady stops setUserVisibleHint from asking for a reload once
    // the views are gone.
    presenter.detachView()
    viewReady = false
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // Saves whatever render last stored, so the key and the wrapped type must match the unwrap in
    // onCreate.
    outState.putParcelable("current_state", Parcels.wrap(state))
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val layoutManager = LinearLayoutManager(context)
    view.findViewById<RecyclerView>(ViewIds.recyclerView)!!
        .layoutManager = layoutManager

    view.findViewById<RecyclerView>(ViewIds.recyclerView)!!
        .addItemDecoration(DividerItemDecoration(context, LinearLayoutManager.VERTICAL))

    // An empty adapter goes in before the presenter is attached, because showVenues casts the
    // existing adapter to VenueFavoriteAdapter instead of creating one.
    setUpAdapter(ArrayList<VenueBasic>())

    view.findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout)!!
        .setOnRefreshListener {
          presenter.refreshVenues()
        }
    view.findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout)!!
        .isEnabled = true

    presenter.attachView(this)
    // The parent fragment must implement ObservableEvents, or this cast throws.
    presenter.attachView(parentFragment as ObservableEvents, state)
    viewReady = true
  }

  override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    super.setUserVisibleHint(isVisibleToUser)
    // The visibility hint can change while no view exists, so both conditions are needed before
    // reloading.
    if (viewReady && isVisibleToUser)
      presenter.reloadVenues()
  }

  override fun render(state: VenueFavoriteViewState) {
    // Stored before branching, so even a loading-only state is what gets saved.
    this.state = state
    // Only the first true condition is shown: a state with loadingPage true and non-null data
    // shows the spinner and leaves the list untouched.
    when {
      state.loadingPage -> showPageLoading()
      state.loadingPullToRefresh -> showPullToRefreshLoading()
      state.favoriteStateChange -> notifyItemsChanged()
      state.pageError != null -> showError(state.pageError)
      state.data != null -> showVenues(state.data)
    }
  }

  private fun setUpAdapter(data: List<VenueBasic>) {
    val adapter = VenueFavoriteAdapter(data, presenter, favoriteStateChecker)
    val recyclerView = view!!.findViewById<RecyclerView>(ViewIds.recyclerView)!!
    recyclerView.adapter = adapter
    adapter.notifyDataSetChanged()
  }

  private fun showVenues(data: List<VenueBasic>) {
    view!!.findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout)!!
        .isRefreshing = false

    view!!.findViewById<LinearLayout>(ViewIds.listEmpty)!!
        .visibility = if (data.isNotEmpty()) View.INVISIBLE else View.VISIBLE

    val adapter = view!!.findViewById<RecyclerView>(
        ViewIds.recyclerView)!!.adapter as VenueFavoriteAdapter
    // Reuses the adapter from setUpAdapter, so the list is swapped in place rather than rebuilt.
    adapter.replaceVenues(data)
  }

  private fun showError(error: String) {
    view!!.findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout)!!
        .isRefreshing = false
    // An empty message only stops the refresh spinner and shows no Snackbar.
    if (error.isNotEmpty()) Snackbar.make(
        view!!, error, Snackbar.LENGTH_LONG).show()
  }

  private fun notifyItemsChanged() {
    view!!.findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout)!!
        .isRefreshing = false
    val adapter = view!!.findViewById<RecyclerView>(ViewIds.recyclerView)!!.adapter
    // Passes VenueFavoriteConstants for a partial bind of every item; with no layout manager the
    // count is 0.
    adapter?.notifyItemRangeChanged(
        0, view!!.findViewById<RecyclerView>(
        ViewIds.recyclerView)!!.layoutManager?.itemCount ?: 0, VenueFavoriteConstants())
  }

  private fun showPageLoading() {
    view!!.findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout)!!
        .isRefreshing = true
  }

  private fun showPullToRefreshLoading() {
    view!!.findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout)!!
        .isRefreshing = true
  }

  override fun showMessage(message: Int) {
    // The message resource id is forwarded to VenueActivity.start instead of being shown in this
    // fragment.
    VenueActivity.start(context, message)
  }

  companion object
}
