/*
 * A single no-argument hook that implementers run to start a load.
 */
package unnamed;

public interface LoadCallback
{
	void load();
}
