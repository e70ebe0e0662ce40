package app.di;

/**
 * Groups the interfaces the activity graph exposes; it adds no members.
 */
public abstract class ActivityComponentBase
        implements s5.a_2,
        v5.a_2.a_3,
        v5.c_2.c_3,
        y5.a_2 {}
