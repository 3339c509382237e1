/*
 * Answers questions about a feature model stored in an XML file and writes the answers to text
 * files in the working directory. Each query method opens a fresh QuestionTrader on the model path
 * held in the SolverClass, asks one question, and stores the answer back in that same object as a
 * vector of feature names or a validity flag. The save methods only read those stored fields, so
 * featuresOnEveryProduct must run before saveFeaturesOnEvery. Likewise getFeaturesFromFile,
 * validProduct and getExplanation must all run before saveResults.
 */
package Managers;

import Objects.SolverClass;

import es.us.isa.FAMA.Reasoner.QuestionTrader;
import es.us.isa.FAMA.Reasoner.questions.CoreFeaturesQuestion;
import es.us.isa.FAMA.Reasoner.questions.ExplainInvalidProductQuestion;
import es.us.isa.FAMA.Reasoner.questions.ValidProductQuestion;
import es.us.isa.FAMA.models.featureModel.GenericFeature;
import es.us.isa.FAMA.models.featureModel.GenericFeatureModel;
import es.us.isa.FAMA.models.featureModel.Product;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Collection;
import java.util.Vector;

public class SolverManager {

	public SolverClass createSolver() {
		return new SolverClass();
	}
	
	/**
	 * Only stores the two paths; no file is opened until a later query uses them.
	 */
	public SolverClass insertPaths(SolverClass nireSolver, String xmlP, String featuresP) {
		nireSolver.setXmlPath(xmlP);
		nireSolver.setSelectedFeaturesPath(featuresP);
		return nireSolver;
	}
	
	public SolverClass featuresOnEveryProduct(SolverClass nireSolver) {
		
		Vector<String> featuresOnEvery = new Vector<String>();
		
		// Reasoner start
		QuestionTrader qt = new QuestionTrader();
		// Each query reopens and parses the model file, so no parsed model is kept between calls.
		GenericFeatureModel fm = (GenericFeatureModel) qt.openFile(nireSolver.getXmlPath());
		qt.setVariabilityModel(fm);
		// Reasoner ready
		
		// Get the core features, present in every valid product
		CoreFeaturesQuestion nireCore = (CoreFeaturesQuestion) qt.createQuestion("Core");
		qt.ask(nireCore);
		
		Collection<GenericFeature> coreFeatures = nireCore.getCoreFeats();
		for(GenericFeature feat: coreFeatures) {
			// Names come from toString, and that text is what ends up in featuresOnEvery.txt.
			featuresOnEvery.add(feat.toString());
		}
		
		// Replaces any earlier list instead of appending to it.
		nireSolver.setFeaturesOnEveryProduct(featuresOnEvery);
		
		return nireSolver;
	}

	public SolverClass getExplanation(SolverClass nireSolver) {
		
		Vector<String> deselectedFeatures = new Vector<String>();
		Vector<String> proposedFeatures = new Vector<String>();
	
		QuestionTrader qt = new QuestionTrader();
		GenericFeatureModel fm = (GenericFeatureModel) qt.openFile(nireSolver.getXmlPath());
		qt.setVariabilityModel(fm);
	
		Product nirep = new Product();
		// The selected names must already be loaded by getFeaturesFromFile, since the loop cannot
		// run over an unset vector.
		for (String featureName:nireSolver.getSelectedFeaturesVector()){
			GenericFeature feature = fm.searchFeatureByName(featureName);
			nirep.addFeature(feature);
		}
		
		ExplainInvalidProductQuestion exp = 
			(ExplainInvalidProductQuestion) qt.createQuestion("ExplainProduct"); 
		// The selected product is explained whether or not validProduct judged it valid.
		exp.setInvalidProduct(nirep);
		qt.ask(exp);
		
		Collection<GenericFeature> deselectFeatures = exp.getDeselectedFeatures();
		// The features of the product the question returns become the proposed product that
		// saveResults writes.
		Product product = exp.getFixedProduct();
		Collection<GenericFeature> proposeFeatures = product.getFeatures();
		
		// Just transform from Collection to Vector
		for(GenericFeature feat: deselectFeatures) {
			 deselectedFeatures.add(feat.toString());
		 }
		 for(GenericFeature feat: proposeFeatures) {
			 proposedFeatures.add(feat.toString());
		 }
		
		nireSolver.setFeaturesToDeselect(deselectedFeatures);
		nireSolver.setProposedProduct(proposedFeatures);
		
		return nireSolver;
	}
	
	public void saveFeaturesOnEvery(SolverClass nireSolver) throws IOException{
		String onEvery = "featuresOnEvery.txt";
		String featOnEvery = "";
		
		File archivo = new File(onEvery);
	    // A FileWriter in its default mode empties an existing file, so no text from an earlier
	    // run survives.
	    if (archivo.exists()) {
				BufferedWriter bw = new BufferedWriter(new FileWriter(archivo));
				bw.write("");
				bw.close();
		}
	    
	    BufferedWriter bw = new BufferedWriter(new FileWriter(archivo));
    	// Names are joined with a trailing space: core features A and B give "A B " plus a
    	// newline, and an empty list writes only the newline.
    	for (String feature:nireSolver.getFeaturesOnEveryProduct())
			featOnEvery += feature + " ";
    	bw.write(featOnEvery);
    	bw.newLine();
    	bw.close();
		
	}
	
