/*
 * Keeps the chosen country. setCountry persists it through PreferenceStore and pushes it to an
 * in-memory subject. Reads come from the stored value, while getCountryChanges reports only
 * setCountry calls made after subscribing.
 */
package com.zaltalia.data;

import b.b.a.c.b_2;

import com.zaltalia.filter2.PreferenceStore;
import com.zaltalia.models.Country;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

import timber.log.Timber;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CountryStore {

    private PreferenceStore countryRepository;

    @Inject
    public CountryStore(PreferenceStore countryRepository) {
        this.countryRepository = countryRepository;
    }

    /**
     * A PublishSubject replays nothing, so late subscribers miss countries set before they
     * subscribed.
     */
    private PublishSubject<Country> countrySubject = PublishSubject.create();

    public void setCountry(Country country) {
        Timber.d("setCountry %s", country.name());
        countryRepository.saveCountry(country);
        countrySubject.onNext(country);
    }

    public Single<Country> getCountryOrDefault() {
        // Country.GERMANY is passed to a on the stored b_2 as the default this method promises.
        return getCountryObservable().map(option -> option.a(Country.GERMANY));
    }

    public Single<b_2<Country>> getCountryObservable() {
        return countryRepository.getCountry();
    }

    public Observable<Country> getCountryChanges() {
        // The log runs before distinctUntilChanged, so a repeated equal country is logged again
        // but emitted only once.
        return countrySubject
                .doOnNext(country -> Timber.d("changesStream emits %s", country))
                .distinctUntilChanged();
    }
}
