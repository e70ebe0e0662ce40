/*
 * Three exclusive display states, one of which is shown at a time.
 */
package app.paging.lazy

/**
 * What PagingColumn shows: placeholders while the first page loads, the empty-list content, or
 * the items.
 */
enum class CrossFadeState {
    SHOW_SHIMMER,
    SHOW_NO_CONTENT,
    SHOW_CONTENT,
}
