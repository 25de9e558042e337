// Stand-in for the Google Mobile Ads SDK (not served by any registry): makes a set from single-value providers and collection providers.
package ads;

import java.util.Collection;
import java.util.List;

public class ProviderSetFactory<T> {
    private final List<ValueProvider<? extends T>> providers;
    private final List<ValueProvider<? extends Collection<? extends T>>> collectionProviders;

    public ProviderSetFactory(List<ValueProvider<? extends T>> providers,
            List<ValueProvider<? extends Collection<? extends T>>> collectionProviders) {
        this.providers = providers;
        this.collectionProviders = collectionProviders;
    }
}
