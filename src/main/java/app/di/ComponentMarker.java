/*
 * Empty marker interface; InjectedApplicationBase casts the application component to it during
 * onCreate().
 */
package app.di;

public interface ComponentMarker {}
