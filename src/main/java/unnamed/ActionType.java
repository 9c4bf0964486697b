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

	public static final int CART = 250;

	public static final int SHOP_HOME = 340;

	public static final int PRODUCT = 341;

	public static final int COMMENT_LIST = 342;

	public static final int HOME_PAGE = 200009;
}
