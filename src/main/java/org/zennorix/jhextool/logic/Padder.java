package org.zennorix.jhextool.logic;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class Padder {

	/**
	 * Adds '0' bytes to the end of the given file to reach the given number of bytes,
	 * or trims it if it is longer.
	 * A new file is created and named as the original one followed from the '.pad' extension.
	 */
	public static void pad(File f, long byteMax) throws IOException {
		// The output goes beside the original, using its full path plus ".pad".
		try (FileInputStream fis = new FileInputStream(f); FileOutputStream fos = new FileOutputStream(f + ".pad")) {
			long byteCount = 0;
			int readByte = fis.read();
			// Exactly byteMax bytes are written. Once the input ends, read keeps returning -1, so
			// zeros are written.
			while (byteCount < byteMax) {
				if (readByte != -1) {
					fos.write(readByte);
				} else {
					fos.write(0x00);
				}
				readByte = fis.read();
				byteCount++;
			}
		}
	}

	public static void main(String[] args) {
		if (args.length > 0) {
			File f = new File(args[0]);
			if (f.exists()) {
				try {
					// The size is in KiB, with a default of 128. An unparsable count keeps 128, so
					// 2 means 2048 bytes.
					int max = 128;
					try {
						if (args.length > 1) {
							max = Integer.parseInt(args[1]);
						}
					} catch (NumberFormatException e) {
						System.err.println("Invalid byte count.");
					}
					if (f.length() > max*1024L) {
						System.out.println("Warning: the specified size is smaller than the current file size. The file will be trimmed.");
					}
					pad(f, max*1024L);
				} catch (IOException e) {
					e.printStackTrace();
				}
			} else {
				System.err.println("File not found: " + f);
			}
		}
	}
}
