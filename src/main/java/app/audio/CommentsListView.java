package app.audio;

/**
 * Marker interface implemented by the comments adapter.
 */
public interface CommentsListView {
}
