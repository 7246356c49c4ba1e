/*
 * Static setters that Dagger's field injection uses to fill AppDordenex's publicDataSource,
 * privateDataSource and translationsFeature fields. Each method writes its argument straight into
 * the field, so those fields must be visible from this package. The @InjectedFieldSignature
 * strings name the field each method fills.
 */
package com.dordenex.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import datasource.PrivateDataSource;
import datasource.PublicDataSource;

import translations.TranslationsFeature;

@QualifierMetadata
@DaggerGenerated
public final class AppDordenexMembersInjector {
  @InjectedFieldSignature("com.dordenex.app.AppDordenex.publicDataSource")
  public static void injectPublicDataSource(AppDordenex instance, PublicDataSource publicDataSource) {
    instance.publicDataSource = publicDataSource;
  }

  @InjectedFieldSignature("com.dordenex.app.AppDordenex.privateDataSource")
  public static void injectPrivateDataSource(AppDordenex instance,
      PrivateDataSource privateDataSource) {
    instance.privateDataSource = privateDataSource;
  }

  @InjectedFieldSignature("com.dordenex.app.AppDordenex.translationsFeature")
  public static void injectTranslationsFeature(AppDordenex instance,
      TranslationsFeature translationsFeature) {
    instance.translationsFeature = translationsFeature;
  }
}
