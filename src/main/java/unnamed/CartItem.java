package unnamed;

/**
 * A row of the order cart: a shop group's header (no name) or one of its products.
 */
public class CartItem
{
	public String name, title, subtitle, remark, tag;

	public int count, remarkType, tagType, groupId;

	public OrderAmount discount;

	public boolean hasPromotion;

	public double price;
}
