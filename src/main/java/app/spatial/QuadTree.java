/*
 * Indexes items by 2D point. insert and remove walk down to the leaf whose quadrant holds the
 * given point, and a leaf with more than CAPACITY items splits into four children while depth
 * stays under 40. query collects items from the leaves that overlap an area and checks single
 * points only in partly covered leaves. Removal never merges children back, so a split node stays
 * split.
 */
package app.spatial;

import geometry.Bounds2D;

import item.Item;

import points.Point2;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public final class QuadTree {
	/**
	 * A leaf splits on its 51st distinct item; at depth 40 no split happens and the leaf grows
	 * without limit.
	 */
	static final int CAPACITY = 50;

	public final Bounds2D bounds;
	public final int depth;
	public LinkedHashSet<Item> items;
	public ArrayList<QuadTree> children = null;

	public QuadTree(double left, double right, double bottom, double top, int depth) {
		this(new Bounds2D(left, right, bottom, top), depth);
	}

	public QuadTree(Bounds2D bounds, int depth) {
		this.bounds = bounds;
		this.depth = depth;
	}

	public final void insert(double x, double y, Item item) {
		if (children != null) {
			Bounds2D b = bounds;

			if (y < b.centerY) {
				// Children are ordered 0 lower-left, 1 lower-right, 2 upper-left, 3 upper-right; a
				// point exactly on a center line goes to the upper or right child.
				if (x < b.centerX) children.get(0).insert(x, y, item);
				else children.get(1).insert(x, y, item);
			} else {
				if (x < b.centerX) children.get(2).insert(x, y, item);
				else children.get(3).insert(x, y, item);
			}
			return;
		}

		if (items == null) {
			items = new LinkedHashSet<>();
		}

		// The set ignores a duplicate item and keeps insertion order, which query passes on to the
		// result.
		items.add(item);

		if (items.size() > CAPACITY && depth < 40) {
			children = new ArrayList<>(4);

			Bounds2D b = bounds;
			final int nd = depth + 1;

			children.add(new QuadTree(b.left, b.centerX, b.bottom, b.centerY, nd));
			children.add(new QuadTree(b.centerX, b.right, b.bottom, b.centerY, nd));
			children.add(new QuadTree(b.left, b.centerX, b.centerY, b.top, nd));
			children.add(new QuadTree(b.centerX, b.right, b.centerY, b.top, nd));

			Set<Item> set = items;
			items = null;

			// Redistribute the items of this node into the new children
			for (final Item entry : set) {
				Point2 pt = entry.point;
				// Redistribution uses each item's own point, not the coordinates it was inserted
				// with, so items must carry the same point; a child that receives all 51 items
				// splits again in turn.
				insert(pt.x, pt.y, entry);
			}
		}
	}

	/**
	 * Callers must pass the same coordinates used for insert, since only one leaf is searched; it
	 * returns false if that leaf does not hold the item.
	 */
	public final boolean remove(double x, double y, Item item) {
		if (children != null) {
			Bounds2D b = bounds;

			if (y < b.centerY) {
				if (x < b.centerX) return children.get(0).remove(x, y, item);
				else return children.get(1).remove(x, y, item);
			} else {
				if (x < b.centerX) return children.get(2).remove(x, y, item);
				else return children.get(3).remove(x, y, item);
			}
		}

		if (items == null) {
			return false;
		}

		return items.remove(item);
	}

	public final void query(Bounds2D area, ArrayList<Item> result) {
		Bounds2D b = bounds;

		// The comparisons are strict, so an area that only touches this node's edge counts as no
		// overlap.
		if (!(area.left < b.right && b.left < area.right && area.bottom < b.top && b.bottom < area.top)) {
			return;
		}

		if (children != null) {
			for (final QuadTree child : children) {
				child.query(area, result);
			}
		} else if (items != null) {
			// Check if the total area is contained or not
			// .. for bulk addition, instead of one-by-one check

			boolean rectWhole = b.left >= area.left && b.right <= area.right && b.bottom >= area.bottom && b.top <= area.top;

			if (rectWhole) {
				result.addAll(items);
			} else { // Partial overlap
				for (final Item entry : items) {
					Point2 pt = entry.point;
					if (area.contains(pt.x, pt.y)) {
						result.add(entry);
					}
				}
			}
		}
	}
}
