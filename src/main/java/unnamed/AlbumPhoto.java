package unnamed;

/**
 * A photo of the album: kind 1 one of the shop's, by its url; kind 2 a shot, by its file.
 */
public class AlbumPhoto
{
	public int kind;

	public String url;

	public AlbumPhoto(int kind, String url)
	{
		this.kind = kind;
		this.url = url;
	}
}
