/*
 * Stand-in for the FaMa framework, which no package registry serves: a product is a list of
 * features, kept in the order added.
 */
package es.us.isa.FAMA.models.featureModel;

import java.util.ArrayList;
import java.util.List;

public class Product {

	private List<GenericFeature> features = new ArrayList<GenericFeature>();

	public void addFeature(GenericFeature f) {
		features.add(f);
	}

	public List<GenericFeature> getFeatures() {
		return features;
	}
}
