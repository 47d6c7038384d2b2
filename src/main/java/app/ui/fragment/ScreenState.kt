/*
 * Three singleton states in a sealed hierarchy, so a when over ScreenState can list every case
 * without an else branch.
 */
package app.ui.fragment

/**
 * What a RecyclerViewWithEmptyState shows: the loading view (LoadingState), the list (EmptyState)
 * or the empty view (ErrorState).
 */
sealed class ScreenState {
    object LoadingState : ScreenState()

    object EmptyState : ScreenState()

    object ErrorState : ScreenState()
}
