/*
 * Stand-in for the FaMa framework, which no package registry serves: the model's product
 * nearest to a given one, and the given features it leaves out.
 */
package es.us.isa.FAMA.Reasoner.questions;

import es.us.isa.FAMA.Reasoner.Question;
import es.us.isa.FAMA.models.featureModel.GenericFeature;
import es.us.isa.FAMA.models.featureModel.GenericFeatureModel;
import es.us.isa.FAMA.models.featureModel.Product;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collection;
import java.util.List;

public class ExplainInvalidProductQuestion implements Question {

	private Product invalidProduct;
	private Product fixedProduct;
	private List<GenericFeature> deselected;

	public void setInvalidProduct(Product invalidProduct) {
		this.invalidProduct = invalidProduct;
	}

	public Product getFixedProduct() {
		return fixedProduct;
	}

	public Collection<GenericFeature> getDeselectedFeatures() {
		return deselected;
	}

	// Nearest: fewest features added plus removed; the first found wins a tie
	public void answer(GenericFeatureModel fm) {
		BitSet given = fm.toBits(invalidProduct);
		BitSet nearest = new BitSet();
		int best = Integer.MAX_VALUE;
		for (BitSet p : fm.getProducts()) {
			BitSet diff = (BitSet) p.clone();
			diff.xor(given);
			if (diff.cardinality() < best) {
				best = diff.cardinality();
				nearest = p;
			}
		}
		fixedProduct = fm.toProduct(nearest);
		deselected = new ArrayList<GenericFeature>();
		for (GenericFeature f : invalidProduct.getFeatures())
			if (f != null && !fixedProduct.getFeatures().contains(f))
				deselected.add(f);
	}
}
