package app.di.links;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;

import presentation.links.viewmodel.ZaltaToViewModel;
import presentation.links.viewmodel.RepositoryComponent;

/**
 * Adapts RepositoryComponent to LinksStateFactory. Each provideState call passes the caller's
 * SavedStateHandle straight to the delegate.
 */
@DaggerGenerated
public final class LinksStateProvider implements LinksStateFactory {
  private final RepositoryComponent delegate;

  LinksStateProvider(RepositoryComponent delegate) {
    this.delegate = delegate;
  }

  @Override
  public ZaltaToViewModel provideState(SavedStateHandle handle) {
    return delegate.createViewModel(handle);
  }

  /**
   * The constructor is package-private, so code outside this package obtains one through create.
   */
  public static hc.a_2<LinksStateFactory> create(RepositoryComponent delegate) {
    return ub.d_2.a(new LinksStateProvider(delegate));
  }
}
