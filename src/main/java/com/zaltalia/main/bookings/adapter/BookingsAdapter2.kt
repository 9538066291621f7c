/*
 * Feeds a RecyclerView of bookings through BaseItemAdapter and sorts each RecyclerItem by view
 * type into a header, a recently checked-in booking, an ordinary booking or another kind of item.
 * Headers are inflated from check_in_header_item and filled from a CheckInHeaderModel. A booked
 * course gets either a recent check-in row or a past-booking row. Every bind method reads the same
 * items list by adapter position, so positions must match the list passed to the constructor.
 */
package com.zaltalia.main.bookings.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zaltalia.R
import com.zaltalia.booking.BookingActionFactory
import com.zaltalia.main.bookings.checkin.CheckInHeaderModel
import com.zaltalia.main.bookings.viewholder.BookedCourseViewholder
import com.zaltalia.main.bookings.viewholder.BookingRecentViewholder
import com.zaltalia.main.bookings.viewholder.CheckInHeaderRenderer
import com.zaltalia.main.bookings.viewholder.CheckInHeaderViewHolder
import com.zaltalia.main.bookings.viewholder.PastBookingViewholder
import com.zaltalia.models.BookedCourse
import com.zaltalia.ui.customview.adapter.BaseItemAdapter
import com.zaltalia.ui.customview.adapter.RecyclerItem

class BookingsAdapter2(
    itemList: List<RecyclerItem>,
    private val listener: BookedCourseViewholder.OnBookingClickListener
) : BaseItemAdapter(itemList) {
  /**
   * The constructor's own list object, cast rather than copied, and indexed by adapter position in
   * every bind method.
   */
  private val items: List<RecyclerItem>
  override fun bindHeader(headerview: View, position: Int) {
    // Precondition: the item at position must be a CheckInHeaderModel, or the cast throws
    // ClassCastException.
    CheckInHeaderRenderer.INSTANCE.renderHeader(headerview, items[position] as CheckInHeaderModel)
  }

  override fun getItemViewType(position: Int): Int {
    val item = items[position]
    // Example: a non-header BookedCourse that BookingActionFactory reports as recently checked in
    // yields 0, and any other non-header BookedCourse yields 1. A non-header item that is not a
    // BookedCourse yields 300, and a header yields 200 whatever its class.
    return if (item.isHeader) HEADER_TYPE else if (item is BookedCourse) if (BookingActionFactory.isCheckedInRecently(item)) RECENT_BOOKING_TYPE else ITEMS_TYPE else STICKY_TYPE
  }

  override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    var viewHolder: RecyclerView.ViewHolder
    // Only type 0 gets the recent check-in layout; types 1 and 300, and any other value, fall
    // through to the listitem_class row.
    if (viewType == RECENT_BOOKING_TYPE) {
      val checkInView = LayoutInflater.from(parent.context)
          .inflate(R.layout.listitem_checkin_recent, parent, false)
      viewHolder = BookingRecentViewholder(checkInView, listener)
    } else {
      val view_row = LayoutInflater.from(parent.context)
          .inflate(R.layout.listitem_class, parent, false)
      viewHolder = PastBookingViewholder(view_row, listener)
    }
    return viewHolder
  }

  override fun createHeaderViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val headerView = LayoutInflater.from(parent.context)
        .inflate(R.layout.check_in_header_item, parent, false)
    return CheckInHeaderViewHolder(headerView)
  }

  override fun bindHeaderViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val headerViewholder = holder as CheckInHeaderViewHolder
    headerViewholder.showHeader(items[position] as CheckInHeaderModel)
  }

  override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // The holder's class, not the item, picks the branch, so a holder created for type 0 binds
    // through BookingRecentViewholder and every other holder is cast to PastBookingViewholder;
    // both branches need a BookedCourse at position.
    if (holder is BookingRecentViewholder) {
      holder.bind(items[position] as BookedCourse)
    } else {
      (holder as PastBookingViewholder).onItemClick(items[position] as BookedCourse)
    }
  }

  /**
   * Returns the header layout whatever the position.
   */
  override fun getItemLayout(position: Int): Int {
    return R.layout.check_in_header_item
  }

  companion object {
    /**
     * Types 0 and 1 choose the row layout in createItemViewHolder; 200 marks headers, and 300
     * marks items that are neither headers nor BookedCourse.
     */
    private val HEADER_TYPE = 200
    private val RECENT_BOOKING_TYPE = 0
    private val ITEMS_TYPE = 1
    private val STICKY_TYPE = 300
  }

  init {
    items = itemList as List<RecyclerItem>
  }
}
