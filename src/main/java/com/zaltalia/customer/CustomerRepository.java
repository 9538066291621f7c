/*
 * Answers whether the current member has accepted the agreements for the active country, and sends
 * an agreement for a country through CustomerDataSource, asking UserStore to refresh once that
 * call succeeds. Both methods read the country from CountryStore with blockingGet, so they block
 * the calling thread until the store yields a value.
 */
package com.zaltalia.customer;

import b.b.a.c.b_2;

import com.zaltalia.content.BaseRepository;
import com.zaltalia.data.CountryStore;
import com.zaltalia.data.UserStore;
import com.zaltalia.data.api.ApiResult;
import com.zaltalia.models.Agreement;
import com.zaltalia.models.Country;
import com.zaltalia.models.Member;

import io.reactivex.functions.Consumer;
import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class CustomerRepository extends BaseRepository {

  private final UserStore userStore;

  private final CountryStore countryStore;

  private final CustomerDataSource customerDataSource;

  /**
   * Intrinsics throws on any null argument, naming the parameter in the message.
   */
  @Inject
  public CustomerRepository(UserStore userStore, CountryStore countryStore,
      CustomerDataSource customerDataSource) {
    super();
    Intrinsics.checkParameterIsNotNull(userStore, "userStore");
    Intrinsics.checkParameterIsNotNull(countryStore, "countryStore");
    Intrinsics.checkParameterIsNotNull(customerDataSource, "customerDataSource");
    this.userStore = userStore;
    this.countryStore = countryStore;
    this.customerDataSource = customerDataSource;
  }

  /**
   * Returns true only when the member's agreement for the current country code has both the
   * privacy flag and the terms flag set. A null agreement list, or no entry for that code, gives
   * false.
   */
  public final boolean hasAcceptedAgreements() {
    String countryCode = ((Country) countryStore.getCountryOrDefault().blockingGet()).getCountryCode();
    b_2 currentUserOpt = (b_2) userStore.getMemberOnce().blockingGet();
    Intrinsics.checkExpressionValueIsNotNull((Object) currentUserOpt, "currentUserOpt");
    // If b() on the fetched value is false, no agreements are checked and the answer is false.
    if (!currentUserOpt.b()) {
      return false;
    }
    Iterable agreementList = ((Member) currentUserOpt.a()).membership().agreementList();
    if (agreementList != null) {
      Iterator iterator = agreementList.iterator();
      Object agreement;
      while (true) {
        if (!iterator.hasNext()) {
          agreement = null;
          break;
        }
        agreement = iterator.next();
        Agreement it = (Agreement) agreement;
        // areEqual compares the codes with null safety, and the loop stops at the first match, so
        // with two entries for one country only the earlier one counts.
        if (Intrinsics.areEqual((Object) it.countryCode(), (Object) countryCode)) {
          break;
        }
      }
      Agreement agreement2 = (Agreement) agreement;

      return (agreement2 != null?
          (agreement2.privacyAgreed() && agreement2.termsAndConditionAgreed()) : false);
    }

    return false;
  }

  /**
   * A null or empty code falls back to the stored country, so a caller may pass nothing to agree
   * for the active country.
   */
  public final Single<ApiResult<Object>> acceptAgreement(String countryCode) {
    String country = countryCode;
    if (country == null || country.length() == 0) {
      country = ((Country) countryStore.getCountryOrDefault().blockingGet()).getCountryCode();
    } else if (country == null) {
      Intrinsics.throwNpe();
      throw null;
    }
    Single<ApiResult<Object>> agreeSingle = customerDataSource.agree(country);
    // doOnSuccess runs the refresh whenever the Single succeeds, whatever the ApiResult inside
    // reports. An errored Single skips the refresh.
    Single<ApiResult<Object>> localCustomerDataSource = agreeSingle.doOnSuccess(
        new Consumer<ApiResult<Object>>() {
      @Override
      public final void accept(ApiResult<Object> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        userStore.requestRefresh();
      }
    });
    Intrinsics.checkExpressionValueIsNotNull(localCustomerDataSource, "customerDataSource.agree\u2026.invalidateAndRefresh() }");
    return localCustomerDataSource;
  }
}
