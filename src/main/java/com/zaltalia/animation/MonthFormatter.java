/*
 * Returns the full name of the current month in the default locale, e.g. "March" for an English
 * locale, building a new SimpleDateFormat on each call so no instance is shared between threads.
 */
package com.zaltalia.animation;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class MonthFormatter {
  public static final MonthFormatter INSTANCE = new MonthFormatter();

  private MonthFormatter() {
  }

  public final String getCurrentMonthName() {
    Calendar calendar = Calendar.getInstance();
    SimpleDateFormat date = new SimpleDateFormat("MMMM", Locale.getDefault());

    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(calendar, "calendar");

    String monthName = date.format(calendar.getTime());

    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(monthName, "monthDate.format(calendar.time)");

    return monthName;
  }
}