	/**
	 * Writes three files, always replacing their contents: features to deselect, the proposed
	 * product, and the validity flag.
	 */
	public void saveResults(SolverClass nireSolver) throws IOException {
		
		// First file, writing selected features to deselect
		String featuresToDeselectFile = "featuresToDeselect.txt";
		String proposedProductFile = "proposedProductFile.txt"; 
		String isValid = "isValid.txt";
		String featToDeselect = "";
		String propProduct = "";
		
		// Selected features to deselect
		File archivo = new File(featuresToDeselectFile);
	    if (archivo.exists()) {
				BufferedWriter bw = new BufferedWriter(new FileWriter(archivo));
				bw.write("");
				bw.close();
		}
	    
	    BufferedWriter bw = new BufferedWriter(new FileWriter(archivo));
    	// Same format as featuresOnEvery.txt: for example, deselecting X gives "X " followed by a
    	// newline.
    	for (String feature:nireSolver.getFeaturesToDeselect())
			featToDeselect += feature + " ";
    	bw.write(featToDeselect);
    	bw.newLine();
    	bw.close();
	    
		
    	// Proposed product
	   archivo = new File(proposedProductFile);
	   if (archivo.exists()) {
				BufferedWriter bw1 = new BufferedWriter(new FileWriter(archivo));
					bw1.write("");
					bw1.close();
	   }

	   bw = new BufferedWriter(new FileWriter(archivo));
		for (String feature:nireSolver.getProposedProduct())
			propProduct += feature + " ";
		bw.write(propProduct);
		bw.newLine();
		bw.close();
			
		// Write the result of the ValidProduct 
	    archivo = new File(isValid);
	    if (archivo.exists()) {
				BufferedWriter bw2 = new BufferedWriter(new FileWriter(archivo));
					bw2.write("");
					bw2.close();
			}
	    
	    bw = new BufferedWriter(new FileWriter(archivo));
	    	// validProduct must have set the flag first, because an unset Boolean cannot be
	    	// tested. The file holds "1" or "0" with no newline, unlike the other two files.
	    	if(nireSolver.getIsValid())
				bw.write("1");
	    	else
	    		bw.write("0");
	    	
	    	bw.close();
	    
	}
	
	public boolean validProduct(SolverClass nireSolver){
	
			// Reasoner start
			QuestionTrader qt = new QuestionTrader();
			GenericFeatureModel fm = (GenericFeatureModel) qt.openFile(nireSolver.getXmlPath());
			qt.setVariabilityModel(fm);
			// Reasoner ready
	
			Product nirep = new Product();
			// Builds the product the same way getExplanation does, from names looked up in the
			// model.
			for (String featureName:nireSolver.getSelectedFeaturesVector()){
				GenericFeature feature = fm.searchFeatureByName(featureName);
				nirep.addFeature(feature);
			}
			ValidProductQuestion vpq = (ValidProductQuestion) qt.createQuestion("ValidProduct");
			vpq.setProduct(nirep);
			qt.ask(vpq);
			boolean baliozkoa = vpq.isValid();
			// Stored so that saveResults can write it later.
			nireSolver.setIsValid(baliozkoa);
			return baliozkoa;
	}
	
	public SolverClass getFeaturesFromFile(SolverClass nireSolver) {
		File archivo = null;
		FileReader fr = null;
		BufferedReader br = null;
		
		Vector<String> selectedFeatures = new Vector<String>();

			// Any failure, such as a missing file, an empty path or an empty file where readLine
			// returns null, stops the run here.
			try
			{
				// The path comes from insertPaths; main passes an empty string when no third
				// argument is given.
				archivo = new File(nireSolver.getSelectedFeaturesPath());
				fr = new FileReader(archivo);
				br = new BufferedReader(fr);
				
				// Features are given on the first line, separated by spaces
				String linea = br.readLine();

				// Splitting on a single space drops trailing empties but keeps inner ones: "A B "
				// gives A and B, while "A  B" gives A, an empty name, and B.
				String[] palabra = linea.split(" ");

				for( String feature:palabra ) {
					selectedFeatures.add(feature);
				}
				nireSolver.setSelectedFeaturesVector(selectedFeatures);
			}
			catch(Exception e)
			{
				// Keeps the original error as the cause and adds the path. The exception is
				// unchecked, so callers need no throws clause for it.
				throw new IllegalArgumentException("Cannot read the selected features from " + nireSolver.getSelectedFeaturesPath(), e);
			}finally
			{
				try
				{
					// The BufferedReader wraps this reader, so closing the reader releases the
					// file. A close error is only printed, so it does not replace the result or
					// the exception from the try block.
					if( fr != null )
						fr.close();
				}catch (Exception e2)
				{
					e2.printStackTrace();
				}
			}
			
			return nireSolver;

	}
	
}
