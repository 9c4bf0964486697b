/*
 * A callback with one refresh() call that takes no arguments and returns no result.
 */
package unnamed;

public interface RefreshCallback
{
	void refresh();
}
