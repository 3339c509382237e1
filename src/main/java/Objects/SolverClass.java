/*
 * Carries one run's inputs and answers between SolverManager calls. The two paths are set first;
 * the queries then fill vectors of feature names and a validity flag, which the save methods read.
 * Setters keep the given reference without copying, so later changes to a vector show through the
 * getters. Every field stays null until it is set.
 */
package Objects;

import java.util.Vector;

public class SolverClass {

	private String xmlPath;
	private String selectedFeaturesPath;
	private Vector<String> selectedFeaturesVector;
	private Vector<String> featuresToDeselect;
	private Vector<String> proposedProduct;
	private Vector<String> featuresOnEveryProduct;
	/**
	 * A boxed Boolean, so it stays null until validProduct sets it.
	 */
	private Boolean isValid;
	
	public Vector<String> getFeaturesOnEveryProduct() {
		return featuresOnEveryProduct;
	}

	public void setFeaturesOnEveryProduct(Vector<String> featuresOnEveryProduct) {
		this.featuresOnEveryProduct = featuresOnEveryProduct;
	}
	
	public Boolean getIsValid() {
		return isValid;
	}

	public void setIsValid(Boolean isValid) {
		this.isValid = isValid;
	}

	public Vector<String> getProposedProduct() {
		return proposedProduct;
	}

	public void setProposedProduct(Vector<String> proposedProduct) {
		this.proposedProduct = proposedProduct;
	}

	public Vector<String> getFeaturesToDeselect() {
		return featuresToDeselect;
	}

	public void setFeaturesToDeselect(Vector<String> featuresToDeselect) {
		this.featuresToDeselect = featuresToDeselect;
	}

	public String getXmlPath() {
		return xmlPath;
	}
	
	public void setXmlPath(String xmlPath) {
		this.xmlPath = xmlPath;
	}

	public String getSelectedFeaturesPath() {
		return selectedFeaturesPath;
	}

	public void setSelectedFeaturesPath(String selectedFeaturesPath) {
		this.selectedFeaturesPath = selectedFeaturesPath;
	}
	
	public Vector<String> getSelectedFeaturesVector() {
		return selectedFeaturesVector;
	}

	public void setSelectedFeaturesVector(Vector<String> selectedFeaturesVector) {
		this.selectedFeaturesVector = selectedFeaturesVector;
	}
}
