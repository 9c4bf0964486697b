package unnamed;

/**
 * Whose detail a PersonDetailPageView shows.
 */
public class Person
{
	public String moduleId;

	public String personId;

	public String category;
}
