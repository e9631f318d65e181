/*
 * Runs Test.main with System.err captured, restoring it in finally, and expects the lines "35" and
 * "5".
 */
package com.brideren.component;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Assert;

public class TestTest {

	@org.junit.Test
	public void printsMarch2012DayAndWeekCounts() {
		PrintStream err = System.err;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setErr(new PrintStream(out, true));
		try {
			Test.main(new String[0]);
		} finally {
			System.setErr(err);
		}
		// Carriage returns are stripped so either line ending matches.
		Assert.assertEquals("35\n5\n", out.toString().replace("\r", ""));
	}
}
