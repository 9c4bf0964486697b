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

	public static final int LOGIN = 380;

	public static final int MANAGE_ACCOUNT = 381;

	public static final int WESHOP_LOGIN = 382;
}
