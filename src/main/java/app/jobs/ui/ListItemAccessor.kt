package app.jobs.ui

class ListItemAccessor(
  val items: List<Any?>
) : Function1<Int, Any?> {
  /**
   * An out of range index still throws, though the result is always null.
   */
  override fun invoke(index: Int): Any? {
    // The element is read, but no content type is assigned
    items[index]
    return null
  }
}
