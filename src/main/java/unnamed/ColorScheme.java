package unnamed;

/**
 * The colours of stripes, shades and dividers of a module page's rows.
 */
public class ColorScheme
{
	public int stripeColor = 0xfff7f7f7;

	public int stripeAltColor = 0xffffffff;

	public int shadeColor = 0xffe8eef4;

	public int shadeAltColor = 0xffd5dfe9;

	public int dividerColor = 0xffdddddd;

	public int dividerAltColor = 0xff999999;
}
