package unnamed;

import android.os.Bundle;

/**
 * A callback that writes its state into the Bundle it is given.
 */
public interface BundleSaver
{
	void save(Bundle bundle);
}
