/*
 * Adapts a RepositoryComponent to LinksStateFactory: provideState forwards the caller's
 * SavedStateHandle to createViewModel and returns the PartnerLinksViewModel it gets back. create
 * wraps a single instance in an InstanceFactory, so the same adapter is handed out on every get().
 */
package app.di.links;

import javax.inject.Provider;
import dagger.internal.InstanceFactory;
import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;

import presentation.links.viewmodel.PartnerLinksViewModel;
import presentation.links.viewmodel.RepositoryComponent;

@DaggerGenerated
public final class LinksStateProvider implements LinksStateFactory {
  private final RepositoryComponent delegate;

  LinksStateProvider(RepositoryComponent delegate) {
    this.delegate = delegate;
  }

  @Override
  public PartnerLinksViewModel provideState(SavedStateHandle handle) {
    return delegate.createViewModel(handle);
  }

  public static Provider<LinksStateFactory> create(RepositoryComponent delegate) {
    return InstanceFactory.create(new LinksStateProvider(delegate));
  }
}
