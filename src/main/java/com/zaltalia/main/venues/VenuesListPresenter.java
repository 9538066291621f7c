/*
 * Owns the venue list views for a fragment, turning user actions into Rx events and data-binding
 * state changes into view updates. createView inflates the binding, and setup must follow it to
 * wire the RecyclerView, the swipe refresh and the property callbacks. After that, the fragment
 * pushes state through setVenues, setRefreshing and setEmptyState. It reads clicks and refresh
 * requests from the PublishSubjects. Favorite state is read through the VenueFavoriteService
 * handed to each adapter.
 */
package com.zaltalia.main.venues;

import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltalia.adapters.viewholders.VenueViewholder;
import com.zaltalia.animation.DividerItemDecoration;
import com.zaltalia.binding.VenuesListBinding;
import com.zaltalia.content.venues.VenueFavoriteService;
import com.zaltalia.listadapters.VenueListAdapter;
import com.zaltalia.main.VisibilityHolder;
import com.zaltalia.models.VenueBasic;
import com.zaltalia.ui.favorite.VenueFavoriteConstants;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class VenuesListPresenter implements SwipeRefreshLayout.OnRefreshListener, VenueViewholder.VenueActionListener {

  private VenuesListBinding binding;
  /**
   * PublishSubjects keep no history, so events fired before the fragment subscribes are lost.
   */
  private PublishSubject<Object> refreshSubject = PublishSubject.create();
  private PublishSubject<Object> emptyClickSubject = PublishSubject.create();
  /**
   * protected, so subclasses can emit or replace the click streams.
   */
  protected PublishSubject<VenueBasic> venueClickSubject = PublishSubject.create();
  protected PublishSubject<VenueBasic> favoriteSubject = PublishSubject.create();

  /**
   * Observable data-binding holders. The callbacks added in setup copy their changes into the
   * views.
   */
  public ObservableBoolean refreshingState = new ObservableBoolean();
  /**
   * Holds the last value passed to setVenues. It starts as null, and a null value must not be set
   * after setup, since the callback dereferences it.
   */
  public ObservableField<b.b.a.c.b_2<List<VenueBasic>>> venuesState = new ObservableField<>();
  /**
   * Bound to the layout as its view model, and its visibility drives the empty view.
   */
  protected VisibilityHolder emptyViewModel = new VisibilityHolder();
  private VenueFavoriteService component;

  public VenuesListPresenter(VenueFavoriteService favService) {
    this.component = favService;
  }

  public io.reactivex.Observable<VenueBasic> getFavoriteSubject() {
    return favoriteSubject;
  }

  /**
   * Builds an adapter over a() of the current state. It is called only after b() was checked true,
   * and each call creates a new adapter.
   */
  protected RecyclerView.Adapter createAdapter() {
    return new VenueListAdapter(venuesState.get().a(), this, component);
  }

  public io.reactivex.Observable<VenueBasic> getVenueClickSubject() {
    return venueClickSubject;
  }

  public void notifyAllItemsChanged() {
    RecyclerView.Adapter adapter = binding.list.getAdapter();
    if (adapter != null) {
      // The range runs from 0 over the layout manager's item count. The VenueFavoriteConstants
      // payload lets view holders update only the favorite part in a partial bind, instead of
      // rebinding each row fully.
      adapter.notifyItemRangeChanged(0, binding.list.getLayoutManager().getItemCount(),
          new VenueFavoriteConstants());
    }
  }

  public io.reactivex.Observable<Object> getEmptyClickSubject() {
    return emptyClickSubject;
  }

  public io.reactivex.Observable<Object> getRefreshSubject() {
    return refreshSubject;
  }

  public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = VenuesListBinding.inflate(inflater, container, false);
    // The view model must be set here, before the root is returned, so the first layout pass
    // already sees the empty-view state.
    binding.setViewModel(emptyViewModel);

    return binding.getRoot();
  }

  @Override public void onFavoriteClick(VenueBasic venue) {
    favoriteSubject.onNext(venue);
  }

  /**
   * Requires a prior createView, because every line dereferences binding.
   */
  public void setup(final Fragment fragment) {
    final LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.getContext());
    binding.list.setLayoutManager(layoutManager);
    binding.list.addItemDecoration(new DividerItemDecoration(fragment.getContext(), LinearLayoutManager.VERTICAL));
    // Each click emits a fresh Object, since PublishSubject does not accept null items.
    binding.emptyText.setOnClickListener(view -> emptyClickSubject.onNext(new Object()));
    binding.emptyText.setPaintFlags(binding.emptyText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

    // Subclasses that return false get a disabled SwipeRefreshLayout and never emit on
    // refreshSubject.
    if (isRefreshable()) {
      binding.swipeRefresh.setOnRefreshListener(this);
    } else {
      binding.swipeRefresh.setEnabled(false);
    }

    // Only later changes are applied, so a value set before setup reaches the spinner only on the
    // next change.
    refreshingState.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
      @Override
      public void onPropertyChanged(Observable sender, int propertyId) {
        binding.swipeRefresh.setRefreshing(refreshingState.get());
      }
    });
    venuesState.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
      @Override
      public void onPropertyChanged(Observable sender, int propertyId) {
        // When b() is false the list is emptied by removing the adapter. Otherwise the whole
        // adapter is rebuilt, which resets the scroll position.
        if (!venuesState.get().b()) {
          binding.list.setAdapter(null);
        } else {
          binding.list.setAdapter(createAdapter());
        }
      }
    });
  }

  public void setRefreshing(boolean inProgress) {
    refreshingState.set(inProgress);
  }

  /**
   * Goes through the ObservableField, so the adapter swap happens in the callback registered by
   * setup.
   */
  public void setVenues(b.b.a.c.b_2<List<VenueBasic>> venues) {
    venuesState.set(venues);
  }

  /**
   * The two flags are independent. The empty container uses data binding and the reset text is set
   * directly. Visible with no reset shows the empty view without the link.
   */
  public void setEmptyState(boolean visible, boolean showReset) {
    emptyViewModel.visibility.set(visible ? View.VISIBLE : View.GONE);
    binding.emptyText.setVisibility(showReset ? View.VISIBLE : View.GONE);
  }

  @Override
  public void onRefresh() {
    refreshSubject.onNext(new Object());
  }

  @Override public void onVenueClick(VenueBasic venue) {
    venueClickSubject.onNext(venue);
  }

  /**
   * Hook for subclasses, read only once in setup.
   */
  protected boolean isRefreshable() {
    return true;
  }
}
