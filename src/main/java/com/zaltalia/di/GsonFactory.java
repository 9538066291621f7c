/*
 * Dagger factory for Gson, assembled by NetworkModule.provideGson from three deserializers:
 * membership, date and account status. Each deserializer comes from its own provider, so this
 * factory does not depend on how they are built.
 */
package com.zaltalia.di;

import com.google.gson.Gson;
import com.zaltalia.data.api.gson.JsonAccountStatusDeserializer;
import com.zaltalia.data.api.gson.JsonDateDeserializer;
import com.zaltalia.data.api.gson.JsonMembershipDeserializer;

import javax.inject.Provider;

public final class GsonFactory implements dagger.internal.Factory<Gson> {
  private final NetworkModule module;

  /**
   * One provider per deserializer, each handed to provideGson as a separate argument.
   */
  private final Provider<JsonMembershipDeserializer> membershipDeserializerProvider;

  private final Provider<JsonDateDeserializer> dateDeserializerProvider;

  private final Provider<JsonAccountStatusDeserializer> accountStatusDeserializerProvider;

  public GsonFactory(NetworkModule module,
      Provider<JsonMembershipDeserializer> membershipDeserializerProvider,
      Provider<JsonDateDeserializer> dateDeserializerProvider,
      Provider<JsonAccountStatusDeserializer> accountStatusDeserializerProvider) {
    this.module = module;
    this.membershipDeserializerProvider = membershipDeserializerProvider;
    this.dateDeserializerProvider = dateDeserializerProvider;
    this.accountStatusDeserializerProvider = accountStatusDeserializerProvider;
  }

  @Override
  public Gson get() {
    // All three providers are asked again on every get(), and the Gson built from their results is
    // rejected if null.
    Gson provided = module.provideGson(membershipDeserializerProvider.get(), dateDeserializerProvider.get(), accountStatusDeserializerProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static dagger.internal.Factory<Gson> create(NetworkModule module,
      Provider<JsonMembershipDeserializer> membershipDeserializerProvider,
      Provider<JsonDateDeserializer> dateDeserializerProvider,
      Provider<JsonAccountStatusDeserializer> accountStatusDeserializerProvider) {
    return new GsonFactory(module, membershipDeserializerProvider, dateDeserializerProvider, accountStatusDeserializerProvider);
  }
}
