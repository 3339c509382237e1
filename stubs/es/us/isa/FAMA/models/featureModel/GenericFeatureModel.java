/*
 * Stand-in for the FaMa framework, which no package registry serves: a feature tree with its
 * relations and constraints, and the products it allows, worked out from them.
 */
package es.us.isa.FAMA.models.featureModel;

import es.us.isa.FAMA.Exceptions.FAMAException;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Comparator;
import java.util.List;

public class GenericFeatureModel {

	// Features in the model's order, the root first; a product is a BitSet of their indexes
	private List<GenericFeature> features = new ArrayList<GenericFeature>();
	private List<Relation> relations = new ArrayList<Relation>();
	private List<Constraint> constraints = new ArrayList<Constraint>();

	// Between min and max of the children are chosen whenever the parent is
	private record Relation(int parent, int min, int max, List<Integer> children) {}

	// feature requires other, or feature excludes other
	private record Constraint(int feature, int other, boolean excludes) {}

	public GenericFeature searchFeatureByName(String name) {
		for (GenericFeature f : features)
			if (f.toString().equals(name))
				return f;
		return null;
	}

	public GenericFeature addFeature(String name) {
		GenericFeature f = new GenericFeature(name);
		features.add(f);
		return f;
	}

	public void addRelation(GenericFeature parent, int min, int max, List<GenericFeature> children) {
		List<Integer> indexes = new ArrayList<Integer>();
		for (GenericFeature child : children)
			indexes.add(features.indexOf(child));
		relations.add(new Relation(features.indexOf(parent), min, max, indexes));
	}

	public void addConstraint(String feature, String other, boolean excludes) {
		GenericFeature f = searchFeatureByName(feature), o = searchFeatureByName(other);
		if (f == null || o == null)
			throw new FAMAException("Constraint on an unknown feature: " + feature + ", " + other);
		constraints.add(new Constraint(features.indexOf(f), features.indexOf(o), excludes));
	}

	/**
	 * Every product of the model. Relations are taken parents first, so each one's parent is
	 * already in or out when its children are chosen.
	 */
	public List<BitSet> getProducts() {
		List<BitSet> products = new ArrayList<BitSet>();
		BitSet root = new BitSet();
		root.set(0);
		products.add(root);
		relations.sort(Comparator.comparingInt(Relation::parent));
		for (Relation r : relations) {
			List<BitSet> next = new ArrayList<BitSet>();
			for (BitSet p : products) {
				if (!p.get(r.parent())) {
					next.add(p);
					continue;
				}
				int k = r.children().size();
				for (int mask = 0; mask < 1 << k; mask++) {
					int chosen = Integer.bitCount(mask);
					if (chosen < r.min() || chosen > r.max())
						continue;
					BitSet q = (BitSet) p.clone();
					for (int i = 0; i < k; i++)
						if ((mask >> i & 1) == 1)
							q.set(r.children().get(i));
					next.add(q);
				}
			}
			products = next;
		}
		// A requires constraint is broken when the other is out, an excludes one when it is in
		for (Constraint c : constraints)
			products.removeIf(p -> p.get(c.feature()) && p.get(c.other()) == c.excludes());
		return products;
	}

	/**
	 * The product's features as indexes; null features are left out.
	 */
	public BitSet toBits(Product product) {
		BitSet bits = new BitSet();
		for (GenericFeature f : product.getFeatures())
			if (f != null)
				bits.set(features.indexOf(f));
		return bits;
	}

	/**
	 * A product of the given features in the model's order.
	 */
	public Product toProduct(BitSet bits) {
		Product product = new Product();
		for (int i = bits.nextSetBit(0); i >= 0; i = bits.nextSetBit(i + 1))
			product.addFeature(features.get(i));
		return product;
	}
}
