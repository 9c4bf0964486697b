/*
 * Parses one comment from JSON: its ids, texts, badge and deletable flag, plus the Url of each
 * Images entry. The list method turns an answer's Comments array into these, in order.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One comment; its texts are "" when absent.
 */
public class CommentItem implements Serializable
{
	public long commentId;

	public long userId;

	public long homepageUserId;

	public String avatarUrl;

	public String nickName;

	public String time;

	public String content;

	public int badgeType;

	public boolean deletable;

	public ArrayList<String> images = new ArrayList<String>();

	public CommentItem(HttpRequestResponse json)
	{
		commentId = json.getInt("ID");
		userId = json.getInt("UserID");
		homepageUserId = json.getInt("HomepageUserID");
		avatarUrl = json.getString("AvatarUrl");
		nickName = json.getString("NickName");
		time = json.getString("Time");
		content = json.getString("Content");
		badgeType = json.getInt("BadgeType");
		deletable = json.getBoolean("Deletable");
		for (HttpRequestResponse image : json.getList("Images"))
		{
			// Only each image's Url string is kept; any other image fields are dropped.
			images.add(image.getString("Url"));
		}
	}

	/**
	 * Builds a new list on each call, one CommentItem per Comments entry, keeping the server's
	 * order.
	 */
	public static ArrayList<CommentItem> list(HttpRequestResponse json)
	{
		ArrayList<CommentItem> comments = new ArrayList<CommentItem>();
		for (HttpRequestResponse comment : json.getList("Comments"))
		{
			comments.add(new CommentItem(comment));
		}
		return comments;
	}
}
