/*
 * Stand-in for the FaMa framework, which no package registry serves: whether a product is one
 * of the model's products.
 */
package es.us.isa.FAMA.Reasoner.questions;

import es.us.isa.FAMA.Reasoner.Question;
import es.us.isa.FAMA.models.featureModel.GenericFeatureModel;
import es.us.isa.FAMA.models.featureModel.Product;

public class ValidProductQuestion implements Question {

	private Product product;
	private boolean valid;

	public void setProduct(Product product) {
		this.product = product;
	}

	public boolean isValid() {
		return valid;
	}

	// A null feature is a name the model lacks, so the product can't be valid
	public void answer(GenericFeatureModel fm) {
		valid = !product.getFeatures().contains(null)
			&& fm.getProducts().contains(fm.toBits(product));
	}
}
