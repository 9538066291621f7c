package com.zaltalia.main.injection;

import io.reactivex.Observable;

/**
 * Exposes TermsDialogAction values as a stream and accepts messages to display.
 */
public interface EventSource {
  Observable<TermsDialogAction> observeEvents();

  void showMessage(String message);
}
