package Main;

import Facade.Facade_2;

import Objects.SolverClass;

import java.io.IOException;

public class MainBalioztapena {
	
	public static void main(String[] args) throws IOException{
		
		// Needs at least the option and the model path; with fewer arguments this throws
		// ArrayIndexOutOfBoundsException.
		String option = args[0];
		String xmlPath = args[1];
		String featuresPath = "";
		
		// The selected features file is only given for the "valid" option
		if(args.length == 3) {
			featuresPath = args[2];
		}
		
		Facade_2 nireFacade = new Facade_2();
		SolverClass nireSolver = nireFacade.createSolverFacade();
		nireFacade.insertPathsFacade(nireSolver, xmlPath, featuresPath);

		if(option.equals("valid")) {
			// Products given by product File
			nireFacade.getFeaturesFromFileFacade(nireSolver);
			
			// Check validity, then get an explanation and a proposed product
			nireFacade.validProductFacade(nireSolver);
			// Reads the same selected features as the validity check, so the features file must be
			// loaded before both.
			nireFacade.getExplanationFacade(nireSolver);
			
			// Write down the results in several Files
			nireFacade.saveResultsFacade(nireSolver);
		}
		
		//Return all features that are on every valid product
		if(option.equals("core")) {
			nireFacade.featuresOnEveryProductFacade(nireSolver);
			nireFacade.saveFeaturesOnEveryFacade(nireSolver);
		}
	
	}
}
