package app.di;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Application graph base; it includes ComponentMarker so the cast in InjectedApplicationBase
 * works.
 */
public abstract class ApplicationComponentBase
        implements ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint,
        GeneratedComponent,
        ComponentMarker {}
