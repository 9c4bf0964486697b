package unnamed;

/**
 * One push notice, as its broadcast and the notice dialog carry it.
 */
public class ZhuiNoticeInfo
{
	public int scId;

	public int softId;

	public long newLastId;

	public String newContent;

	public int zhuiType;

	public int zhuiId;
}
