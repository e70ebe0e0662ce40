package callbacks

/**
 * Marker for listeners of a view; ChildListener groups those of its child views.
 */
interface ViewListener
