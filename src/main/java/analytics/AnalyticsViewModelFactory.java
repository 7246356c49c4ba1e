/*
 * Supplies AnalyticsViewModel objects with no dependencies; create returns one shared factory,
 * while get and newInstance build a new view model on each call.
 */
package analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AnalyticsViewModelFactory implements Factory<AnalyticsViewModel> {
  @Override
  public AnalyticsViewModel get() {
    return newInstance();
  }

  public static AnalyticsViewModelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AnalyticsViewModel newInstance() {
    return new AnalyticsViewModel();
  }

  /**
   * The holder class is initialized on first access, so the shared factory is made lazily, once.
   */
  private static final class InstanceHolder {
    private static final AnalyticsViewModelFactory INSTANCE = new AnalyticsViewModelFactory();
  }
}
