/*
 * Empty interface with no members; it only tags implementing types.
 */
package app.choice.listener;

public interface ChoiceMarker
{
}
