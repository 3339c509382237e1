/*
 * Stand-in for the FaMa framework, which no package registry serves: the features that every
 * product of the model holds.
 */
package es.us.isa.FAMA.Reasoner.questions;

import es.us.isa.FAMA.Reasoner.Question;
import es.us.isa.FAMA.models.featureModel.GenericFeature;
import es.us.isa.FAMA.models.featureModel.GenericFeatureModel;

import java.util.BitSet;
import java.util.Collection;

public class CoreFeaturesQuestion implements Question {

	private Collection<GenericFeature> coreFeats;

	public Collection<GenericFeature> getCoreFeats() {
		return coreFeats;
	}

	// A model with no product has no core features
	public void answer(GenericFeatureModel fm) {
		BitSet core = null;
		for (BitSet p : fm.getProducts()) {
			if (core == null)
				core = (BitSet) p.clone();
			else
				core.and(p);
		}
		coreFeats = fm.toProduct(core == null ? new BitSet() : core).getFeatures();
	}
}
