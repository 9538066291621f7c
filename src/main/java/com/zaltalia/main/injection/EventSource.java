package com.zaltalia.main.injection;

import io.reactivex.Observable;

/**
 * Exposes MembersEvent values as a stream and accepts messages to display.
 */
public interface EventSource {
  Observable<MembersEvent> observeEvents();

  void showMessage(String message);
}
