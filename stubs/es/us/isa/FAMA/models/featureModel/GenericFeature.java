/*
 * Stand-in for the FaMa framework, which no package registry serves: a named feature of a model.
 */
package es.us.isa.FAMA.models.featureModel;

public class GenericFeature {

	private String name;

	public GenericFeature(String name) {
		this.name = name;
	}

	public String toString() {
		return name;
	}
}
