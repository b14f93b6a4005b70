/*
 * Runs the padder's main twice: a size argument of 2 pads the file to 2048 bytes, so sizes count
 * in KiB, and a missing input file yields no .pad file and no exception.
 */
package org.zennorix.jhextool.logic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PadderTest {

	@Test
	void mainPadsInKibAndSkipsMissingFile() throws Exception {
		File f = Files.write(dir.resolve("in.bin"), new byte[] { 1, 2, 3 }).toFile();
		Padder.main(new String[] { f.getPath(), "2" });
		assertEquals(2048, new File(f + ".pad").length());

		File missing = new File(dir.toFile(), "missing");
		Padder.main(new String[] { missing.getPath() });
		assertFalse(new File(missing + ".pad").exists());
	}

	@TempDir
	Path dir;
}
