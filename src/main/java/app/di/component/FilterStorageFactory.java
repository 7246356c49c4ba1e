/*
 * Supplies FilterStorage with no inputs: create hands back one lazily made shared factory, while
 * get and newInstance build a new storage on each call.
 */
package app.di.component;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import filter.FilterStorage;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FilterStorageFactory implements Factory<FilterStorage> {
  @Override
  public FilterStorage get() {
    return newInstance();
  }

  public static FilterStorageFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FilterStorage newInstance() {
    return new FilterStorage();
  }

  /**
   * Created when first read, so only once.
   */
  private static final class InstanceHolder {
    private static final FilterStorageFactory INSTANCE = new FilterStorageFactory();
  }
}
