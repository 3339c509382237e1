/*
 * Stand-in for the FaMa framework, which no package registry serves: a question that
 * QuestionTrader.ask answers on its model.
 */
package es.us.isa.FAMA.Reasoner;

import es.us.isa.FAMA.models.featureModel.GenericFeatureModel;

public interface Question {

	void answer(GenericFeatureModel fm);
}
