package unnamed;

/**
 * The action types that ActionLauncher opens.
 */
public final class ActionType
{
	public static final UrlActionType ACTIONGROUP = UrlActionType.ACTIONGROUP;

	public static final int FORM = 1;

	public static final int LINK = 10;

	public static final int HOME = 100;

	public static final int MODULE = 320;

	public static final int LIST = 321;

	public static final int GRID = 322;

	public static final int COUPONS = 323;

	public static final int PERSON = 324;

	public static final int SHAKE = 325;
}
