package app.rating.ordered.adapter;

/**
 * Empty marker type for the adapter's drag listener, which DragTouchListener casts to
 * OrderedChoicesFragment.
 */
public interface OnStartDragListener {
}
