package unnamed;

/**
 * The parameters of the action a screen shows: id is its actionParam.
 */
public class ActionParams
{
	public String id;
}
