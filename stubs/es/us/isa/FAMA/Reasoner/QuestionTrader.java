/*
 * Stand-in for the FaMa framework, which no package registry serves: reads a model in FaMa's
 * XML format and asks it the ValidProduct, ExplainProduct and Core questions.
 */
package es.us.isa.FAMA.Reasoner;

import es.us.isa.FAMA.Exceptions.FAMAException;
import es.us.isa.FAMA.Exceptions.FAMAParameterException;
import es.us.isa.FAMA.Reasoner.questions.CoreFeaturesQuestion;
import es.us.isa.FAMA.Reasoner.questions.ExplainInvalidProductQuestion;
import es.us.isa.FAMA.Reasoner.questions.ValidProductQuestion;
import es.us.isa.FAMA.models.featureModel.GenericFeature;
import es.us.isa.FAMA.models.featureModel.GenericFeatureModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class QuestionTrader {

	private GenericFeatureModel model;

	/**
	 * Reads <feature-model>: its root <feature>, and its <requires> and <excludes> constraints.
	 */
	public GenericFeatureModel openFile(String path) {
		GenericFeatureModel fm = new GenericFeatureModel();
		boolean hasRoot = false;
		try {
			Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new File(path)).getDocumentElement();
			if (!root.getTagName().equals("feature-model"))
				throw new FAMAException("Not a feature model: " + path);
			for (Element e : children(root)) {
				if (e.getTagName().equals("feature") && !hasRoot) {
					readFeature(fm, e);
					hasRoot = true;
				}
			}
			// Constraints name features, so they are read once the tree is
			for (Element e : children(root)) {
				if (e.getTagName().equals("requires"))
					fm.addConstraint(e.getAttribute("feature"), e.getAttribute("requires"), false);
				else if (e.getTagName().equals("excludes"))
					fm.addConstraint(e.getAttribute("feature"), e.getAttribute("excludes"), true);
			}
		} catch (FAMAException e) {
			throw e;
		} catch (Exception e) {
			throw new FAMAException("Cannot read the model " + path + ": " + e.getMessage());
		}
		if (!hasRoot)
			throw new FAMAException("The model has no root feature: " + path);
		return fm;
	}

	/**
	 * Adds the feature, then its <binaryRelation> and <setRelation> elements with their features.
	 */
	private GenericFeature readFeature(GenericFeatureModel fm, Element e) {
		GenericFeature f = fm.addFeature(e.getAttribute("name"));
		for (Element relation : children(e)) {
			int min = -1, max = -1;
			List<GenericFeature> members = new ArrayList<GenericFeature>();
			for (Element c : children(relation)) {
				if (c.getTagName().equals("cardinality")) {
					min = Integer.parseInt(c.getAttribute("min"));
					max = Integer.parseInt(c.getAttribute("max"));
				} else
					members.add(readFeature(fm, c));
			}
			if (min < 0)
				throw new FAMAException("A relation under " + f + " has no cardinality");
			fm.addRelation(f, min, max, members);
		}
		return f;
	}

	private static List<Element> children(Element e) {
		List<Element> list = new ArrayList<Element>();
		for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
			if (n instanceof Element)
				list.add((Element) n);
		return list;
	}

	public void setVariabilityModel(GenericFeatureModel fm) {
		model = fm;
	}

	public Question createQuestion(String name) {
		switch (name) {
		case "ValidProduct":
			return new ValidProductQuestion();
		case "ExplainProduct":
			return new ExplainInvalidProductQuestion();
		case "Core":
			return new CoreFeaturesQuestion();
		default:
			throw new FAMAParameterException("No such question: " + name);
		}
	}

	public void ask(Question q) {
		q.answer(model);
	}
}
