package Main;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the program's jobs on the example model; they write their results in the working directory.
 */
class MainBalioztapenaTest {

	private static String read(String file) throws IOException {
		return Files.readString(Path.of(file)).trim();
	}

	private static String valid(Path dir, String features) throws IOException {
		Path file = dir.resolve("features.txt");
		Files.writeString(file, features);
		MainBalioztapena.main(new String[] {"valid", "example/model.xml", file.toString()});
		return read("isValid.txt");
	}

	@Test
	void validProposesNearestProductForOneThatBreaksAConstraint() throws IOException {
		MainBalioztapena.main(new String[] {"valid", "example/model.xml", "example/features.txt"});
		assertEquals("0", read("isValid.txt"));
		assertEquals("GPS", read("featuresToDeselect.txt"));
		assertEquals("Phone Calls Contacts Screen Basic", read("proposedProductFile.txt"));
	}

	@Test
	void validRules(@TempDir Path dir) throws IOException {
		// A product of the model, listed out of order: nothing to deselect, the same features proposed
		assertEquals("1", valid(dir, "Media Camera Calls Phone Screen Colour Contacts"));
		assertEquals("", read("featuresToDeselect.txt"));
		assertEquals("Phone Calls Contacts Screen Colour Media Camera", read("proposedProductFile.txt"));
		// A name the model lacks
		assertEquals("0", valid(dir, "Phone Calls Contacts Screen Basic Radio"));
	}

	@Test
	void coreListsTheFeaturesOnEveryProduct() throws IOException {
		// Contacts is optional, but the mandatory Calls requires it
		MainBalioztapena.main(new String[] {"core", "example/model.xml"});
		assertEquals("Phone Calls Contacts Screen", read("featuresOnEvery.txt"));
	}
}
