package com.walletconnect;

import android.app.Service;

import com.ixmerex.service.TransactionService;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

/** Builds the service component that injects TransactionService (Hilt's ServiceComponentBuilder). */
public final class NestedComponentBuilder implements ServiceComponentBuilder {
    public final DatabaseComponent component;

    public NestedComponentBuilder(DatabaseComponent component) {
        this.component = component;
    }

    @Override
    public NestedComponentBuilder service(Service service) {
        // The service instance is not kept, so every service gets the same bindings, all drawn
        // from the database component.
        return this;
    }

    @Override
    public ServiceComponentImpl build() {
        return new ServiceComponentImpl(component);
    }

    /** The service component: TransactionService gets the wallet use case and the preferences. */
    public static final class ServiceComponentImpl implements ServiceComponent, dagger.hilt.internal.GeneratedComponent {
        public final DatabaseComponent component;

        public ServiceComponentImpl(DatabaseComponent component) {
            this.component = component;
        }

        public void injectTransactionService(TransactionService service) {
            // Each injection makes a new WalletRepositoryHolder, so two services never share one
            // holder.
            service.walletUseCase = new WalletRepositoryHolder(DatabaseComponent.walletRepository(component));
            // The preferences come from the database component at injection time, not when the
            // builder was made.
            service.sharedPrefs = component.provideSharedPrefs();
        }
    }
}
