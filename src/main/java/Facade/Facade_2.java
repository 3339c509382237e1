/*
 * Passes each call straight to one SolverManager that lives as long as the facade, and returns
 * whatever the manager returns. A caller creates a SolverClass here and then hands that same
 * object to every later call, in the order the manager needs.
 */
package Facade;

import Managers.SolverManager;

import Objects.SolverClass;

import java.io.IOException;

public class Facade_2 {

	/**
	 * The manager has no fields, so all state for a run lives in the SolverClass that callers pass
	 * in.
	 */
	private SolverManager nireManager = new SolverManager();
	
	public SolverClass createSolverFacade() {
		return nireManager.createSolver();
	}
	
	public SolverClass insertPathsFacade(SolverClass nireSolver, String xmlP, String featuresP) {
		return nireManager.insertPaths(nireSolver, xmlP, featuresP);
	}
	
	public SolverClass getFeaturesFromFileFacade(SolverClass nireSolver){
		return nireManager.getFeaturesFromFile(nireSolver);
	}
	
	public boolean validProductFacade(SolverClass nireSolver) {
		return nireManager.validProduct(nireSolver);
	}
	
	public SolverClass getExplanationFacade(SolverClass nireSolver) {
		return nireManager.getExplanation(nireSolver);
	}
	
	public void saveResultsFacade(SolverClass nireSolver) throws IOException {
		nireManager.saveResults(nireSolver);
	}
	
	public SolverClass featuresOnEveryProductFacade(SolverClass nireSolver) throws IOException {
		return nireManager.featuresOnEveryProduct(nireSolver);
	}
	
	public void saveFeaturesOnEveryFacade(SolverClass nireSolver) throws IOException {
		nireManager.saveFeaturesOnEvery(nireSolver);
	}
	
}
