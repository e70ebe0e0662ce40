package app.di;

/**
 * Groups interfaces and declares nothing.
 */
public abstract class ComponentBase
        implements u5.c_2.d_2, y5.a_2 {}
