/*
 * Parses one friend dynamic from its JSON keys; a missing string reads as empty text and a missing
 * count as zero.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A friend's dynamic: with images, or without them and with a count.
 */
public class FriendDynamic
{
	public String avatarUrl;

	public String name;

	public String time;

	public String title;

	public String desc;

	public int count;

	public ArrayList<String> images = new ArrayList<String>();

	public FriendDynamic(HttpRequestResponse json)
	{
		avatarUrl = json.getString("AvatarUrl");
		name = json.getString("Name");
		time = json.getString("Time");
		title = json.getString("Title");
		desc = json.getString("Desc");
		count = json.getInt("Count");
		// Only each image's Url is kept; an image without Url adds an empty string, which still
		// counts as having images.
		for (HttpRequestResponse image : json.getList("Images"))
		{
			images.add(image.getString("Url"));
		}
	}
}
