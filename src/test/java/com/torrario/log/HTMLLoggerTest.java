package com.torrario.log;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * HTMLLogger: a message at or above the global level goes to standard output and as one escaped
 * HTML line into log.html in the working directory, begun afresh by each run; one below it goes
 * nowhere.
 */
public class HTMLLoggerTest {

	@Test
	public void keepsMessagesAtOrAboveTheGlobalLevelOnStdoutAndInTheFile() throws Exception {
		HTMLLogger log = HTMLLogger.getLogger(HTMLLoggerTest.class, LogGroup.Util);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		System.setOut(new PrintStream(out, true));
		try {
			HTMLLogger.setGlobalLogLevel(LogLevel.Warn);
			log.debug("dropped");
			log.info("dropped");
			log.warn("a <b> & \"c\"");
			log.error("failed");
		} finally {
			System.setOut(stdout);
		}

		String printed = out.toString();
		assertFalse(printed.contains("dropped"));
		assertTrue(printed.contains("a <b> & \"c\""));
		assertTrue(printed.contains("failed"));
		List<String> lines = Files.readAllLines(Paths.get("log.html"));
		assertEquals(2, lines.size());
		assertTrue(lines.get(0).contains("Warn"));
		assertTrue(lines.get(0).contains("HTMLLoggerTest"));
		assertTrue(lines.get(0).contains("a &lt;b&gt; &amp; &quot;c&quot;"));
		assertTrue(lines.get(1).contains("Error"));
		assertTrue(lines.get(1).contains("failed"));
	}
}
