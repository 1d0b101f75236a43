package cn.com.obrafen.views.widget;

import java.util.Comparator;

/**
 * Comparator for sorting Items by their position
 */
final class ItemPositionComparator implements Comparator<VerticalViewPager.ItemInfo> {
	@Override
	public int compare(VerticalViewPager.ItemInfo lhs, VerticalViewPager.ItemInfo rhs) {
		// Sorts in ascending position order. The subtraction relies on positions being far from
		// int overflow.
		return lhs.position - rhs.position;
	}
}
