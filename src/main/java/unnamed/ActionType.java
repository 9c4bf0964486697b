/*
 * Holds the numeric type codes that an ActionItem's type carries when an action is opened, plus
 * one alias to a UrlActionType value. The codes are plain int constants, so they can be switched
 * on and compared directly.
 */
package unnamed;

/**
 * The action types that ActionLauncher opens.
 */
public final class ActionType
{
	/**
	 * This is the only member that is a UrlActionType rather than an int code, so it cannot be
	 * compared with an item's numeric type.
	 */
	public static final UrlActionType ACTIONGROUP = UrlActionType.ACTIONGROUP;

	/**
	 * ApiClient.handleUrl gives this type to the item it builds from an "actionitems:" link.
	 */
	public static final int FORM = 1;

	public static final int LINK = 10;

	public static final int HOME = 100;

	public static final int PAY_ORDER = 400;

	public static final int PAY = 401;

	public static final int MAP_LIST = 330;

	public static final int GOOGLE_MAP = 331;

	public static final int MAP_CARD = 332;

	public static final int CONTENT = 310;

	public static final int WEB_PAGE = 311;

	public static final int MEDIA = 312;

	public static final int ALBUM = 313;

	public static final int PHONEGAP = 300;

	public static final int CART = 250;

	public static final int SHOP_HOME = 340;

	public static final int PRODUCT = 341;

	public static final int COMMENT_LIST = 342;

	/**
	 * HOME_PAGE (200009) and BUY_RESULT (200003) lie far above the three-digit range of the other
	 * codes. Every value here is distinct, and a new code must not reuse one already listed.
	 */
	public static final int HOME_PAGE = 200009;

	public static final int LOGIN = 380;

	public static final int MANAGE_ACCOUNT = 381;

	public static final int WESHOP_LOGIN = 382;

	public static final int MODULE = 320;

	public static final int LIST = 321;

	public static final int GRID = 322;

	public static final int COUPONS = 323;

	public static final int PERSON = 324;

	public static final int SHAKE = 325;

	public static final int ORDER_CART = 360;

	public static final int RECEIVERS = 210;

	public static final int RECEIVER_FORM = 211;

	public static final int BUY = 230;

	public static final int BUY_RESULT = 200003;

	public static final int AROUND = 350;

	public static final int SHOP_ALBUM = 351;

	public static final int FRIEND_DYNAMIC = 352;

	public static final int MESSAGE_HISTORY = 353;

	public static final int MY_ORDERS = 370;

	public static final int ORDER_DETAIL = 371;

	public static final int LOGISTIC = 372;

	public static final int ARGUE = 373;

	public static final int MY_COUPONS = 374;
}
